/*
 * Starts activities by class, with optional Bundle extras. The plain variant adds
 * FLAG_ACTIVITY_NEW_TASK when needed, and the push variant always adds it. The clear-task variant
 * discards the existing task, and the main-page variant reuses an existing MainActivity instance.
 */
package com.cn.mitebex.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cn.mitebex.user.MainActivity;

/**
 * 页面跳转
 */
public class JumpUtils {

    public static void JumpTo(Context ctx, Class<?> cls) {
        JumpTo(ctx, cls, null);
    }

    public static void JumpTo(Context ctx, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(ctx, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context, such as the application or a service,
        // requires NEW_TASK.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    public static void JumpToForResult(Activity act, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(act, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * 清空任务栈后打开页面（退出登录、重置密码后回到登录页）
     */
    public static void JumpToActivity(Context ctx, Class<?> cls) {
        Intent intent = new Intent(ctx, cls);
        // CLEAR_TASK only takes effect together with NEW_TASK. The old activities are finished and
        // the target becomes the root of the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
    }

    /**
     * 回到首页
     */
    public static void JumpToMainActivity(Context ctx) {
        Intent intent = new Intent(ctx, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity. SINGLE_TOP then
        // delivers the intent to that instance through onNewIntent instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    /**
     * 从推送打开页面
     */
    public static void JumpToTagActivity(Context ctx, Class<?> cls) {
        JumpToTagWithParamActivity(ctx, cls, null);
    }

    public static void JumpToTagWithParamActivity(Context ctx, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(ctx, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // NEW_TASK is added whatever type the context is.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
