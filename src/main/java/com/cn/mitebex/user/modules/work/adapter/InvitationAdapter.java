/*
 * Fills ItemUserListView rows for a member's invite records with the invitee name, a state label
 * derived from delstatus and status, and "邀约时间：" followed by the invite date converted through
 * DateUtil.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.MemberDetail;
import com.cn.mitebex.user.utils.DateUtil;
import com.cn.mitebex.user.view.ItemUserListView;

import java.util.Date;
import java.util.List;

public class InvitationAdapter extends BaseQuickAdapter<MemberDetail.InviteRecord, BaseViewHolder> {

    public InvitationAdapter(List<MemberDetail.InviteRecord> data, Context context) {
        super(R.layout.item_user_info_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetail.InviteRecord item) {
        ItemUserListView parent = helper.getView(R.id.item_parent);

        parent.setTopLeft(item.name);
        // delstatus "1" reads "已停用" whatever the status is. For "0", status "1" gives "已邀约" and
        // "2" gives "已到访", and status must be non-null there. A null delstatus throws in the
        // switch, and other values leave the top-right text as the reused row had it.
        switch (item.delstatus) {
            case "0":
                /*设置邀约与到访*/
                if (item.status.equals("1")) {
                    parent.setTopRight("已邀约");
                }
                if (item.status.equals("2")) {
                    parent.setTopRight("已到访");
                }

                break;
            case "1":
                /*设置已停用*/
                parent.setTopRight("已停用");

                break;
            default:
                break;
        }
        /*设置邀约时间*/
        Date inviteDate = DateUtil.ConverToDate(item.invitedate);
        String strInviteDate = "邀约时间：";
        StringBuffer inviteTimeSb = new StringBuffer(strInviteDate);
        String inviteTimeStr = String.valueOf(inviteTimeSb.append(DateUtil.ConverToString(inviteDate)));
        parent.setLeftBottom(inviteTimeStr);

    }
}
