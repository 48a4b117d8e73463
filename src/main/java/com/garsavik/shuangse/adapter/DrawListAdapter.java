/*
 * Renders albums as ListView rows: two Glide loads per row, one for the author's avatar and one
 * for the album image, plus the author's nickname, the title, and like and comment counts with
 * fixed suffixes. Child views are looked up once per inflated row and kept in a ViewHolder set as
 * the view's tag. Every field is rewritten on each call, so a recycled row shows only the current
 * album.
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
import com.garsavik.shuangse.bean.DrawListBean;

import java.util.List;

/** Albums: author, title, image, likes and comments. */
public class DrawListAdapter extends BaseAdapter {

    private List<DrawListBean.DataBean.AlbumsBean> items;
    private Context mContext;

    public DrawListAdapter(Context context, List<DrawListBean.DataBean.AlbumsBean> items) {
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
        // Inflation and the six view lookups happen only for a fresh row; a recycled row reuses
        // the holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_draw_list, null);
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_zan);
            holder.tv_lun = (TextView) convertView.findViewById(R.id.tv_lun);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DrawListBean.DataBean.AlbumsBean bean = items.get(position);
        // Avatar and nickname both come from the nested user object, so each album needs a
        // non-null user.
        Glide.with(mContext).load(bean.user.avatar).into(holder.iv_head);
        holder.tv_name.setText(bean.user.nickname);
        holder.tv_title.setText(bean.title);
        Glide.with(mContext).load(bean.url).into(holder.iv_img);
        // Counts are joined to their labels by concatenation: 12 likes and 3 comments show as
        // "12赞" and "3评论".
        holder.tv_zan.setText(bean.likes + "赞");
        holder.tv_lun.setText(bean.comments + "评论");
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_title;
        private ImageView iv_img;
        private TextView tv_zan;
        private TextView tv_lun;
    }
}
