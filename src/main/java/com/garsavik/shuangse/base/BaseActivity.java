/*
 * Shared setup for the app's screens. onCreate stores the context and builds a loading dialog, and
 * each setContentView(int) call also colours the status bar. Permission results are passed on to
 * XPermission so its stored listener is called. Subclasses supply initView, initData and
 * setViewData, and may override onClick, which does nothing here.
 */
package com.garsavik.shuangse.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.utils.StatusBarUtil;
import com.garsavik.shuangse.utils.XPermission;

/**
 * Base screen: context, loading dialog, status bar colour and the initView/initData/setViewData split.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context mContext;
    protected ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The dialog is created and given its message here but is not shown.
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("加载中...");
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This runs after every setContentView(int), so a subclass that overrides setStatusBar has
        // its own colour applied whenever a layout is set.
        setStatusBar();
    }

    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.title_text_color));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Super runs first. XPermission then checks the request code against the one it stored and
        // calls the granted or denied callback.
        XPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();
}
