/*
 * Checks a phone number and password typed into two fields and, when both pass, writes a signed-in
 * flag and the phone to preferences through RxSPTool, then closes. The password is only checked
 * for being non-empty and is not passed to any call here. The title's back control closes the
 * screen, and the agreement control opens AgreementActivity on top of it.
 */
package com.garsavik.shuangse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.utils.RxSPTool;
import com.garsavik.shuangse.utils.ToastUtils;

/**
 * Local sign-in with a phone number and password; stores isLogin and phone.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private EditText mEt_phone;
    private EditText mEt_password;
    private TextView mTv_login;
    private TextView mTv_agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mEt_phone = (EditText) findViewById(R.id.et_phone);
        mEt_password = (EditText) findViewById(R.id.et_password);
        mTv_login = (TextView) findViewById(R.id.tv_login);
        mTv_agreement = (TextView) findViewById(R.id.tv_agreement);
        mTvTitleLeft.setOnClickListener(this);
        mTv_login.setOnClickListener(this);
        mTv_agreement.setOnClickListener(this);
    }

    /**
     * Left empty: the screen has nothing to load before the user types.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("登录");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.tv_login:
                // The phone is trimmed so spaces around it don't fail the pattern, but the
                // password is taken as typed, so a password of only spaces counts as non-empty.
                String phone = mEt_phone.getText().toString().trim();
                String password = mEt_password.getText().toString();
                // The checks run in order and each returns at its first failure, so one tap shows
                // at most one error toast.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast(this, "请输入手机号");
                    return;
                }
                // The pattern needs exactly eleven digits, the first being 1: 13812345678 passes,
                // while 1381234567 (ten digits) or 23812345678 (first digit 2) fails.
                if (!phone.matches("^1\\d{10}$")) {
                    ToastUtils.showMyToast(this, "手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showMyToast(this, "请输入密码");
                    return;
                }
                // Both keys are written before finish(), so the screen that resumes next can
                // already read isLogin as true and the saved phone.
                RxSPTool.putBoolean(this, "isLogin", true);
                RxSPTool.putString(this, "phone", phone);
                ToastUtils.showMyToast(this, "登录成功");
                finish();
                break;
        }
    }
}
