/*
 * Shows the text passed in the "content" Intent extra under a fixed title. The extra is read in
 * onCreate before initView and initData, so mContent is already set when initData copies it into
 * the text view.
 */
package com.garsavik.shuangse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;

/**
 * Shows the article text of the "content" extra.
 */
public class StringActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_content;
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textview);
        // If the extra is absent, getStringExtra returns null, and initData then hands null to the
        // text view, which shows it as empty.
        mContent = getIntent().getStringExtra("content");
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
        mTv_content.setText(mContent);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("资讯详情");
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
