/*
 * Lists the appointments of one category, read from a bundled JSON file, and opens a detail screen
 * for the tapped one. The "type" extra, "1" to "6", picks both the file loaded in initData and the
 * title set in setViewData. onCreate runs initView, initData and setViewData in that order because
 * initData needs the list view found in initView. The parsed items are kept in mItems, which the
 * adapter shows and the click handler indexes.
 */
package com.garsavik.shuangse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.adapter.FaceYueAdapter;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.bean.FaceYueListBean;
import com.garsavik.shuangse.utils.LocalJsonUtils;

import java.util.List;

public class FaceYueActivity extends BaseActivity implements View.OnClickListener {

    private ListView mList_view;
    private String mType;
    /**
     * The same list instance is handed to the adapter, so a row position is also an index into
     * this list.
     */
    private List<FaceYueListBean.ResponseBean.ResultBean> mItems;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_yue);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mList_view = (ListView) findViewById(R.id.list_view);
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the adapter built on mItems, so tapping the third row
                // reads mItems.get(2).
                FaceYueListBean.ResponseBean.ResultBean bean = mItems.get(position);
                Intent intent = new Intent(FaceYueActivity.this, FaceYueDetailActivity.class);
                // The numeric id becomes a String by concatenation, because the detail screen
                // reads it back with getStringExtra("ID") and appends it to its request URL.
                intent.putExtra("ID", "" + bean.id);
                startActivity(intent);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // This value is kept when mType matches none of the six cases, so the lookup then asks for
        // a file named just ".json".
        String fileName = ".json";
        switch (mType) {
            case "1":
                fileName = "约美食.json";
                break;
            case "2":
                fileName = "约K歌.json";
                break;
            case "3":
                fileName = "约电影.json";
                break;
            case "4":
                fileName = "约户外.json";
                break;
            case "5":
                fileName = "约旅行.json";
                break;
            case "6":
                fileName = "约其他.json";
                break;
        }
        String json = LocalJsonUtils.getJson(this, fileName);
        FaceYueListBean bean = LocalJsonUtils.JsonToObject(json, FaceYueListBean.class);
        // Only the result list is kept; the rest of the parsed response is dropped.
        mItems = bean.response.result;
        FaceYueAdapter adapter = new FaceYueAdapter(this, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // The titles use the same six codes as initData, so the header names the category whose
        // file was loaded.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("约美食");
                break;
            case "2":
                mTvTitleDesc.setText("约K歌");
                break;
            case "3":
                mTvTitleDesc.setText("约电影");
                break;
            case "4":
                mTvTitleDesc.setText("约户外");
                break;
            case "5":
                mTvTitleDesc.setText("约旅行");
                break;
            case "6":
                mTvTitleDesc.setText("约其他");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the left title view is registered, in initView, so this handler acts as the back
        // button.
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
