/*
 * An EditText that masks or shows its text and puts an eye icon at its right end; a touch released
 * over the right padding area holding that icon flips between the two. showPassword keeps the
 * visible flag, input type, icon and cursor in step, and the constructor calls it so input starts
 * masked.
 */
package com.cn.mitebex.user.view.password;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.cn.mitebex.user.R;

/**
 * 密码输入框：点击右侧的眼睛图标切换明文和密文
 */
public class PasswordView extends AppCompatEditText {
    private boolean visible;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showPassword(false);
    }

    private void showPassword(boolean show) {
        visible = show;
        setInputType(InputType.TYPE_CLASS_TEXT | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        Drawable eye = ContextCompat.getDrawable(getContext(), show ? R.drawable.ic_show_pwd : R.drawable.ic_hint_pwd);
        eye.setBounds(0, 0, eye.getIntrinsicWidth(), eye.getIntrinsicHeight());
        setCompoundDrawables(null, null, eye, null);
        // Keeps the cursor after the last character after each toggle.
        setSelection(length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the compound drawable's width, so an x beyond width minus
        // it falls on the eye icon's column; such a release is consumed and never reaches the
        // EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > getWidth() - getTotalPaddingRight()) {
            showPassword(!visible);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
