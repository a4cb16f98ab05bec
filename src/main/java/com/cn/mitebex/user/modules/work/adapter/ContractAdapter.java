/*
 * Shows MemberDetail.ContactRecord entries as item_user_info_list rows through ItemUserListView.
 * The contact person and time go on top, the content marked according to result goes below, and
 * the next contact time goes on a line that is made visible.
 */
package com.cn.mitebex.user.modules.work.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.work.bean.MemberDetail;
import com.cn.mitebex.user.view.ItemUserListView;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<MemberDetail.ContactRecord, BaseViewHolder> {

    public ContractAdapter(List<MemberDetail.ContactRecord> data, Context context) {
        super(R.layout.item_user_info_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetail.ContactRecord item) {
        ItemUserListView listView = helper.getView(R.id.item_parent);
        listView.setTopLeft(item.contactPerson);
        listView.setTopRight(item.contactTime);
        // result must not be null here. "0" prefixes the content with "[无效]", "1" shows it as is,
        // and other values leave the bottom-left text empty.
        if (item.result.equals("0")) {
            listView.setLeftBottom("[无效]" + item.contactContent);
        } else if (item.result.equals("1")) {
            listView.setLeftBottom(item.contactContent);
        } else {
            listView.setLeftBottom("");
        }

        // Done for every row whatever result is, so a row whose content line was cleared still
        // shows its next contact time.
        listView.setSBNextVisible(true);
        listView.setTvLeftBottomNext(item.getNextContractTime());
    }
}
