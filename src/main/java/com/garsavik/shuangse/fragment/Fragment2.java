/*
 * Shows four lists of people from one bundled JSON file and either greets a tapped person or sends
 * the user to log in. initData parses the file into FaceJingXuanListBean, takes the lists of the
 * first four entries of response.result in order, and binds each one to its own ListView through
 * setListViewInfo. Each of the four click listeners set in initView reads from the list paired
 * with its view: list_view maps to entry 0, list_view2 to 1, list_view3 to 2 and list_view4 to 3.
 * The login flag is read in onResume and decides, on each tap, between an RxDialogHello greeting
 * and LoginActivity.
 */
package com.garsavik.shuangse.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.activity.LoginActivity;
import com.garsavik.shuangse.adapter.FaceJingXuanAdapter;
import com.garsavik.shuangse.base.BaseFragment;
import com.garsavik.shuangse.bean.FaceJingXuanListBean;
import com.garsavik.shuangse.utils.LocalJsonUtils;
import com.garsavik.shuangse.utils.RxSPTool;
import com.garsavik.shuangse.utils.ToastUtils;
import com.garsavik.shuangse.view.RxDialogHello;

import java.util.List;

/**
 * Description:面对面其他Fragment
 */
public class Fragment2 extends BaseFragment {

    /**
     * Each view is paired with the list of the same suffix below, and that pairing is kept both in
     * initView's listeners and in initData's setListViewInfo calls.
     */
    private ListView mList_view;
    private ListView mList_view2;
    private ListView mList_view3;
    private ListView mList_view4;
    /**
     * These lists are held by reference, so the adapter and the click listener of a view read the
     * same data and a tap's position indexes the list directly.
     */
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList2;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList3;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList4;
    /**
     * Reread from shared preferences each time the fragment resumes, so a value that changed while
     * another screen was showing takes effect on the next tap.
     */
    private boolean mIsLogin;

    @Override
    public void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_2;
    }

    @Override
    protected void initView() {
        mList_view = (ListView) findView(R.id.list_view);
        mList_view2 = (ListView) findView(R.id.list_view2);
        mList_view3 = (ListView) findView(R.id.list_view3);
        mList_view4 = (ListView) findView(R.id.list_view4);


        // Applied to all four views alike, right after they are looked up and before their click
        // listeners are attached.
        mList_view.setFocusable(false);
        mList_view2.setFocusable(false);
        mList_view3.setFocusable(false);
        mList_view4.setFocusable(false);

        // First list: a tap looks up the person at that position in mList. If logged in, it builds
        // a greeting dialog showing their nickname and avatar; otherwise it opens LoginActivity.
        // The three listeners that follow differ only in which list they read.
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList.get(position);
                    // A new dialog is built on every tap, and it is final so that the button
                    // listeners can capture it and close it.
                    final RxDialogHello rxDialogHello = new RxDialogHello(mActivity);
                    rxDialogHello.setContent(listBean.nickname);
                    rxDialogHello.setheadImage(listBean.avatar);

                    // Each of the three buttons closes the dialog before showing the same toast,
                    // so the toast appears with the dialog already gone.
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
                    // When logged out, no dialog is built; the tap only starts the login screen.
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
        // Second list: reads mList2, the list taken from result entry 1.
        mList_view2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList2.get(position);
                    final RxDialogHello rxDialogHello = new RxDialogHello(mActivity);
                    rxDialogHello.setContent(listBean.nickname);
                    rxDialogHello.setheadImage(listBean.avatar);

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
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }


            }
        });
        // Third list: reads mList3, taken from result entry 2.
        mList_view3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList3.get(position);
                    final RxDialogHello rxDialogHello = new RxDialogHello(mActivity);
                    rxDialogHello.setContent(listBean.nickname);
                    rxDialogHello.setheadImage(listBean.avatar);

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
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
        // Fourth list: reads mList4, taken from result entry 3; apart from that list it matches
        // the first listener exactly.
        mList_view4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList4.get(position);
                    final RxDialogHello rxDialogHello = new RxDialogHello(mActivity);
                    rxDialogHello.setContent(listBean.nickname);
                    rxDialogHello.setheadImage(listBean.avatar);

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
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
    }

    @Override
    protected void initData() {
        //获取手机里自带的本地json
        String jsonName = "\u9762\u5bf9\u9762\u7cbe\u9009.json";
        // getJson returns the whole file as one String, which JsonToObject then maps onto the
        // nested bean classes.
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        FaceJingXuanListBean faceJingXuanListBean = LocalJsonUtils.JsonToObject(json, FaceJingXuanListBean.class);
        // The file must hold at least four result entries, since get(0) through get(3) below throw
        // IndexOutOfBoundsException on fewer; any entries after the fourth are not shown.
        List<FaceJingXuanListBean.ResponseBean.ResultBean> result = faceJingXuanListBean.response.result;
        mList = result.get(0).list;
        mList2 = result.get(1).list;
        mList3 = result.get(2).list;
        mList4 = result.get(3).list;

        // Each call pairs one list with the view whose listener reads that same list. Swapping
        // arguments here would make a tap greet a different person than the tapped row shows.
        setListViewInfo(mList, mList_view);
        setListViewInfo(mList2, mList_view2);
        setListViewInfo(mList3, mList_view3);
        setListViewInfo(mList4, mList_view4);

    }

    /**
     * Binds exactly the list and view it is given.
     */
    private void setListViewInfo(List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> list, ListView listView) {
        // The adapter receives the same list object that the view's click listener reads, so row
        // positions and list indices agree.
        FaceJingXuanAdapter faceJingXuanAdapter = new FaceJingXuanAdapter(mActivity, list);
        listView.setAdapter(faceJingXuanAdapter);
    }

    @Override
    protected void setViewData() {

    }
}
