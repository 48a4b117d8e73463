/*
 * Feeds a ListView with one row per draw from a list of AllInfoBean.DataBean, prefixing each issue
 * number with the lottery code given at construction. Rows are recycled through a ViewHolder kept
 * in the view's tag, and each draw's open code string is split into a front part and a back part
 * for two text views.
 */
package com.garsavik.shuangse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.bean.AllInfoBean;

import java.util.List;

/** Lottery draws: issue, time, front and back numbers. */
public class AllDetailAdapter extends BaseAdapter {

    private List<AllInfoBean.DataBean> items;
    private Context mContext;
    /**
     * Upper-cased on every row, so it must be non-null.
     */
    private String mCode;

    public AllDetailAdapter(Context context, List<AllInfoBean.DataBean> items, String code) {
        mContext = context;
        this.items = items;
        mCode = code;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are built.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its four views looked up only when the list offers no recycled
        // view; otherwise the holder saved in the tag is reused, which avoids repeated
        // findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_all_detail, null);
            holder = new ViewHolder();
            holder.tv_expect = (TextView) convertView.findViewById(R.id.tv_expect);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_red = (TextView) convertView.findViewById(R.id.tv_red);
            holder.tv_blue = (TextView) convertView.findViewById(R.id.tv_blue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllInfoBean.DataBean bean = items.get(position);
        holder.tv_expect.setText(mCode.toUpperCase() + " 第" + bean.expect + "期");
        holder.tv_time.setText(bean.opentime);
        // Commas become spaces, then the string is split on the plus sign: "01,02,03,04,05,06+07"
        // gives "01 02 03 04 05 06" for the front and "07" for the back. The plus is escaped
        // because split takes a regular expression.
        String[] codes = bean.opencode.replace(",", " ").split("\\+");
        holder.tv_red.setText(codes[0]);
        // With no plus sign there is only one part, and the back view is set to empty so a
        // recycled row doesn't keep its old numbers.
        holder.tv_blue.setText(codes.length > 1 ? codes[1] : "");
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_expect;
        private TextView tv_time;
        private TextView tv_red;
        private TextView tv_blue;
    }
}
