/*
 * Shows a list of records fetched from a remote JSON endpoint chosen by the 'value' extra, with
 * the 'name' extra as the title. onCreate reads both extras before the init steps, because
 * initData starts the request with mValue and setViewData shows mName. The request shows the base
 * dialog and parses the body with Gson into AllInfoBean. It then either hands the list to
 * AllDetailAdapter or reveals an empty-state message.
 */
package com.garsavik.shuangse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garsavik.shuangse.R;
import com.garsavik.shuangse.adapter.AllDetailAdapter;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.bean.AllInfoBean;
import com.garsavik.shuangse.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class DetailActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private RelativeLayout mRlNoInfo;
    private TextView mTvNoInfo;
    private ListView mListView;
    private String mName;
    private String mValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        mName = getIntent().getStringExtra("name");
        mValue = getIntent().getStringExtra("value");

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mRlNoInfo = (RelativeLayout) findViewById(R.id.rl_no_info);
        mTvNoInfo = (TextView) findViewById(R.id.tv_no_info);
        mListView = (ListView) findViewById(R.id.list_view);

        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(mName);
    }

    /**
     * The dialog is cancelled on success and on a failed request.
     */
    private void getInfo() {
        mDialog.show();
        // The URL is the host plus mValue plus '-20.json', so a value of abc requests abc-20.json.
        // Tagging with this activity links the request to it so it can be cancelled by tag.
        OkGo.<String>get("http://f.apiplus.net/" + mValue + "-20.json").tag(this).
                execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();

                        try {
                            AllInfoBean bean = gson.fromJson(response.body(), AllInfoBean.class);
                            List<AllInfoBean.DataBean> dataBeanList = bean.data;

                            // A parsed but empty list sets no adapter and shows the no-data panel
                            // instead. The adapter also receives mValue along with the items.
                            if (dataBeanList.size() > 0) {
                                AllDetailAdapter adapter = new AllDetailAdapter(DetailActivity.this,
                                        dataBeanList, mValue);
                                mListView.setAdapter(adapter);
                            } else {
                                mRlNoInfo.setVisibility(View.VISIBLE);
                                mTvNoInfo.setText("暂时没有数据哦~~");
                            }
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(DetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure only closes the dialog; no toast or empty-state view is shown.
                        mDialog.cancel();
                    }
                });
    }

}
