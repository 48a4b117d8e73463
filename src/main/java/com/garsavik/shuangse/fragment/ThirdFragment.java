/*
 * Lists featured teachers from one local JSON file: initData parses it with LocalJsonUtils into
 * DrawGodListBean and binds the list to the grid, and a cell tap opens DrawGodDetailActivity for
 * that entry. The click handler indexes mItems, which initData sets.
 */
package com.garsavik.shuangse.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.activity.DrawGodDetailActivity;
import com.garsavik.shuangse.adapter.DrawGodAdapter;
import com.garsavik.shuangse.base.BaseFragment;
import com.garsavik.shuangse.bean.DrawGodListBean;
import com.garsavik.shuangse.utils.LocalJsonUtils;

import java.util.List;

public class ThirdFragment extends BaseFragment {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private GridView mList_view;
    private List<DrawGodListBean.DataBean.ListBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mList_view = (GridView) findView(R.id.grid_view);
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DrawGodListBean.DataBean.ListBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity, DrawGodDetailActivity.class);
                // Concatenating with "" turns user_id into a String, so the detail screen receives
                // "ID" as a string extra.
                intent.putExtra("ID", "" + bean.user_id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "画名师大咖.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        DrawGodListBean bean = LocalJsonUtils.JsonToObject(json, DrawGodListBean.class);
        // mItems is shared with the click handler, and the adapter gets the same list, so grid
        // positions line up with it.
        mItems = bean.data.list;
        DrawGodAdapter adapter = new DrawGodAdapter(mActivity, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // The left title slot is hidden but keeps its space; only the centre title is set.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("名师大咖");
    }
}
