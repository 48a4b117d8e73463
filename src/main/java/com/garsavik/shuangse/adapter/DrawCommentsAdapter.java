/*
 * Turns a list of comments into ListView rows showing the commenter's avatar (loaded by Glide),
 * nickname, comment text and creation time. Row views are reused through a ViewHolder kept in each
 * view's tag, and all four fields are rewritten on each call, so a recycled row never shows the
 * previous comment's data.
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
import com.garsavik.shuangse.bean.DrawCommentsBean;

import java.util.List;

/** Comments: commenter, text and time. */
public class DrawCommentsAdapter extends BaseAdapter {

    private List<DrawCommentsBean.DataBean.CommentsBean> items;
    private Context mContext;

    public DrawCommentsAdapter(Context context, List<DrawCommentsBean.DataBean.CommentsBean> items) {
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
        // Inflating and looking up the child views happens only for a fresh row; a recycled row
        // gets its holder back from the tag instead.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_draw_comment, null);
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DrawCommentsBean.DataBean.CommentsBean bean = items.get(position);
        // Glide is tied to the adapter's context, and loading into a recycled ImageView replaces
        // any load still pending for the comment that row showed before. Avatar and nickname both
        // come from the nested user object, so each comment needs a non-null user.
        Glide.with(mContext).load(bean.user.avatar).into(holder.iv_head);
        holder.tv_name.setText(bean.user.nickname);
        holder.tv_content.setText(bean.description);
        holder.tv_time.setText(bean.created);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_time;
    }
}
