/*
 * Plays the address from the "url" extra full screen in a JzvdStd player as soon as the screen is
 * created, and releases playback when the screen pauses. onCreate reads the extra first, then
 * binds views, then initData sets up and starts the player, so mUrl is in place when setUp uses
 * it.
 */
package com.garsavik.shuangse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;

/**
 * Plays the video of the "url" extra.
 */
public class VideoPlayActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private JzvdStd mVideoplay;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        mUrl = getIntent().getStringExtra("url");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mVideoplay = (JzvdStd) findViewById(R.id.videoplay);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // setUp takes the source, an empty title and the full-screen mode; startVideo has to
        // follow it, since it plays what setUp prepared.
        mVideoplay.setUp(mUrl, "", Jzvd.SCREEN_FULLSCREEN);
        mVideoplay.startVideo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("视频");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player, not only this one, so leaving the screen or sending the app
        // to the background stops the sound; nothing here starts playback again when the screen
        // comes back.
        Jzvd.releaseAllVideos();
    }
}
