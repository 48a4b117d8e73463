/*
 * Lists teachers as ListView rows with a Glide-loaded avatar and a nickname, reusing row views
 * through a ViewHolder stored in the view's tag; both fields are set again on every call so
 * recycled rows show the current teacher.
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
import com.garsavik.shuangse.bean.DrawGodListBean;

import java.util.List;

/** Teachers: avatar and nickname. */
public class DrawGodAdapter extends BaseAdapter {

    private List<DrawGodListBean.DataBean.ListBean> items;
    private Context mContext;

    public DrawGodAdapter(Context context, List<DrawGodListBean.DataBean.ListBean> items) {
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
        // Only a fresh row is inflated and searched for its two views; a recycled one returns its
        // holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_draw_god, null);
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DrawGodListBean.DataBean.ListBean bean = items.get(position);
        // The stored avatar is treated as a path: a fixed host is put in front of it to form the
        // full image address, so a path of /a.png is loaded from that host followed by /a.png.
        Glide.with(mContext).load("http://www.weikems.cn" + bean.avatar).into(holder.iv_head);
        holder.tv_name.setText(bean.nickname);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
    }
}
