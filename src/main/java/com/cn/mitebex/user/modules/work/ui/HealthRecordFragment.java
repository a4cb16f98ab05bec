/*
 * Fragment that inflates fragment_health_record and binds one RecyclerView; its view setup, data
 * loading and click hooks have empty bodies, so it shows only the static layout.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.base.BaseFragment;

/**
 * 类描述：健康记录碎片页
 */
public class HealthRecordFragment extends BaseFragment {

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;


    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_record;
    }

    @Override
    public void onClick(View view) {

    }
}
