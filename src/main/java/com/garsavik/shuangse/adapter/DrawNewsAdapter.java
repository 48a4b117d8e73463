/*
 * Shows articles as ListView rows with a Glide-loaded cover, the title, the author's nickname and
 * a read count. Rows are recycled through a ViewHolder in the view's tag, and all four fields are
 * written on each call, so reused rows carry no stale article data.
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
import com.garsavik.shuangse.bean.DrawNewsLIstBean;

import java.util.List;

/** Articles: cover, title, author and reads. */
public class DrawNewsAdapter extends BaseAdapter {

    private List<DrawNewsLIstBean.DataBean.ArticlesBean> items;
    private Context mContext;

    public DrawNewsAdapter(Context context, List<DrawNewsLIstBean.DataBean.ArticlesBean> items) {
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
        // The layout is inflated and searched only for a fresh row; recycled rows take their
        // holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_draw_news, null);
            holder = new ViewHolder();
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DrawNewsLIstBean.DataBean.ArticlesBean bean = items.get(position);
        Glide.with(mContext).load(bean.cover).into(holder.iv_img);
        holder.tv_title.setText(bean.title);
        // The author's name comes from the nested user object, so each article needs a non-null
        // user.
        holder.tv_name.setText(bean.user.nickname);
        // Reads are shown as the click count plus a suffix: 340 shows as "340阅读".
        holder.tv_num.setText(bean.clicks + "阅读");
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_img;
        private TextView tv_title;
        private TextView tv_name;
        private TextView tv_num;
    }
}
