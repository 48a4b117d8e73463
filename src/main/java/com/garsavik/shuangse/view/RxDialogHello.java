/*
 * A titleless dialog built from dialog_hello. The constructor looks up the avatar, the text and
 * the three greeting views once. setContent fills the text, setheadImage has Glide load the avatar
 * from a URL, and the caller wires each greeting's click through its own setter.
 */
package com.garsavik.shuangse.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garsavik.shuangse.R;

/**
 * Greeting dialog: a person's avatar and name with three greetings to send.
 */
public class RxDialogHello extends Dialog {

    private ImageView mIv_head;
    private TextView mTv_content;
    private TextView mTv_1;
    private TextView mTv_2;
    private TextView mTv_3;

    public RxDialogHello(Context context) {
        super(context);
        // The feature request has to come before setContentView, because Android throws when a
        // window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hello);
        mIv_head = (ImageView) findViewById(R.id.iv_head);
        mTv_content = (TextView) findViewById(R.id.tv_content);
        mTv_1 = (TextView) findViewById(R.id.tv_1);
        mTv_2 = (TextView) findViewById(R.id.tv_2);
        mTv_3 = (TextView) findViewById(R.id.tv_3);
    }

    public void setContent(String content) {
        mTv_content.setText(content);
    }

    public void setheadImage(String url) {
        Glide.with(getContext()).load(url).into(mIv_head);
    }

    /**
     * The dialog does not close itself when a greeting is tapped. Any dismissing is left to the
     * listener passed here.
     */
    public void setTv1Listener(View.OnClickListener listener) {
        mTv_1.setOnClickListener(listener);
    }

    public void setTv2Listener(View.OnClickListener listener) {
        mTv_2.setOnClickListener(listener);
    }

    public void setTv3Listener(View.OnClickListener listener) {
        mTv_3.setOnClickListener(listener);
    }
}
