/*
 * Shows price options as rows with a radio button, a two-decimal price per lesson and a
 * sales-store text that is shortened after layout. Once the content TextView has a layout, a
 * self-removing listener inspects its last line. If that line is ellipsized, the text is cut and a
 * separate more view is shown; a single-line text hides that view. The data field holds the
 * constructor's list until setData replaces it.
 */
package com.cn.mitebex.user.modules.add.adapter;

import android.graphics.Paint;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.mitebex.user.R;
import com.cn.mitebex.user.modules.add.entry.CoursePriceList;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.PackageUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CoursePriceListAdapter extends BaseQuickAdapter<CoursePriceList.DatasBean,BaseViewHolder>{
    private List<CoursePriceList.DatasBean> data;
    public List<CoursePriceList.DatasBean> getData() {
        return data;
    }

    public void setData(List<CoursePriceList.DatasBean> data) {
        this.data = data;
    }

    public CoursePriceListAdapter(List<CoursePriceList.DatasBean> data) {
        super(R.layout.item_course_price_layout,data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CoursePriceList.DatasBean data) {
        LOG.INFO(TAG,data.toString());
        // The pattern always prints two decimals and at least one integer digit, so 5 becomes 5.00
        // and 0.5 becomes 0.50.
        DecimalFormat decimalFormat=new DecimalFormat("#0.00");
        String price=decimalFormat.format(data.price);

        viewHolder.setChecked(R.id.rb_course_price_select, data.isSelect)
                .setText(R.id.tv_course_price, price+"元/节")
                .setText(R.id.tv_course_content, data.salesStores);
        TextView tvMmore= (TextView) viewHolder.getView(R.id.tv_more);
        TextView textview = (TextView) viewHolder.getView(R.id.tv_course_content);
        /**布局加载完成后再获取行数和省略信息*/
        textview.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    /*1、用 Paint().measureText("全部>>") 计算“全部>>”的长度
                    2、通过 控件宽度-“全部>>”长度，可以知道剩余可显示的宽度
                    */
                    Paint paint=new Paint();
                    // Paint.setTextSize takes pixels, so the marker is measured at 14 px whatever
                    // font size the TextView itself uses.
                    paint.setTextSize(14);
                    int width=(int)paint.measureText("全部>>");

                    if (textview.getLayout()!= null) {
                        textview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        //控件宽度-“全部>>”长度，换算成可显示的字数
                        int widthtextview=(int)((textview.getMeasuredWidth()-width)/(width/4));

                        int  lines =  textview.getLayout().getLineCount();
                        Layout layout = textview.getLayout();
                        int lastIndex=layout.getLineEnd(lines-1);
                        int firtstIndex=textview.getLayout().getLineStart(lines-1);
                        String realText = textview.getText().toString();
                        int eclipse = textview.getLayout().getEllipsisCount(lines - 1);
                       // A one-line text is set back unchanged and the more view hidden. With two
                       // or more lines, only an ellipsized last line triggers truncation;
                       // otherwise the text and the more view stay as they were.
                       if (lines==1){
                           textview.setText(realText);
                           tvMmore.setVisibility(View.GONE);
                       }else if (lines > 0 && eclipse > 0) {
                           //最后一行被省略时截断文本并显示“全部”
                           LOG.INFO(TAG,"lines="+lines+",lastIndex="+lastIndex+",firstIndex="+firtstIndex+",realText="+realText+",eclipse="+eclipse);
                           LOG.INFO(TAG,"PackageUtils.getSystemVersionNo()="+PackageUtils.getSystemVersionNo());

                           // Keeps firtstIndex*2-3 characters. For example, a last line starting
                           // at 20 keeps 37 characters plus "...", at most the whole text. The
                           // result must lie between 0 and the text length, or substring throws.
                           String showText = realText.substring(0, Math.min(firtstIndex*2-3, realText.length())) + "...";

                           textview.setText(showText);
                           tvMmore.setVisibility(View.VISIBLE);
                       }

                    }

                }
            });



    }

}
