/*
 * Lets the user pick or shoot a picture, crop it to a square, preview it and then send it, where
 * sending only shows a toast and closes. Tapping the add image asks for camera permission and,
 * once it is granted, opens a chooser dialog. The gallery or camera result returns to
 * onActivityResult, which passes the source Uri to uCrop. The crop result is stored in mResultUri
 * and drawn into the add image with Glide, and the send button checks that this Uri resolves to a
 * file path before reporting success.
 */
package com.garsavik.shuangse.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.utils.ToastUtils;
import com.garsavik.shuangse.utils.XPermission;
import com.garsavik.shuangse.view.RxDialogChooseImage;
import com.garsavik.shuangse.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DogSendPicActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_add;
    private TextView mTv_send;
    /**
     * Set only by a successful uCrop result and null before that; the send check resolves this
     * Uri.
     */
    private Uri mResultUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dog_send_pic);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mIv_add = (ImageView) findViewById(R.id.iv_add);
        mTv_send = (TextView) findViewById(R.id.tv_send);

        mTvTitleLeft.setOnClickListener(this);
        mIv_add.setOnClickListener(this);
        mTv_send.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("发布作品");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.iv_add:
                doCamera();
                break;
            case R.id.tv_send:
                // The path comes from the stored crop Uri. An empty path means nothing usable was
                // chosen, so the activity stays open.
                String imagePath = RxPhotoTool.getImageAbsolutePath(this, mResultUri);
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showMyToast(this, "请选择作品哦");
                } else {
                    ToastUtils.showMyToast(this, "作品发布成功，请静待审核");
                    finish();
                }
                break;
        }
    }

    private void doCamera() {
        // Request code 101 identifies this camera permission request to XPermission; the chooser
        // opens only from the grant callback.
        XPermission.requestPermissions(this, 101, new String[]{Manifest.permission.CAMERA},
                new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        initDialogChooseImage();
                    }

                    @Override
                    public void onPermissionDenied() {
                        XPermission.showTipsDialog(DogSendPicActivity.this, "相机", "无法上传照片");
                    }
                });
    }

    private void initDialogChooseImage() {
        RxDialogChooseImage dialog = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://打开相册并选择照片，这个方式选择单张
                if (resultCode == RESULT_OK) {
                    // The gallery Uri is the result intent's data; a cancelled pick skips
                    // cropping.
                    initUCrop(data.getData());
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://用相机拍照获取图片
                if (resultCode == RESULT_OK) {
                    // Crops the Uri that RxPhotoTool stored when it launched the camera, not
                    // anything taken from the result intent.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case RxPhotoTool.CROP_IMAGE://普通裁剪后的处理
                // This branch previews the Uri without checking resultCode and without updating
                // mResultUri, so send still sees whatever crop came before.
                loadHeadView(RxPhotoTool.cropImageUri);
                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    mResultUri = UCrop.getOutput(data);
                    loadHeadView(mResultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                }
                break;

            default:
                break;
        }
        // The superclass is called after every request code, including those this switch ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initUCrop(Uri uri) {
        // The yyyyMMdd_HHmmss pattern changes once per second, so two crops started within the
        // same second write to the same cache file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = dateFormat.format(new Date(time));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), imageName + ".jpeg"));

        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.title_text_color));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.title_text_color));
        // Zoom is capped at 5x, and the snap-back-to-bounds animation lasts 666 ms.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        // A 1:1 ratio capped at 1000x1000 pixels keeps results square; uCrop reports back through
        // onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
    }

    private void loadHeadView(Uri uri) {
        // The Uri is turned into a file path so Glide loads from the file; a half-size thumbnail
        // shows first, at low priority.
        String srcPath = RxPhotoTool.getImageAbsolutePath(this, uri);
        File srcFile = new File(srcPath);
        Glide.with(this).load(srcFile)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.5f)
                .priority(Priority.LOW)
                .into(mIv_add);
    }
}
