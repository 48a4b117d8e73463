/*
 * Fills the about screen once, in onCreate: initView binds the views and wires the back control,
 * initData puts the app name and the installed version name into two text views, and setViewData
 * sets the title. The three calls run in that order, so every field is bound before either later
 * step writes to it.
 */
package com.garsavik.shuangse.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;

/**
 * Shows the app name and version.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_name;
    private TextView mTv_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_version = (TextView) findViewById(R.id.tv_version);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTv_name.setText(R.string.app_name);
        // The version is read from PackageManager for this app's own package; if the lookup throws
        // NameNotFoundException, only the stack trace is printed and the version view keeps the
        // text it got from the layout.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mTv_version.setText("版本号：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("关于我们");
    }

    @Override
    public void onClick(View view) {
        // Only the back control is registered as a click target, so this switch has one case,
        // which closes the screen.
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
