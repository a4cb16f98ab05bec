/*
 * Full-screen viewer for a user's head image. initView adds a square ImageView, sized to the
 * screen width, to the rl_top layout. initData loads the "img_url" extra with Glide, or a
 * gender-based placeholder when the url is empty. The "sex" extra picks the placeholder. Tapping
 * the layout closes the screen.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.utils.StringUtil;

public class ImageViewActivity extends Activity {
    LinearLayout rl_top;
    private ImageView iv_user_header;
    private String img_url;
    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        initView();
        initData();
    }

    private void initView() {

        rl_top = (LinearLayout) findViewById(R.id.rl_top);//头像显示父布局
        int width = getWindowManager().getDefaultDisplay().getWidth();//获取屏幕宽度
        iv_user_header = new ImageView(this);
        // Width is used for both sides so the image is a square as wide as the screen; FIT_XY then
        // stretches the picture to fill it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        params.setMargins(0, 300, 200, 0);
        iv_user_header.setScaleType(ImageView.ScaleType.FIT_XY);
        iv_user_header.setLayoutParams(params);
        rl_top.addView(iv_user_header);
        rl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        img_url = getIntent().getStringExtra("img_url");
        sex = getIntent().getStringExtra("sex");
        // A non-empty url is loaded from the network with the gender placeholder as the error
        // image. An empty one shows the placeholder directly.
        if (!StringUtil.isEmpty(img_url)) {//加载网络图片
            if (sex.equals("男")) {
                Glide.with(this).load(img_url).apply(new RequestOptions().error(R.drawable.iv_boy)).into(iv_user_header);
            } else {
                Glide.with(this).load(img_url).apply(new RequestOptions().error(R.drawable.iv_girl)).into(iv_user_header);
            }

        } else if (StringUtil.isEmpty(img_url)) {
            if (sex.equals("男")) {
                iv_user_header.setImageDrawable(getResources().getDrawable(R.drawable.iv_boy));
            } else {
                iv_user_header.setImageDrawable(getResources().getDrawable(R.drawable.iv_girl));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
