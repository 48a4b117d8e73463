/*
 * Binds a list of feed posts to list rows. Each row shows an avatar loaded with Glide, a nickname,
 * the post text, like and comment counts with Chinese suffixes, and a nested GridView of the
 * post's images fed by its own ImageAdapter2. Rows are recycled through a ViewHolder kept in the
 * row view's tag, so inflation and view lookups happen once per row view and later calls only
 * rebind data. The list passed to the constructor is stored as given, not copied.
 */
package com.garsavik.shuangse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garsavik.shuangse.R;
import com.garsavik.shuangse.bean.FaceGuangChangListBean;

import java.util.List;

public class FaceGuangChangListAdapter extends BaseAdapter {

    /**
     * May be null; getCount reports 0 in that case, so the list asks for no positions.
     */
    private List<FaceGuangChangListBean.ResultBean> items;
    private Context mContext;

    public FaceGuangChangListAdapter(Context context, List<FaceGuangChangListBean.ResultBean> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its child
        // views are cached in a holder on the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            // Inflated with no parent, so the layout params on the item layout's root are not
            // applied by a parent here.
            convertView = View.inflate(mContext, R.layout.item_face_guangchang, null);
            holder = new ViewHolder();

            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.gridview = (GridView) convertView.findViewById(R.id.grid_view);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_zan);
            holder.tv_lun = (TextView) convertView.findViewById(R.id.tv_lun);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // the image grid is display-only; clicks go to the list item
        holder.gridview.setClickable(false);
        holder.gridview.setPressed(false);
        holder.gridview.setEnabled(false);

        FaceGuangChangListBean.ResultBean dataBean = items.get(position);
        // Loading into a recycled ImageView through Glide replaces any request that view still had
        // for the post it showed before.
        Glide.with(mContext).load(dataBean.avatar).into(holder.iv_head);
        holder.tv_name.setText(dataBean.nickname);
        holder.tv_content.setText(dataBean.content);
        // likeNumber and commentNumber are strings joined to fixed suffixes, so "12" shows as 12个赞
        // and "3" as 3个评论.
        holder.tv_zan.setText(dataBean.likeNumber + "个赞");
        holder.tv_lun.setText(dataBean.commentNumber + "个评论");
        List<String> images = dataBean.images;
        // Visibility is reset on every bind so a recycled row always shows the grid, and a new
        // ImageAdapter2 is built per bind so the grid never keeps the previous post's images.
        holder.gridview.setVisibility(View.VISIBLE);
        ImageAdapter2 adapter = new ImageAdapter2(mContext, images);
        holder.gridview.setAdapter(adapter);
        return convertView;
    }

    /**
     * Holds the child views found once at inflation, reached again through the row view's tag.
     */
    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private GridView gridview;
        private TextView tv_content;
        private TextView tv_zan;
        private TextView tv_lun;
    }

}
