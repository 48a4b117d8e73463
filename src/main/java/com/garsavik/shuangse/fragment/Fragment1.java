/*
 * Lists recommended people from a bundled JSON file and, on a tap, either greets the tapped person
 * or sends the user to log in. initData parses the file into FaceTuiJianListBean and gives its
 * result list to both mItems and the adapter, so a clicked position indexes mItems directly. The
 * login flag is read from shared preferences in onResume, and the click listener branches on it.
 * When logged in, the tap shows an RxDialogHello with the person's nickname and avatar; otherwise
 * LoginActivity starts.
 */
package com.garsavik.shuangse.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.activity.LoginActivity;
import com.garsavik.shuangse.adapter.FaceTuiJianAdapter;
import com.garsavik.shuangse.base.BaseFragment;
import com.garsavik.shuangse.bean.FaceTuiJianListBean;
import com.garsavik.shuangse.utils.LocalJsonUtils;
import com.garsavik.shuangse.utils.RxSPTool;
import com.garsavik.shuangse.utils.ToastUtils;
import com.garsavik.shuangse.view.RxDialogHello;

import java.util.List;

public class Fragment1 extends BaseFragment {

    private ListView mListView;
    private List<FaceTuiJianListBean.ResponseBean.ResultBean> mItems;
    /**
     * Reread on every resume, so a value for the "isLogin" key that changed while another screen
     * was showing takes effect on the next tap without rebuilding this fragment.
     */
    private boolean mIsLogin;

    @Override
    public void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_1;
    }

    @Override
    protected void initView() {
        mListView = (ListView) findView(R.id.list_view);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (mIsLogin) {
                    FaceTuiJianListBean.ResponseBean.ResultBean resultBean = mItems.get(position);

                    // Declared final because the three button listeners below capture it in order
                    // to close the dialog.
                    final RxDialogHello rxDialogHello = new RxDialogHello(mActivity);
                    rxDialogHello.setContent(resultBean.nickname);
                    rxDialogHello.setheadImage(resultBean.avatar);

                    // All three dialog buttons behave the same way: each closes the dialog first,
                    // then shows the same toast.
                    rxDialogHello.setTv1Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rxDialogHello.cancel();
                            ToastUtils.showMyToast(mActivity, "\u62db\u547c\u53d1\u9001\u6210\u529f");
                        }
                    });
                    rxDialogHello.setTv2Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogHello.cancel();
                            ToastUtils.showMyToast(mActivity, "\u62db\u547c\u53d1\u9001\u6210\u529f");

                        }
                    });
                    rxDialogHello.setTv3Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rxDialogHello.cancel();
                            ToastUtils.showMyToast(mActivity, "\u62db\u547c\u53d1\u9001\u6210\u529f");
                        }
                    });
                    //显示
                    rxDialogHello.show();

                } else {
                    // No dialog is built when logged out; the tap only opens the login screen, and
                    // the flag is read again when this fragment resumes.
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
    }

    @Override
    protected void initData() {
        //获取手机里自带的本地json
        String jsonName = "\u9762\u5bf9\u9762\u63a8\u8350.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        FaceTuiJianListBean faceTuiJianListBean = LocalJsonUtils.JsonToObject(json, FaceTuiJianListBean.class);
        mItems = faceTuiJianListBean.response.result;

        FaceTuiJianAdapter faceTuiJianAdapter = new FaceTuiJianAdapter(mActivity, mItems);
        mListView.setAdapter(faceTuiJianAdapter);

    }

    @Override
    protected void setViewData() {

    }
}
