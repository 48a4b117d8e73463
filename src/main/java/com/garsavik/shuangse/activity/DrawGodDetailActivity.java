/*
 * Shows a teacher's profile and video list for the 'ID' extra, fetched with one POST request. The
 * response fills the avatar, nickname and HTML description, and stores the video list in mItems.
 * The item click handler later reads mItems to open VideoPlayActivity with the chosen video's
 * file. onCreate reads the id before initData so the request has it.
 */
package com.garsavik.shuangse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garsavik.shuangse.R;
import com.garsavik.shuangse.adapter.DrawGodVideoAdapter;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.bean.DrawGodDetailBean;
import com.garsavik.shuangse.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class DrawGodDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_head;
    private TextView mTv_name;
    private TextView mTv_desc;
    private ListView mList_view;
    private String mId;
    /**
     * Null until the request succeeds; the list has no adapter before then, so no item click can
     * read it early.
     */
    private List<DrawGodDetailBean.DataBean.VideolistBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_god);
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
        mTv_desc = (TextView) findViewById(R.id.tv_desc);
        mList_view = (ListView) findViewById(R.id.list_view);

        // Keeps the list from taking focus away from the views above it.
        mList_view.setFocusable(false);
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is used directly as an index into mItems, the same list given to the
                // adapter.
                DrawGodDetailBean.DataBean.VideolistBean bean = mItems.get(i);
                Intent intent=new Intent(DrawGodDetailActivity.this,VideoPlayActivity.class);
                // The file value is passed as is under 'url'; no host is prefixed here, unlike the
                // avatar.
                intent.putExtra("url",bean.file);
                startActivity(intent);
            }
        });

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    /**
     * Posts for the first page of 10 videos for this teacher; the dialog is cancelled on success
     * and on failure.
     */
    private void getInfo() {
        mDialog.show();
        // teacher_id, page and per are sent as form parameters in the POST body.
        OkGo.<String>post("http://www.weikems.cn/app.php?c=Teacher&a=getTeacherDetail")
                .tag(this)
                .params("teacher_id", mId)
                .params("page", "1")
                .params("per", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();

                        try {
                            DrawGodDetailBean bean = gson.fromJson(response.body(), DrawGodDetailBean.class);
                            DrawGodDetailBean.DataBean.UserMsgBean userMsgBean = bean.data.userMsg;

                            // The host string is prepended, so the avatar value must be a path
                            // that follows the host.
                            Glide.with(DrawGodDetailActivity.this).load("http://www.weikems.cn" +
                                    userMsgBean.avatar).into(mIv_head);
                            mTv_name.setText(userMsgBean.nickname);
                            // The description is HTML and is converted to styled text before
                            // display.
                            mTv_desc.setText(Html.fromHtml(userMsgBean.content));

                            mItems = bean.data.videolist;
                            DrawGodVideoAdapter adapter = new DrawGodVideoAdapter(DrawGodDetailActivity.this, mItems);
                            mList_view.setAdapter(adapter);
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(DrawGodDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure leaves the profile empty and the list without an adapter.
                        mDialog.cancel();
                    }
                });
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("名师详情");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }


}
