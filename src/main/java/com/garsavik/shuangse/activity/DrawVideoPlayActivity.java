/*
 * Plays one drawing video full screen and lets the user share its link or save it to the local
 * favourites. The video bean arrives as the serializable "bean" extra and supplies the player URL,
 * the share text and the fields of the saved Video row. initData asks LitePal for a row with the
 * same video_id to decide whether the save button shows as already saved. Saving needs the login
 * flag that onResume reads from RxSPTool; without it, a tap on save opens LoginActivity instead.
 */
package com.garsavik.shuangse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.bean.DrawVideoBean;
import com.garsavik.shuangse.bean.Video;
import com.garsavik.shuangse.utils.AndroidShare;
import com.garsavik.shuangse.utils.ListDataSave;
import com.garsavik.shuangse.utils.RxSPTool;
import com.garsavik.shuangse.view.RxDialogShare;

import java.util.List;

import org.litepal.LitePal;

public class DrawVideoPlayActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private JzvdStd mVideoplay;
    private DrawVideoBean.DataBean.ListBean mBean;
    private ListDataSave mDataSave;
    private TextView mTv_share;
    private TextView mTv_save;
    /**
     * Read in onResume rather than onCreate, so returning from LoginActivity picks up a new login
     * before the next tap on save.
     */
    private boolean mIsLogin;
    private List<Video> mVideoList;

    @Override
    protected void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_video_play);
        mBean = (DrawVideoBean.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        initView();
        initData();
        setViewData();

    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mVideoplay = (JzvdStd) findViewById(R.id.videoplay);
        // The player is set up on the bean's file URL with an empty title and starts at once.
        mVideoplay.setUp(mBean.file
                , "", Jzvd.SCREEN_FULLSCREEN);
        mVideoplay.startVideo();
        mTv_share = (TextView) findViewById(R.id.tv_share);
        mTv_save = (TextView) findViewById(R.id.tv_save);


        mTvTitleLeft.setOnClickListener(this);
        mTv_share.setOnClickListener(this);
        mTv_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Selects only the videoID column, because the result is used only to test whether this
        // video is already stored.
        mVideoList = LitePal.select("videoID").where("videoID = ?", mBean.video_id).find(Video.class);

        // Any match means the video is already saved. The button is then disabled so it cannot
        // store a second row for the same id.
        if (mVideoList.size() > 0) {
            mTv_save.setText("已收藏");
            mTv_save.setEnabled(false);
        } else {
            mTv_save.setText("收藏");
            mTv_save.setEnabled(true);
        }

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
            case R.id.tv_share:
                ShowShareDialog();
                break;

            case R.id.tv_save:
                if (mIsLogin) {
                    Video video = new Video();
                    video.setVideoID(mBean.video_id);
                    video.setTitle(mBean.video_name);
                    video.setImage(mBean.img);
                    video.setUrl(mBean.file);

                    // Persists the new row through LitePal. The button is disabled right after,
                    // which is the same state initData shows on the next visit.
                    video.save();

                    mTv_save.setText("已收藏");
                    mTv_save.setEnabled(false);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
        }
    }

    private void ShowShareDialog() {

        RxDialogShare dialogShare = new RxDialogShare(this);
        AndroidShare androidShare = new AndroidShare(this);
        // Each of the two share targets sends the video file URL as plain text with an empty title
        // and then closes the dialog.
        dialogShare.setWXListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                androidShare.shareWeChatFriend("", mBean.file, AndroidShare.TEXT, null);
                dialogShare.cancel();
            }
        });
        dialogShare.setQQListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                androidShare.shareQQFriend("", mBean.file, AndroidShare.TEXT, null);
                dialogShare.cancel();
            }
        });
        dialogShare.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every Jzvd player whenever the screen leaves the foreground, so
        // playback does not go on in the background.
        Jzvd.releaseAllVideos();
    }
}
