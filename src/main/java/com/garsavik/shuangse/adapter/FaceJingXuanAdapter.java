/*
 * Renders people from a list whose elements are
 * FaceJingXuanListBean.ResponseBean.ResultBean.ListBean or a subtype, which lets a subclass pass a
 * list of its own bean, as FaceTuiJianAdapter does. Each row shows a Glide-loaded avatar, the
 * nickname, age and height with unit suffixes, the profession, and the city name from a nested
 * area object. Rows are recycled through a ViewHolder in the view's tag.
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
import com.garsavik.shuangse.bean.FaceJingXuanListBean;

import java.util.List;

/** Selected people: avatar, name, age, height, job and city. */
public class FaceJingXuanAdapter extends BaseAdapter {

    /**
     * The wildcard lets items be read as ListBean, but nothing can be added to the list through
     * this field.
     */
    private List<? extends FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> items;
    private Context mContext;

    public FaceJingXuanAdapter(Context context, List<? extends FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> items) {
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
        // The layout is inflated and its six views looked up only for a fresh row; a recycled one
        // reuses the holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_face_person, null);
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_age = (TextView) convertView.findViewById(R.id.tv_age);
            holder.tv_height = (TextView) convertView.findViewById(R.id.tv_height);
            holder.tv_job = (TextView) convertView.findViewById(R.id.tv_job);
            holder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FaceJingXuanListBean.ResponseBean.ResultBean.ListBean bean = items.get(position);
        Glide.with(mContext).load(bean.avatar).into(holder.iv_head);
        holder.tv_name.setText(bean.nickname);
        // Age and height are joined to unit suffixes: an age of 26 and a height of 170 show as
        // "26岁" and "170cm".
        holder.tv_age.setText(bean.age + "岁");
        holder.tv_height.setText(bean.height + "cm");
        holder.tv_job.setText(bean.profession);
        // The city comes from the nested areaJson object, so each person needs a non-null
        // areaJson.
        holder.tv_city.setText(bean.areaJson.cityName);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_age;
        private TextView tv_height;
        private TextView tv_job;
        private TextView tv_city;
    }
}
