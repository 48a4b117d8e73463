/*
 * Placeholder screen that shows a title and an empty-state message for one of six sections, chosen
 * by the "type" extra. initData sets the message and setViewData sets the matching title, both
 * keyed by the same values "1" to "6". The only interaction is the back label, which closes the
 * screen.
 */
package com.garsavik.shuangse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;

public class EmptyActivity extends BaseActivity implements View.OnClickListener {

    private String mType;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_name;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTvTitleLeft.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Types "2" and "3" show the same message but get different titles in setViewData. A type
        // outside "1" to "6" leaves the text as the layout sets it.
        switch (mType) {
            case "1":
                mTv_name.setText("目前还没有通过审核的评论哦");
                break;
            case "2":
                mTv_name.setText("目前没有任何消息哦");
                break;
            case "3":
                mTv_name.setText("目前没有任何消息哦");
                break;
            case "4":
                mTv_name.setText("您还没有加入任何圈子哦");
                break;
            case "5":
                mTv_name.setText("暂时没有访客来看你");
                break;
            case "6":
                mTv_name.setText("您还没有任何收藏哦");
                break;
        }
    }

    @Override
    protected void setViewData() {
        // These keys must stay in step with initData; for example, type "6" pairs the title 我的收藏
        // with the no-favourites message.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("我的评论");
                break;
            case "2":
                mTvTitleDesc.setText("我的消息");
                break;
            case "3":
                mTvTitleDesc.setText("消息中心");
                break;
            case "4":
                mTvTitleDesc.setText("我的加入");
                break;
            case "5":
                mTvTitleDesc.setText("我的访客");
                break;
            case "6":
                mTvTitleDesc.setText("我的收藏");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The back label is the only view registered with this listener.
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
