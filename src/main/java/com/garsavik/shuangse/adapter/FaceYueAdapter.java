/*
 * Maps appointment results to ListView rows: the publisher's avatar and nickname from the nested
 * publishMember, then the appointment type name, date-time and city. Row views are inflated once
 * and their children cached in a ViewHolder stored as the tag, then every field is overwritten on
 * each getView call so recycled rows carry no stale data.
 */
package com.garsavik.shuangse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garsavik.shuangse.R;
import com.garsavik.shuangse.bean.FaceYueListBean;

import java.util.List;

/** Appointments: publisher, type, time and city. */
public class FaceYueAdapter extends BaseAdapter {

    private List<FaceYueListBean.ResponseBean.ResultBean> items;
    private Context mContext;

    public FaceYueAdapter(Context context, List<FaceYueListBean.ResponseBean.ResultBean> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        // Inflation and the five view lookups happen only for a fresh row; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_face_yue, null);
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FaceYueListBean.ResponseBean.ResultBean bean = items.get(position);
        // Avatar and nickname both come from publishMember, so each result needs a non-null
        // publisher.
        Glide.with(mContext).load(bean.publishMember.avatar).into(holder.iv_head);
        holder.tv_name.setText(bean.publishMember.nickname);
        holder.tv_type.setText(bean.appointmentTypeName);
        // The date-time is shown exactly as the bean holds it; no formatting happens here.
        holder.tv_time.setText(bean.appointmentDateTime);
        holder.tv_city.setText(bean.cityName);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_type;
        private TextView tv_time;
        private TextView tv_city;
    }
}
