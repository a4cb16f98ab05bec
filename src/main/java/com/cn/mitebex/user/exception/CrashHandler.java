/*
 * Takes over the default uncaught-exception handler and turns a crash into a report and a
 * shutdown. On a crash it shows a centered toast from a helper thread, collects the app version
 * and Build fields into infoMap, then writes those plus the stack traces to the log and to a file
 * on external storage before killing the process. getInstance needs a non-null context on first
 * use, and init must run to install the handler.
 */
package com.cn.mitebex.user.exception;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用异常日志收集
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile CrashHandler instance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * Shared between collectDeviceInfo, which fills it, and saveCrashInfo, which prints every
     * entry in hash order.
     */
    private Map<String, String> infoMap = new HashMap<String, String>();
    private Context mContext;

    private CrashHandler(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Later calls return the first instance and ignore their context; a null context throws only
     * while no instance exists yet.
     */
    public static CrashHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    if (context == null) {
                        throw new NullPointerException("context cannet NULL");
                    }
                    instance = new CrashHandler(context);

                }
            }

        }
        return instance;
    }


    public void init() {
        // Keeps the handler installed before, so a declined throwable can still be passed to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // handleException declines only a null throwable. Every other crash is recorded and takes
        // the exit path even when a previous handler exists.
        if (!handleException(throwable) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        } else {
            try {
                // The toast is shown on a separate thread; this pause gives it time to appear
                // before the process is killed.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                log("error : " + e);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 捕获异常，提示用户即将退出
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // The crashing thread may have no Looper, so a fresh thread prepares one and loops to let
        // the toast show; nothing quits that loop, so it ends only with the process.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View view = inflater.inflate(R.layout.toast_dialog, null);
                TextView tv_mes = (TextView) view.findViewById(R.id.message);
                tv_mes.setText("小主，程序开小差即将退出......");
                new ToastUtil(mContext, view, Toast.LENGTH_SHORT, Gravity.CENTER).show();
                Looper.loop();
            }
        }.start();
        collectDeviceInfo();
        saveCrashInfo(ex);
        Log.e(TAG, "handleException: " + ex.toString(), ex);
        return true;
    }

    /**
     * 收集手机信息
     */
    private void collectDeviceInfo() {
        try {
            PackageManager pm = mContext.getPackageManager();
//            获取包信息
            PackageInfo info = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info != null) {
                // A null versionName is stored as the literal string "null" so the map value is
                // never null.
                String versionName = info.versionName == null ? "null" : info.versionName;
                String versionCode = info.versionCode + "";
                infoMap.put("versionName", versionName);
                infoMap.put("versionCode", versionCode);
            }
            // Reads every static field of Build by reflection, keyed by the field name.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                // A field whose value is null throws here, and the catch below then skips every
                // remaining field, keeping only those already stored.
                infoMap.put(field.getName(), field.get(null).toString());
                //                手机信息
                log(field.getName() + " : " + field.get(null).toString());
            }
        } catch (Exception e) {
            log(e.getMessage());
        }
    }

    /**
     * 保存崩溃日志
     */
    private void saveCrashInfo(Throwable throwable) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("******************** 手机设备信息 ********************\r\n");
        for (Map.Entry<String, String> entry : infoMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            buffer.append(key + " = " + value + "\r\n");
        }

        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        // printStackTrace already prints the Caused by chain; this loop appends each cause's full
        // trace again after it.
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        buffer.append("******************** 发生崩溃异常信息 ********************\r\n");
        buffer.append(result);
        log(result);
        try {
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            String time = formater.format(new Date());
            // Combining the formatted second with epoch milliseconds keeps names distinct for two
            // crashes in the same second.
            String filePath = "crash-" + time + "-" + currentTime + ".log";
            // When external storage is not mounted no file is written; the report still reaches
            // the log above.
            if (Environment.getExternalStorageState().
                    equals(Environment.MEDIA_MOUNTED)) {
                String dirPath = "/sdcard/crash/yyf/";
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(dirPath + filePath);
                fos.write(buffer.toString().getBytes());
                fos.close();
            }

        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }

    }


    private void log(String msg) {
        Log.e(CrashHandler.class.getSimpleName(), msg);
    }
}
