/*
 * Shows a list of articles loaded from a JSON file bundled with the app, under a title bar whose
 * left item is hidden. initData parses the file into DrawNewsLIstBean, keeps its article list in
 * mItems and hands that same list to a DrawNewsAdapter. The click listener set in initView reads
 * mItems at the clicked position and opens StringActivity with that article's description. The
 * listener therefore relies on initData having filled mItems before any row is tapped.
 */
package com.garsavik.shuangse.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.activity.StringActivity;
import com.garsavik.shuangse.adapter.DrawNewsAdapter;
import com.garsavik.shuangse.base.BaseFragment;
import com.garsavik.shuangse.bean.DrawNewsLIstBean;
import com.garsavik.shuangse.utils.LocalJsonUtils;

import java.util.List;

public class FourthFragment extends BaseFragment {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mList_view;
    /**
     * Shared by the adapter and the click listener, so a row's position is also its index in this
     * list.
     */
    private List<DrawNewsLIstBean.DataBean.ArticlesBean> mItems;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mList_view = (ListView) findView(R.id.list_view);


        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DrawNewsLIstBean.DataBean.ArticlesBean articlesBean = mItems.get(position);
                Intent intent = new Intent(mActivity, StringActivity.class);
                // Concatenating with "" turns a null description into the text "null" instead of
                // putting a null extra into the intent.
                intent.putExtra("content",""+articlesBean.description);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        //获取手机里自带的本地json
        String jsonName = "\u753b\u62a5.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        DrawNewsLIstBean drawNewsLIstBean = LocalJsonUtils.JsonToObject(json, DrawNewsLIstBean.class);
        mItems = drawNewsLIstBean.data.articles;
        DrawNewsAdapter adapter = new DrawNewsAdapter(mActivity, mItems);
        mList_view.setAdapter(adapter);



    }

    @Override
    protected void setViewData() {
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("\u753b\u62a5\u8d44\u8baf");
    }



}
