/*
 * A titleless confirmation dialog built from dialog_sure_cancel. setContent sets the message, and
 * each button's action, including dismissing the dialog, comes only from the listener the caller
 * passes.
 */
package com.garsavik.shuangse.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garsavik.shuangse.R;

/**
 * Confirmation dialog with a message and 确定 / 取消 buttons.
 */
public class RxDialogSureCancel extends Dialog {

    private TextView mTv_content;
    private TextView mTv_sure;
    private TextView mTv_cancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sure_cancel);
        mTv_content = (TextView) findViewById(R.id.tv_content);
        mTv_sure = (TextView) findViewById(R.id.tv_sure);
        mTv_cancel = (TextView) findViewById(R.id.tv_cancel);
    }

    public void setContent(String content) {
        mTv_content.setText(content);
    }

    /**
     * Until a listener is set, tapping this button does nothing, and it does not close the dialog.
     */
    public void setSureListener(View.OnClickListener listener) {
        mTv_sure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTv_cancel.setOnClickListener(listener);
    }
}
