/*
 * Shows a fixed agreement text from string resources under a title, and closes when the left title
 * view is tapped. onCreate sets the layout first, then finds views, fills the content and sets the
 * title, because each later step uses the views found in initView.
 */
package com.garsavik.shuangse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;

public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textview);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_content = (TextView) findViewById(R.id.tv_content);

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The text comes from a string resource, so no request or loading dialog is involved here.
        mTv_content.setText(R.string.agreement);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("用户注册协议");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
