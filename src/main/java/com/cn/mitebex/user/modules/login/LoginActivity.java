/*
 * Signs a user in with a phone number and password. One text watcher tracks both fields, swaps
 * their left icons and enables login only for a valid mobile number with a password of 6 to 24
 * characters. Login posts the credentials; on a "200" reply it saves the returned user with the
 * current base URL, opens MainActivity and closes this screen. A vertical swipe on the top area
 * shows or hides a row of server buttons, and their clicks pick a new base URL. The same onClick
 * serves the bound views and these buttons.
 */
package com.cn.mitebex.user.modules.login;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.mitebex.user.MainActivity;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseActivity;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.net.ApiCenter;
import com.cn.mitebex.user.net.DefaultApiCallBack;
import com.cn.mitebex.user.net.NetUtils;
import com.cn.mitebex.user.net.response.UserDataInfo;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.StringUtil;
import com.cn.mitebex.user.view.ClearEditText;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.et_username)
    ClearEditText etUsername;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * 手指按下坐标和滑动时坐标
     */
    private float mPosX, mPosY, mCurPosX, mCurPosY;
    @BindView(R.id.change_url)
    ViewStub llChangeUrl;
    /**
     * These stay null until showUrlLayout first inflates the server-switch stub.
     */
    Button btnDebug, btnRelease, btnlocal, btnDebugRelease;
    private String userPhone;
    private String userpwd;
    private LinearLayout llTop;
    private String userId;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        userId = UserConfig.getInstance().getUserID();
        LOG.INFO(TAG, "userId=" + userId);
    }


    @Override
    protected void initListener() {
        etUsername.addTextChangedListener(watcher);
        etPassword.addTextChangedListener(watcher);

    }

    @Override
    protected void initView() {
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        setGesture();
    }


    @Override
    public void otherViewClick(View view) {
        view.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The same watcher is attached to both fields, so both are read again after an edit to
            // either one.
            userPhone = etUsername.getText().toString();
            userpwd = etPassword.getText().toString();

            //账号和密码的左边图标进行监听
            setEtLeftIcon(etUsername, !StringUtil.isEmpty(userPhone) ? R.drawable.ic_user_p : R.drawable.ic_user);
            setEtLeftIcon(etPassword, !StringUtil.isEmpty(userpwd) ? R.drawable.ic_pwd_p : R.drawable.ic_pwd);

            // Focus moves to the password field whenever the number is valid, so an edit that
            // keeps the number valid sends focus back there.
            if (StringUtil.isMobile(userPhone)) {
                etPassword.requestFocus();
            }

            // For example, a valid number with a 5-character password stays disabled, 6 or 24
            // characters enable login, and 25 disables it again.
            btnLogin.setEnabled(StringUtil.isMobile(userPhone) && (etPassword.length() >= 6 && etPassword.length() <= 24) ? true : false);
        }
    };

    @Override
    @OnClick({R.id.btn_login, R.id.tv_forget})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_login:
                setBtnLogin();
                break;
            case R.id.tv_forget:
                JumpUtils.JumpTo(this, GetVerCodeActivity.class);
                break;
            // These ids belong to buttons inside the inflated stub. They reach this method because
            // showUrlLayout sets the activity as their listener, not through the view binding.
            case R.id.btn_debug:
                // The choice is stored in ApplicationInfo before NetUtils is told to change, and
                // setData later copies that baseUrl into the saved user.
                ApplicationInfo.getInstance().setDebugServerUrl();
                NetUtils.getInstance().changeServerUrl();
                break;
            case R.id.btn_release:
                ApplicationInfo.getInstance().setReleaseServerUrl();
                NetUtils.getInstance().changeServerUrl();
                break;
            case R.id.btn_local:
                ApplicationInfo.getInstance().setLocalServerUrl();
                NetUtils.getInstance().changeServerUrl();
                break;
            case R.id.btn_debug_release:
                ApplicationInfo.getInstance().setDebugReleaseServerUrl();
                NetUtils.getInstance().changeServerUrl();
                break;

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setGesture() {
        llTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every event, ACTION_DOWN included, keeps the move and up
                // events coming to this listener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        mPosX = event.getX();
                        mPosY = event.getY();
                        mCurPosX = mPosX;
                        mCurPosY = mPosY;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        //向下滑动
                        if (mCurPosY - mPosY > 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            showUrlLayout(false);

                        }
                        //向上滑动
                        else if (mCurPosY - mPosY < 0 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            showUrlLayout(true);
                        }
                        break;
                    }
                }

                return true;
            }
        });
    }

    private void showUrlLayout(boolean visable) {
        try {
            // The first call inflates the stub and wires its buttons, so the row appears whatever
            // the swipe direction. After that the stub has left the hierarchy, inflate throws, and
            // the catch only sets visibility, which ViewStub forwards to the inflated layout.
            llChangeUrl.inflate();
            btnDebug = (Button) findViewById(R.id.btn_debug);
            btnRelease = (Button) findViewById(R.id.btn_release);
            btnlocal = (Button) findViewById(R.id.btn_local);
            btnDebugRelease = (Button) findViewById(R.id.btn_debug_release);
            btnDebug.setOnClickListener(this);
            btnRelease.setOnClickListener(this);
            btnlocal.setOnClickListener(this);
            btnDebugRelease.setOnClickListener(this);
        } catch (Exception e) {
            // 已经inflate过，只切换显示状态
            llChangeUrl.setVisibility(visable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 手机号密码登录
     */

    public void setBtnLogin() {
        // The dialog is dismissed in the callback before the error check, so it closes on both
        // success and failure.
        showNetDialog(getResources().getString(R.string.tv_logging));
        // userPhone and userpwd come from the watcher, so they hold the values that last passed
        // the button's checks.
        ApiCenter.login(userPhone, userpwd, new DefaultApiCallBack<UserDataInfo>() {
            @Override
            public void onComplete(UserDataInfo userDataInfo, BaseResponse sourceResponse, Throwable e) {
                super.onComplete(userDataInfo, sourceResponse, e);
                dismissNetDialog();
                if (e != null) return;

                setData(userDataInfo);
            }
        });
    }


    private void setData(UserDataInfo data) {
        if (data != null) {
            //登陆成功
            if (data.getCode().equals("200")) {
                showSucessful(this, getResources().getString(R.string.tv_login_success));
                JumpUtils.JumpTo(this, MainActivity.class);
                // Marking the user logged in and stamping the base URL before saving means the
                // stored record matches the server chosen with the switch buttons.
                data.setIsLogin(true);
                data.baseUrl = ApplicationInfo.getInstance().baseUrl;
                UserConfig.getInstance().saveUserInfo(data);//保存用户信息
                StatisticsUtils.setUserId();//统计
                finish();
            } else {
                // Any other code shows the server message and stays here; a null data object does
                // nothing.
                toast(data.getMsg());
            }
        }
    }


    //动态修改密码和账号左边的图标
    private void setEtLeftIcon(EditText et, int resIcons) {
        Drawable left, left2;
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws only with explicit
        // bounds, so the drawable is sized to its minimum width and height first.
        left = getResources().getDrawable(resIcons);
        left2 = left;
        left2.setBounds(0, 0, left.getMinimumWidth(),
                left.getMinimumHeight());
        et.setCompoundDrawables(left2, null, null, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
