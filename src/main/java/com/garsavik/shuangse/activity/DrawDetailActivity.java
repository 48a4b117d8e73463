/*
 * Shows one posted drawing, passed in as a serialized AlbumsBean extra, with the author's avatar
 * and name, an optional title, the image, like and comment counts, and comments fetched from a
 * remote API. The bean is read in onCreate before initData, since every view and the comments
 * request come from it. Sending a comment depends on the login flag, which is refreshed from
 * preferences in onResume. When logged in, a non-empty message shows a progress dialog for about
 * one second on a worker thread, then a toast, and no request is made. Tapping the image opens
 * ImageActivity with its URL.
 */
package com.garsavik.shuangse.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garsavik.shuangse.R;
import com.garsavik.shuangse.adapter.DrawCommentsAdapter;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.bean.DrawCommentsBean;
import com.garsavik.shuangse.bean.DrawListBean;
import com.garsavik.shuangse.utils.RxSPTool;
import com.garsavik.shuangse.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.util.List;

public class DrawDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_head;
    private TextView mTv_name;
    private TextView mTv_content;
    private ImageView mIv_image;
    private TextView mTv_zan;
    private TextView mTv_words;
    private EditText mEt_say;
    private TextView mTv_send;
    private ListView mListView;
    private DrawListBean.DataBean.AlbumsBean mBean;
    /**
     * Read in onResume rather than onCreate, so returning from LoginActivity picks up a new login.
     */
    private boolean mIsLogin;

    @Override
    protected void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_detail);
        // Callers must pass the 'bean' extra; initData reads its fields without null checks.
        mBean = (DrawListBean.DataBean.AlbumsBean) getIntent().getSerializableExtra("bean");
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
        mTv_content = (TextView) findViewById(R.id.tv_content);
        mIv_image = (ImageView) findViewById(R.id.iv_image);
        mTv_zan = (TextView) findViewById(R.id.tv_zan);
        mTv_words = (TextView) findViewById(R.id.tv_words);
        mEt_say = (EditText) findViewById(R.id.et_say);
        mTv_send = (TextView) findViewById(R.id.tv_send);
        mListView = (ListView) findViewById(R.id.list_view);

        mTvTitleLeft.setOnClickListener(this);
        mTv_send.setOnClickListener(this);
        mIv_image.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Glide.with(mContext).load(mBean.user.avatar).thumbnail(0.3f).into(mIv_head);
        mTv_name.setText(mBean.user.nickname);

        // A null or empty title hides the content view entirely, so it takes no layout space.
        if (TextUtils.isEmpty(mBean.title)) {
            mTv_content.setVisibility(View.GONE);
        } else {
            mTv_content.setVisibility(View.VISIBLE);
            mTv_content.setText(mBean.title);
        }

        Glide.with(mContext).load(mBean.url).thumbnail(0.3f).into(mIv_image);
        mTv_zan.setText(mBean.likes);
        mTv_words.setText(mBean.comments);

        getInfo();
    }

    /**
     * Requests the first page of 15 comments for this item's askid; the dialog closes on success
     * and on failure.
     */
    private void getInfo() {
        mDialog.show();
        HttpHeaders head = new HttpHeaders();
        head.put("apiuid", "YOUR_API_UID");
        head.put("apitoken", "YOUR_API_TOKEN");
        // mBean.askid is appended unencoded after the fixed page and pagesize parameters.
        OkGo.<String>get("https://www.huahuariji.com/openapi/getcomments?page=1&pagesize=15&askid=" +
                mBean.askid + "&build=330")
                .tag(this)
                .headers(head)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();

                        try {
                            DrawCommentsBean bean = gson.fromJson(response.body(), DrawCommentsBean.class);
                            // A response without a data object throws inside the try and ends in
                            // the toast below.
                            List<DrawCommentsBean.DataBean.CommentsBean> dataBean = bean.data.comments;
                            DrawCommentsAdapter adapter = new DrawCommentsAdapter(DrawDetailActivity.this,
                                    dataBean);
                            mListView.setAdapter(adapter);
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(DrawDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the comment list stays empty and no message is shown.
                        mDialog.cancel();
                    }
                });
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("详情");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_send:
                // This is the value read at the last onResume.
                if (mIsLogin) {
                    // Trimmed, so a message of only spaces counts as empty.
                    final String say = mEt_say.getText().toString().trim();
                    if (TextUtils.isEmpty(say)) {
                        ToastUtils.showMyToast(this, "留言不能为空哦~");
                    } else {
                        // The dialog is indeterminate and cancelable, so the user can close it
                        // before the thread does.
                        final ProgressDialog dialog = ProgressDialog.show(this, "", "留言发送中~", true, true);

                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The thread only sleeps one second; nothing is sent anywhere.
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                                dialog.dismiss();
                                // The toast is shown on the main thread, so this thread ends here.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showMyToast(DrawDetailActivity.this, "留言成功，请静待审核留言内容哦~");
                                    }
                                });
                            }
                        });
                        t.start();
                        // The input is cleared at once, before the thread finishes, so the text is
                        // gone even if the user cancels the dialog.
                        mEt_say.setText("");
                    }
                } else {
                    // When not logged in, LoginActivity opens, and the new login state is read
                    // when this activity resumes.
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.iv_image:
                Intent intent = new Intent(this, ImageActivity.class);
                // ImageActivity receives the full image URL under the 'url' key.
                intent.putExtra("url", mBean.url);
                startActivity(intent);
                break;
        }
    }
}
