/*
 * Keeps all of DrawVideoAdapter's binding and only swaps in the item_draw_video2 row layout, which
 * therefore needs the same iv_img and tv_name ids.
 */
package com.garsavik.shuangse.adapter;

import android.content.Context;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.bean.DrawVideoBean;

import java.util.List;

/** Video covers and names for the horizontal strip. */
public class DrawVideoAdapter2 extends DrawVideoAdapter {

    public DrawVideoAdapter2(Context context, List<DrawVideoBean.DataBean.ListBean> items) {
        super(context, items, R.layout.item_draw_video2);
    }
}
