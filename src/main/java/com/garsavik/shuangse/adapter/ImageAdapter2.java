/*
 * Feeds a list of image URLs to a grid, one cell per URL. getView inflates item_image only for a
 * new cell, keeps its ImageView in a ViewHolder stored as the view's tag, and has Glide load the
 * URL at that position into it.
 */
package com.garsavik.shuangse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garsavik.shuangse.R;

import java.util.List;

/** One image per cell for an image grid. */
public class ImageAdapter2 extends BaseAdapter {

    private List<String> items;
    private Context mContext;

    public ImageAdapter2(Context context, List<String> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid is empty. getItem and getView index the list
        // without this check, so callers must keep positions below this count.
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
        // A new cell is inflated and tagged with its holder, and a recycled cell takes the holder
        // from its tag, so findViewById runs once per cell.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_image, null);
            holder = new ViewHolder();
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String url = items.get(position);
        // The load runs on every call, so a recycled cell gets this position's image in place of
        // the one it showed before.
        Glide.with(mContext).load(url).into(holder.iv_img);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_img;
    }
}
