/*
 * Collects a feedback category, a description and a contact from the user. initData fills the
 * three category labels, setViewData binds them to the spinner and shows the right title view as
 * the submit button, and onClick handles back and submit. Submit checks the description first,
 * then the contact. Only when both are non-empty does it show a success toast and close the
 * screen.
 */
package com.garsavik.shuangse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {

    /**
     * This list is filled in initData before setViewData builds the adapter, so the order in
     * onCreate keeps the spinner from starting empty.
     */
    private List<String> list = new ArrayList<>();
    private TextView mTvTitleDesc;
    private TextView mTvTitleLeft;
    private TextView mTvTitleRight;
    private Spinner mSpinner;
    private EditText mEtDesc;
    private EditText mEtContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mSpinner = (Spinner) findViewById(R.id.spinner);
        mEtDesc = (EditText) findViewById(R.id.et_desc);
        mEtContact = (EditText) findViewById(R.id.et_contact);
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        list.add("功能异常");
        list.add("数据异常");
        list.add("其他建议");
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("意见反馈");
        mTvTitleRight.setText("提交");
        // The right title view is made visible here and serves as the submit button.
        mTvTitleRight.setVisibility(View.VISIBLE);
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(stringArrayAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                String desc = mEtDesc.getText().toString();
                // The checks run in order, so an empty description stops at the first toast even
                // if the contact is also empty.
                if (TextUtils.isEmpty(desc)) {
                    Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                } else {
                    String contact = mEtContact.getText().toString();
                    if (TextUtils.isEmpty(contact)) {
                        Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                break;
        }
    }
}
