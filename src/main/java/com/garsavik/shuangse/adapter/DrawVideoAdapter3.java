/*
 * Shows a list of Video objects as rows with a Glide-loaded image and a title, using the same
 * item_draw_video layout as the grid adapter. Recycled rows keep their views in a ViewHolder
 * stored in the tag, and both fields are rewritten on each call.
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
import com.garsavik.shuangse.bean.Video;

import java.util.List;

/** Saved videos: cover and title. */
public class DrawVideoAdapter3 extends BaseAdapter {

    private List<Video> items;
    private Context mContext;

    public DrawVideoAdapter3(Context context, List<Video> items) {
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
        // A fresh row is inflated and its two views cached; a recycled row reuses the holder from
        // its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_draw_video, null);
            holder = new ViewHolder();
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image and title fields of Video are read here; it is a different bean from the one
        // DrawVideoAdapter binds.
        Video bean = items.get(position);
        Glide.with(mContext).load(bean.image).into(holder.iv_img);
        holder.tv_name.setText(bean.title);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_img;
        private TextView tv_name;
    }
}
