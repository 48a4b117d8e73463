/*
 * Lists the videos saved in the local LitePal database and plays the one the user taps. initData
 * loads every stored Video row once, during onCreate. It then either feeds the rows to the list
 * or, when there are none, shows the empty-state panel with a message. Tapping a row sends that
 * video's url to VideoPlayActivity.
 */
package com.garsavik.shuangse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.adapter.DrawVideoAdapter3;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.bean.Video;

import java.util.List;

import org.litepal.LitePal;

public class DrawSaveActivity extends BaseActivity implements View.OnClickListener {


    private ListView mList_view;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    /**
     * All saved rows, shared by the adapter and the click listener so that a row's position picks
     * the matching Video.
     */
    private List<Video> mAllVideos;
    private RelativeLayout mRlNoInfo;
    private TextView mTvNoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_save);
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
                Video video = mAllVideos.get(position);
                Intent intent = new Intent(DrawSaveActivity.this,VideoPlayActivity.class);
                // Only the url is passed to the player; the rest of the Video row is not sent.
                intent.putExtra("url",video.url);
                startActivity(intent);
            }
        });
        mRlNoInfo = (RelativeLayout) findViewById(R.id.rl_no_info);
        mTvNoInfo = (TextView) findViewById(R.id.tv_no_info);

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mAllVideos = LitePal.findAll(Video.class);
        // With no rows the adapter is never set, so the list stays empty and only the no-info
        // layout is shown.
        if (mAllVideos.size() > 0) {
            DrawVideoAdapter3 adapter = new DrawVideoAdapter3(this, mAllVideos);
            mList_view.setAdapter(adapter);
        } else {
            mRlNoInfo.setVisibility(View.VISIBLE);
            mTvNoInfo.setText("您尚未收藏任何东西哦~");
        }

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("我的收藏");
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
