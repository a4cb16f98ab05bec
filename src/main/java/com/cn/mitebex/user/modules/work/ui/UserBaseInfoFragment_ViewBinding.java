/*
 * Fills UserBaseInfoFragment's detail, record and adviser view fields from a given root view, and
 * sends clicks on the btn_true, btn_del and tv_look_detail views to the fragment's onClick. The
 * constructor looks up every view and attaches three debouncing listeners, keeping each clicked
 * view in its own field. unbind nulls all twelve fragment fields, detaches the three listeners,
 * and throws if it is called a second time.
 */
package com.cn.mitebex.user.modules.work.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.view.ItemBarView;
import com.cn.mitebex.user.view.ItemUserCardView;
import com.cn.mitebex.user.view.ItemUserInfoView;

public class UserBaseInfoFragment_ViewBinding implements Unbinder {
    private UserBaseInfoFragment target;

    private View view7f09005e;
    private View view7f09004e;
    private View view7f0902c8;

    @UiThread
    public UserBaseInfoFragment_ViewBinding(final UserBaseInfoFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable view, whose reference is then copied into its own
        // field.
        View view;
        target.itemUserInfoView = Utils.findRequiredViewAsType(source, R.id.item_user_info, "field 'itemUserInfoView'", ItemUserInfoView.class);
        target.itemInviteRecord = Utils.findRequiredViewAsType(source, R.id.item_invite_record, "field 'itemInviteRecord'", ItemUserCardView.class);
        target.itemContractRecord = Utils.findRequiredViewAsType(source, R.id.item_contract_record, "field 'itemContractRecord'", ItemUserCardView.class);
        target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
        target.llPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
        // btn_true is both a field and a click target, so it is found once, cast to Button for the
        // field, and kept in view7f09005e for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_true, "field 'btnTrue' and method 'onClick'");
        target.btnTrue = Utils.castView(view, R.id.btn_true, "field 'btnTrue'", Button.class);
        view7f09005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_del follows the same steps as btn_true, with its view kept in view7f09004e.
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onClick'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
        view7f09004e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sourceBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_source_btn_layout, "field 'sourceBtnLayout'", LinearLayout.class);
        target.itemDetailAdviser = Utils.findRequiredViewAsType(source, R.id.item_detail_adviser, "field 'itemDetailAdviser'", ItemBarView.class);
        target.itemDetailTitle1 = Utils.findRequiredViewAsType(source, R.id.item_detail_title1, "field 'itemDetailTitle1'", ItemBarView.class);
        target.itemDetailTitle2 = Utils.findRequiredViewAsType(source, R.id.item_detail_title2, "field 'itemDetailTitle2'", ItemBarView.class);
        target.itemDetailTitle3 = Utils.findRequiredViewAsType(source, R.id.item_detail_title3, "field 'itemDetailTitle3'", ItemBarView.class);
        // tv_look_detail only receives clicks and has no fragment field.
        view = Utils.findRequiredView(source, R.id.tv_look_detail, "method 'onClick'");
        view7f0902c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserBaseInfoFragment target = this.target;
        // Clearing the target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the fragment from holding views after unbinding.
        target.itemUserInfoView = null;
        target.itemInviteRecord = null;
        target.itemContractRecord = null;
        target.tvActive = null;
        target.llPromotion = null;
        target.btnTrue = null;
        target.btnDel = null;
        target.sourceBtnLayout = null;
        target.itemDetailAdviser = null;
        target.itemDetailTitle1 = null;
        target.itemDetailTitle2 = null;
        target.itemDetailTitle3 = null;

        // Each saved view loses its listener so it no longer refers to the fragment.
        view7f09005e.setOnClickListener(null);
        view7f09005e = null;
        view7f09004e.setOnClickListener(null);
        view7f09004e = null;
        view7f0902c8.setOnClickListener(null);
        view7f0902c8 = null;
    }
}
