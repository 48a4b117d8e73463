/*
 * Edits one text value kept in RxSPTool preferences. The "type" extra "1" selects the nickname
 * stored under key "name", and "2" selects the personal statement stored under key "words".
 * setViewData sets the title and, for type "2" only, fills the field with the stored text. Saving
 * trims the input, rejects empty text with a toast, writes the text under the matching key and
 * closes the screen.
 */
package com.garsavik.shuangse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.utils.RxSPTool;
import com.garsavik.shuangse.utils.ToastUtils;

public class EditTextActivity extends BaseActivity implements View.OnClickListener {

    private String mType;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private EditText mEt_name;
    private TextView mTv_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edittext);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mEt_name = (EditText) findViewById(R.id.et_name);
        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTvTitleLeft.setOnClickListener(this);
        mTv_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("设置昵称");

                break;
            case "2":
                // Only the statement is pre-filled; the nickname field starts blank even if a name
                // is already stored.
                String words = RxSPTool.getString(this, "words");
                mEt_name.setText(words);
                mTvTitleDesc.setText("内心独白");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_save:
                final String name = mEt_name.getText().toString().trim();
                // Input of only whitespace trims to empty and is rejected here, so the screen
                // stays open and nothing is stored.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showMyToast(this, "请输入内容");
                    return;
                }

                // A type other than "1" or "2" stores nothing but still closes the screen.
                switch (mType) {
                    case "1":
                        RxSPTool.putString(this, "name", name);
                        break;
                    case "2":
                        RxSPTool.putString(this, "words", name);
                        break;
                }
                finish();
                break;
        }
    }
}
