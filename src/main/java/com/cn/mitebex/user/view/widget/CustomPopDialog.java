/*
 * Shows a notice dialog whose layout is built entirely in code: a title, a message and a 知道了
 * button that dismisses it. Callers fill the Builder's title and content, then create returns a
 * dialog that is not yet shown; setter calls made afterwards don't affect a dialog already
 * created.
 */
package com.cn.mitebex.user.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.Utils;

/**
 * 标题加内容的提示框，点“知道了”关闭；用Builder创建
 */
public class CustomPopDialog extends Dialog {

    public CustomPopDialog(Context context) {
        super(context, R.style.dialog_black);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;

        public Builder(Context context) {
            this.context = context;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Each call builds a new dialog and view tree from the current title and content; null
         * values give empty text lines.
         */
        public CustomPopDialog create() {
            final CustomPopDialog dialog = new CustomPopDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.c_white));
            layout.setPadding(Utils.px(20), Utils.px(16), Utils.px(20), Utils.px(8));
            layout.addView(text(title, 17, R.color.c_title));
            layout.addView(text(content, 14, R.color.c_et_gray));
            TextView ok = text("知道了", 16, R.color.c_btn_green_n);
            // Dismisses the dialog captured when create ran, which is why that variable is final.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            layout.addView(ok);
            // Passes a width of Utils.px(280) and a wrap-content height as layout params for the
            // content.
            dialog.setContentView(layout, new LinearLayout.LayoutParams(Utils.px(280), LinearLayout.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * Every line is centered and padded by Utils.px(8) above and below; sizeSp goes to
         * setTextSize, which reads it as sp.
         */
        private TextView text(String value, int sizeSp, int color) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextSize(sizeSp);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(ContextCompat.getColor(context, color));
            view.setPadding(0, Utils.px(8), 0, Utils.px(8));
            return view;
        }
    }
}
