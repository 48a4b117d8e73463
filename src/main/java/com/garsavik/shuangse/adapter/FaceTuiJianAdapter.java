package com.garsavik.shuangse.adapter;

import android.content.Context;

import com.garsavik.shuangse.bean.FaceTuiJianListBean;

import java.util.List;

/** Recommended people: avatar, name, age, height, job and city. */
public class FaceTuiJianAdapter extends FaceJingXuanAdapter {

    /**
     * This compiles only because ResultBean extends the ListBean type the parent binds, so rows
     * show the same fields.
     */
    public FaceTuiJianAdapter(Context context, List<FaceTuiJianListBean.ResponseBean.ResultBean> items) {
        super(context, items);
    }
}
