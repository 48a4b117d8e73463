/*
 * Shared base for tabs. onAttach keeps the host as an Activity, and onCreateView inflates
 * getLayoutId() without attaching it to the container, runs initView, initData and setViewData in
 * that order, and returns the root.
 */
package com.garsavik.shuangse.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base tab: inflates getLayoutId() and runs initView/initData/setViewData.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;
    private View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is always hosted by an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // The three hooks run in this fixed order each time the view is created, so a recreated
        // view runs initData again.
        initView();
        initData();
        setViewData();
        return mRootView;
    }

    /**
     * mRootView is set before the three hooks run, so findView works inside them. Before
     * onCreateView it is null.
     */
    protected View findView(int id) {
        return mRootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();
}
