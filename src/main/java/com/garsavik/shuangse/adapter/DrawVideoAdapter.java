/*
 * Binds video entries to rows with a Glide-loaded cover and the video name, inflating a layout
 * chosen at construction. The public constructor uses the grid layout, and the package-private one
 * lets a subclass supply another layout that has the same view ids.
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
import com.garsavik.shuangse.bean.DrawVideoBean;

import java.util.List;

/** Video covers and names for the video grid. */
public class DrawVideoAdapter extends BaseAdapter {

    private List<DrawVideoBean.DataBean.ListBean> items;
    private Context mContext;
    /**
     * Layout inflated for each fresh row; it must contain views with ids iv_img and tv_name,
     * because getView casts what findViewById returns for them.
     */
    private int mLayout;

    public DrawVideoAdapter(Context context, List<DrawVideoBean.DataBean.ListBean> items) {
        this(context, items, R.layout.item_draw_video);
    }

    /**
     * Package-private, so only classes in this package, such as DrawVideoAdapter2, can pick a
     * different row layout.
     */
    DrawVideoAdapter(Context context, List<DrawVideoBean.DataBean.ListBean> items, int layout) {
        mContext = context;
        this.items = items;
        mLayout = layout;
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
        if (convertView == null) {
            // Only a fresh row is inflated from mLayout; a recycled one returns its holder from
            // the tag, and both fields are then overwritten.
            convertView = View.inflate(mContext, mLayout, null);
            holder = new ViewHolder();
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DrawVideoBean.DataBean.ListBean bean = items.get(position);
        Glide.with(mContext).load(bean.img).into(holder.iv_img);
        holder.tv_name.setText(bean.video_name);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_img;
        private TextView tv_name;
    }
}
