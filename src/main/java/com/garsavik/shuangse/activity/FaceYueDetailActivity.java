/*
 * Shows one appointment, fetched from a web API by the id passed in the "ID" extra, and lets the
 * user answer it. onCreate wires the views, then initData starts an asynchronous GET whose
 * callback parses the body with Gson and fills every detail view; setViewData only sets the fixed
 * title. A login flag, read from shared preferences on each resume, decides whether the answer
 * button shows a confirmation toast or opens the login screen.
 */
package com.garsavik.shuangse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.bean.FaceYueDetailBean;
import com.garsavik.shuangse.utils.RxSPTool;
import com.garsavik.shuangse.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class FaceYueDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mId;
    private ImageView mIv_head;
    private TextView mTv_name;
    private ImageView mIv_sex;
    private TextView mTv_age;
    private ImageView mIv_image;
    private TextView mTv_type;
    private TextView mTv_time;
    private TextView mTv_addr;
    private TextView mTv_xin;
    private TextView mTv_words;
    private TextView mTv_money;
    private TextView mTv_go;
    /**
     * This flag is refreshed in onResume rather than onCreate, so it reflects the stored flag each
     * time this screen comes to the front.
     */
    private boolean mIsLogin;

    @Override
    public void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_yue_detail);
        mId = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mIv_head = (ImageView) findViewById(R.id.iv_head);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mIv_sex = (ImageView) findViewById(R.id.iv_sex);
        mTv_age = (TextView) findViewById(R.id.tv_age);
        mIv_image = (ImageView) findViewById(R.id.iv_image);
        mTv_type = (TextView) findViewById(R.id.tv_type);
        mTv_time = (TextView) findViewById(R.id.tv_time);
        mTv_addr = (TextView) findViewById(R.id.tv_addr);
        mTv_xin = (TextView) findViewById(R.id.tv_xin);
        mTv_words = (TextView) findViewById(R.id.tv_words);
        mTv_money = (TextView) findViewById(R.id.tv_money);
        mTv_go = (TextView) findViewById(R.id.tv_go);
        mTvTitleLeft.setOnClickListener(this);
        mTv_go.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    /**
     * OkGo runs the request asynchronously and the views are filled in its callback, so the detail
     * fields stay unset until a response arrives.
     */
    private void getInfo() {
        // mDialog is cancelled in onSuccess and, for a failed request, in onError.
        mDialog.show();
        OkGo.<String>get("http://api.mianmianyue.com/appointment/getAppointmentDetail?appointmentId=" + mId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // Any RuntimeException while parsing or reading nested fields, such as a
                        // malformed body or a null result or publishMember, lands in the catch.
                        // The views are then left partly filled and a toast is shown instead.
                        try {
                            FaceYueDetailBean bean = gson.fromJson(response.body(), FaceYueDetailBean.class);
                            FaceYueDetailBean.ResponseBean.ResultBean result = bean.response.result;
                            Glide.with(FaceYueDetailActivity.this).load(result.publishMember.avatar).into(mIv_head);
                            mTv_name.setText(result.publishMember.nickname);
                            mTv_age.setText(result.publishMember.age + "岁");
                            // Gender 1 picks the boy icon; any other value, including 0 or an
                            // unknown code, takes the else icon.
                            if (result.publishMember.gender == 1) {
                                mIv_sex.setImageResource(R.mipmap.boy);
                            } else {
                                mIv_sex.setImageResource(R.mipmap.gril);
                            }
                            Glide.with(FaceYueDetailActivity.this).load(result.appointmentTypeIcon).into(mIv_image);
                            mTv_type.setText(result.appointmentTypeName);
                            mTv_time.setText(result.appointmentDateTime);
                            String address = result.appointmentContent.address;
                            // An empty or null address falls back to the city name, so the line
                            // shows the city whenever no address is given.
                            if (TextUtils.isEmpty(address)) {
                                mTv_addr.setText(result.cityName);
                            } else {
                                mTv_addr.setText(address);
                            }
                            mTv_xin.setText(result.genderAndShuttle);
                            String words = result.appointmentWords;
                            // Empty or null words are replaced by fixed default text.
                            if (TextUtils.isEmpty(words)) {
                                mTv_words.setText("线下约，交朋友~");
                            } else {
                                mTv_words.setText(words);
                            }
                            mTv_money.setText(result.payMethodDescription);
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(FaceYueDetailActivity.this, "请求数据频率过快");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                    }
                });
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("邀约详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go:
                // Either branch then finishes this screen, so a user sent to log in returns to the
                // screen below this one, not here.
                if (mIsLogin) {
                    ToastUtils.showMyToast(this, "已告知对方您的应约要求，请等待对方回应");
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                finish();
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
