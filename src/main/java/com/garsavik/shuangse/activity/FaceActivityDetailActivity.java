/*
 * Shows the details of one event fetched from a web API and lets the user dial its contact number.
 * The "ID" extra goes into the request URL, and the "position" extra decides whether the sign-up
 * button is active. initData starts an OkGo GET request. Its success callback parses the body with
 * Gson, stores the result in mResult and fills the views. The dial button reads mResult, so it
 * does nothing until that callback has stored a result.
 */
package com.garsavik.shuangse.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.bean.FaceActivityDetailBean;
import com.garsavik.shuangse.utils.StatusBarUtil;
import com.garsavik.shuangse.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class FaceActivityDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Event id, sent as the activityId query parameter of the detail request.
     */
    private String mId;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_image;
    private TextView mTv_title;
    private TextView mTv_addr;
    private TextView mTv_time;
    private TextView mTv_num;
    private TextView mTv_desc;
    /**
     * Parsed event. It stays null until a successful response, and the dial button reads it.
     */
    private FaceActivityDetailBean.ResponseBean.ResultBean mResult;
    private ImageView mIv_desc;
    private TextView mTv_go;
    /**
     * Only the value 0 makes the button active, and 0 is also the default when the extra is
     * missing; any other value shows the button as closed.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_activity);
        mId = getIntent().getStringExtra("ID");
        mPosition = getIntent().getIntExtra("position", 0);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {

        StatusBarUtil.setTransparentForImageView(this, null);
        mIv_image = (ImageView) findViewById(R.id.iv_image);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTv_addr = (TextView) findViewById(R.id.tv_addr);
        mTv_time = (TextView) findViewById(R.id.tv_time);
        mTv_num = (TextView) findViewById(R.id.tv_num);
        mTv_desc = (TextView) findViewById(R.id.tv_desc);
        mIv_desc = (ImageView) findViewById(R.id.iv_desc);
        mTv_go = (TextView) findViewById(R.id.tv_go);

        mTv_go.setOnClickListener(this);
        // For example, position 0 shows 立即报名 on the title colour and stays clickable, while
        // position 2 shows 报名已截止 in gray and is disabled.
        if (mPosition == 0) {
            mTv_go.setText("立即报名");
            mTv_go.setBackgroundColor(getResources().getColor(R.color.title_bg));
            mTv_go.setEnabled(true);
        } else {
            mTv_go.setText("报名已截止");
            mTv_go.setBackgroundColor(getResources().getColor(R.color.gray));
            mTv_go.setEnabled(false);
        }
    }

    @Override
    protected void initData() {

        getInfo();
    }

    private void getInfo() {
        // The dialog is closed in onSuccess and, after a failed request, in onError.
        mDialog.show();
        OkGo.<String>get("http://api.meetup-host.example/activity/getActivityDetail?activityId=" + mId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            FaceActivityDetailBean bean = gson.fromJson(response.body(), FaceActivityDetailBean.class);
                            mResult = bean.response.result;
                            Glide.with(FaceActivityDetailActivity.this).load(mResult.activityPhoto).into(mIv_image);
                            mTv_title.setText(mResult.activityName);
                            mTv_addr.setText(mResult.placeAddress);
                            mTv_time.setText(mResult.activityTime);
                            // For example, applyNumber 12 and registrationLimit 50 show "12 /
                            // 50人已报名".
                            mTv_num.setText(mResult.applyNumber + " / " + mResult.registrationLimit + "人已报名");

                            // Only the first content block is shown, and its type chooses between
                            // the text view and the image view.
                            final String type = mResult.activityContent.get(0).type;
                            final String content = mResult.activityContent.get(0).content;

                            // Any type other than "text" is treated as an image URL and loaded at
                            // the width and height that the block gives.
                            if (type.equals("text")) {
                                mTv_desc.setText(content);
                                mIv_desc.setVisibility(View.GONE);
                                mTv_desc.setVisibility(View.VISIBLE);

                            } else {
                                mTv_desc.setVisibility(View.GONE);
                                mIv_desc.setVisibility(View.VISIBLE);
                                Glide.with(FaceActivityDetailActivity.this)
                                        .load(content)
                                        .override(mResult.activityContent.get(0).width, mResult.activityContent.get(0).height)
                                        .into(mIv_desc);
                            }

                        } catch (RuntimeException e) {
                            // Any runtime exception while parsing or binding lands here and shows
                            // this toast, for example a missing field or an empty content list.
                            // mResult may already be set by then, because it is assigned before
                            // the views are filled.
                            ToastUtils.showMyToast(FaceActivityDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the dialog. The views keep their layout
                        // defaults and mResult stays null.
                        mDialog.cancel();
                    }
                });
    }

    @Override
    protected void setViewData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                // details not loaded yet, no phone number to dial
                if (mResult == null) {
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The dial intent only opens the dialer with the number filled in; the user still
                // has to place the call.
                Uri data = Uri.parse("tel:" + mResult.activityMobile);
                intent.setData(data);
                startActivity(intent);
        }
    }
}
