/*
 * Android list adapter that turns a list of ContentRecordEntry.ContentRecord into rows showing a
 * name, a phone, a status and a head image. getView inflates the row layout once per recycled
 * view, caches its child views in a holder stored as the view's tag, and refills them for each
 * position. The list given to the constructor or setter is held by reference, not copied, so
 * changes the caller makes show up on the next redraw.
 */
package com.cn.mitebex.user.modules.work.bean;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CententRecordAdapter extends BaseAdapter {

    Context context;
    ArrayList<ContentRecordEntry.ContentRecord> mDatasList;

    public CententRecordAdapter(Context context, ArrayList<ContentRecordEntry.ContentRecord> datasList) {
        this.context = context;
        this.mDatasList = datasList;
    }

    public ArrayList<ContentRecordEntry.ContentRecord> getmDatasList() {
        return mDatasList;
    }

    /**
     * Replacing the list does not refresh the screen; call notifyDataSetChanged afterwards so the
     * ListView asks getCount and getView again.
     */
    public void setmDatasList(ArrayList<ContentRecordEntry.ContentRecord> mDatasList) {
        this.mDatasList = mDatasList;
    }

    @Override
    public int getCount() {
        // Logs the size on every call, and throws NullPointerException if no list was ever given.
        Log.d("CententRecordAdapter",mDatasList.size()+"");
        return mDatasList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatasList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids shift whenever items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyViewHander myViewHander;
        if (convertView == null){
            // Inflating with a null parent means layout parameters from the parent are not applied
            // to the row root.
            convertView = View.inflate(context, R.layout.content_record_adpter,null);

            myViewHander = new MyViewHander();
            myViewHander.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            myViewHander.tv_user_phone = (TextView) convertView.findViewById(R.id.tv_user_phone);
            myViewHander.tv_user_type = (TextView) convertView.findViewById(R.id.tv_user_type);
            myViewHander.iv_user_header = (SimpleDraweeView) convertView.findViewById(R.id.iv_user_header);
            // Storing the holder as the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(myViewHander);
        }else{
            myViewHander = (MyViewHander) convertView.getTag();
        }

        myViewHander.tv_name.setText(mDatasList.get(position).getName());
        // Concatenating with an empty string yields a String whatever getMobile returns; a null
        // value shows as the text null.
        myViewHander.tv_user_phone.setText(""+mDatasList.get(position).getMobile());
        myViewHander.tv_user_type.setText(mDatasList.get(position).getStatus());
        String photo = mDatasList.get(position).getHeadPhoto();
        // Only the exact value "男" picks the boy placeholder. Any other sex value, null included,
        // gets the girl image.
        if ("男".equals(mDatasList.get(position).getSex())){
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), photo, myViewHander.iv_user_header, R.drawable.iv_boy, true);
        }else {
            FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), photo, myViewHander.iv_user_header, R.drawable.iv_girl, true);
        }
        return convertView;
    }


    class MyViewHander{
        SimpleDraweeView iv_user_header;
        TextView tv_user_type,tv_name,tv_user_phone;
    }
}
