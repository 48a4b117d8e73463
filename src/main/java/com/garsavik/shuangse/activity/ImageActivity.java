/*
 * Shows the single image whose address arrives in the "url" extra, with the status bar made
 * transparent over the image.
 */
package com.garsavik.shuangse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.utils.StatusBarUtil;

public class ImageActivity extends BaseActivity implements View.OnClickListener {

    private String mUrl;
    private ImageView mIv_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        mUrl = getIntent().getStringExtra("url");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mIv_image = (ImageView) findViewById(R.id.iv_image);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initData() {
        // thumbnail(0.1f) first shows the same image at a tenth of its size until the full image
        // loads.
        Glide.with(this).load(mUrl).thumbnail(0.1f).into(mIv_image);
    }

    @Override
    protected void setViewData() {

    }

}
