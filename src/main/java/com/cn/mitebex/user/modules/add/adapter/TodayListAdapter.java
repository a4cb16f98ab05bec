/*
 * ListView adapter that shows each member's name, mobile number and head photo. Row views are
 * reused through a holder stored in the view's tag. The list is read on each count and bind, so a
 * list set through setTodaylist appears only after the list view is refreshed.
 */
package com.cn.mitebex.user.modules.add.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.add.entry.Datas;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class TodayListAdapter extends BaseAdapter {
    Context context;
    ArrayList<Datas> todaylist;

    public ArrayList<Datas> getTodaylist() {
        return todaylist;
    }

    public void setTodaylist(ArrayList<Datas> todaylist) {
        this.todaylist = todaylist;
    }

    public TodayListAdapter(Context context, ArrayList<Datas> todaylist) {
        this.context = context;
        this.todaylist = todaylist;
    }

    @Override
    public int getCount() {
        // Reads the list directly, so a null list throws here.
        return todaylist.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed: getItem gives null and every id is 0, so code that needs
        // a row's data must read todaylist itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Holds the photo path of the most recently bound row only; every getView call overwrites it.
     */
    String headerUrl;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyTodayViewHander mvh = null;
        if(convertView == null){
            // Inflating with a null parent means the layout params from the row XML's root are not
            // applied.
            convertView=LayoutInflater.from(context).inflate(R.layout.member_due,null);
            mvh=new MyTodayViewHander();
            mvh.member_due_list_name= (TextView) convertView.findViewById(R.id.member_due_list_name);
            mvh.member_due_list_time= (TextView) convertView.findViewById(R.id.member_due_list_time);
            mvh.iv_user_header= (SimpleDraweeView) convertView.findViewById(R.id.iv_user_header);
            convertView.setTag(mvh);
        }else {
            mvh = (MyTodayViewHander) convertView.getTag();
        }
        // The size check skips binding when the list is empty, although getCount is then 0 and
        // getView is not normally called.
        if(todaylist.size()!= 0){
            mvh.member_due_list_name.setText(todaylist.get(position).getName());
            // The mobile number goes into the view whose id names a time.
            mvh.member_due_list_time.setText(todaylist.get(position).getMobile());
            headerUrl = todaylist.get(position).getHeadPhoto();
            // Only the exact string "男" picks iv_boy. Any other value, including a null sex,
            // picks iv_girl.
            if("男".equals(todaylist.get(position).getSex())){
                FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headerUrl,
                        mvh.iv_user_header, R.drawable.iv_boy, true);

            }else{
                FrescoUtils.loadImageSetFailImg(UserConfig.getInstance().getUserinfo().getSaas(), headerUrl,
                        mvh.iv_user_header, R.drawable.iv_girl, true);
            }
        }
        return convertView;
    }
    class MyTodayViewHander{
        TextView member_due_list_name,member_due_list_time;
        SimpleDraweeView iv_user_header;
    }
}
