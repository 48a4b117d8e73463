/*
 * A titleless dialog built from dialog_share that exposes its two targets as click setters. It
 * holds no sharing logic, so the listeners passed in decide what is sent and whether the dialog
 * closes.
 */
package com.garsavik.shuangse.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garsavik.shuangse.R;

/**
 * Share dialog offering WeChat and QQ.
 */
public class RxDialogShare extends Dialog {

    private TextView mTv_wx;
    private TextView mTv_qq;

    public RxDialogShare(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        mTv_wx = (TextView) findViewById(R.id.tv_wx);
        mTv_qq = (TextView) findViewById(R.id.tv_qq);
    }

    public void setWXListener(View.OnClickListener listener) {
        mTv_wx.setOnClickListener(listener);
    }

    public void setQQListener(View.OnClickListener listener) {
        mTv_qq.setOnClickListener(listener);
    }
}
