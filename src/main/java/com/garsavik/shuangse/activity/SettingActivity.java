/*
 * Shows the saved "words" preference in a single row that opens EditTextActivity with type "2".
 * The text is read in onResume rather than onCreate, so coming back from the editor refreshes the
 * row with whatever was saved there. initView, initData and setViewData run once, in that order,
 * in onCreate.
 */
package com.garsavik.shuangse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.utils.RxSPTool;

/**
 * Settings screen; its one entry opens the inner monologue editor.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private LinearLayout mLl_words;
    private TextView mTv_words;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and after every return from another screen, so an edit made in
        // EditTextActivity shows here without recreating this one.
        mTv_words.setText(RxSPTool.getString(this, "words"));
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mLl_words = (LinearLayout) findViewById(R.id.ll_words);
        mTv_words = (TextView) findViewById(R.id.tv_words);
        mTvTitleLeft.setOnClickListener(this);
        mLl_words.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("设置");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.ll_words:
                Intent intent = new Intent(this, EditTextActivity.class);
                // The extra is put as the String "2", not an int, so the receiving screen has to
                // read it back as a String to get it.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }
}
