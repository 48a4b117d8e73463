/*
 * Builds the home screen from two bundled JSON files: a horizontal strip of video items, a
 * vertical list of albums, and 21 clickable tiles. initData parses each file into a bean list,
 * keeps that list in a field and hands the same list to an adapter. The two item click listeners
 * then read those fields by position and pass the chosen bean to a detail or playback screen, so
 * mItems and mItems2 must be set before any item is tapped. Tiles 1 to 4 open
 * DrawGodDetailActivity with a fixed "ID" extra. Tiles 5 to 21 open DrawListActivity with a "type"
 * string equal to the tile number minus four.
 */
package com.garsavik.shuangse.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.activity.DrawDetailActivity;
import com.garsavik.shuangse.activity.DrawGodDetailActivity;
import com.garsavik.shuangse.activity.DrawListActivity;
import com.garsavik.shuangse.activity.DrawVideoPlayActivity;
import com.garsavik.shuangse.adapter.DrawListAdapter;
import com.garsavik.shuangse.adapter.DrawVideoAdapter2;
import com.garsavik.shuangse.base.BaseFragment;
import com.garsavik.shuangse.bean.DrawListBean;
import com.garsavik.shuangse.bean.DrawVideoBean;
import com.garsavik.shuangse.utils.LocalJsonUtils;
import com.garsavik.shuangse.utils.StatusBarUtil;
import com.garsavik.shuangse.view.HorizontalListView;

import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Only touched in setViewData, where it is hidden; it is looked up so the shared header layout
     * can be adjusted.
     */
    private TextView mTv_title_left;
    private HorizontalListView mHlist_view;
    private ListView mList_view;
    /**
     * Backs the horizontal video strip; an index from that strip's click listener is used directly
     * as an index into this list.
     */
    private List<DrawVideoBean.DataBean.ListBean> mItems;
    /**
     * Backs the vertical album list, indexed the same way by its click listener.
     */
    private List<DrawListBean.DataBean.AlbumsBean> mItems2;
    /**
     * Tile containers. mLl_home_1 to mLl_home_4 lead to a detail screen by ID, and mLl_home_5 to
     * mLl_home_21 lead to a list screen by type.
     */
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private LinearLayout mLl_home_6;
    private LinearLayout mLl_home_7;
    private LinearLayout mLl_home_8;
    private LinearLayout mLl_home_9;
    private LinearLayout mLl_home_10;
    private LinearLayout mLl_home_11;
    private LinearLayout mLl_home_12;
    private LinearLayout mLl_home_13;
    private LinearLayout mLl_home_14;
    private LinearLayout mLl_home_15;
    private LinearLayout mLl_home_16;
    private LinearLayout mLl_home_17;
    private LinearLayout mLl_home_18;
    private LinearLayout mLl_home_19;
    private LinearLayout mLl_home_20;
    private LinearLayout mLl_home_21;
    private TextView mTvTitleDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Applies the status bar treatment before the views are looked up and wired.
        setStatusBar();
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mTv_title_left = (TextView) findView(R.id.tv_title_left);
        mHlist_view = (HorizontalListView) findView(R.id.hlist_view);
        mList_view = (ListView) findView(R.id.list_view);
        // Keeps the list from taking input focus; item taps still reach the OnItemClickListener
        // set below.
        mList_view.setFocusable(false);
        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout) findView(R.id.ll_home_4);
        mLl_home_5 = (LinearLayout) findView(R.id.ll_home_5);
        mLl_home_6 = (LinearLayout) findView(R.id.ll_home_6);
        mLl_home_7 = (LinearLayout) findView(R.id.ll_home_7);
        mLl_home_8 = (LinearLayout) findView(R.id.ll_home_8);
        mLl_home_9 = (LinearLayout) findView(R.id.ll_home_9);
        mLl_home_10 = (LinearLayout) findView(R.id.ll_home_10);
        mLl_home_11 = (LinearLayout) findView(R.id.ll_home_11);
        mLl_home_12 = (LinearLayout) findView(R.id.ll_home_12);
        mLl_home_13 = (LinearLayout) findView(R.id.ll_home_13);
        mLl_home_14 = (LinearLayout) findView(R.id.ll_home_14);
        mLl_home_15 = (LinearLayout) findView(R.id.ll_home_15);
        mLl_home_16 = (LinearLayout) findView(R.id.ll_home_16);
        mLl_home_17 = (LinearLayout) findView(R.id.ll_home_17);
        mLl_home_18 = (LinearLayout) findView(R.id.ll_home_18);
        mLl_home_19 = (LinearLayout) findView(R.id.ll_home_19);
        mLl_home_20 = (LinearLayout) findView(R.id.ll_home_20);
        mLl_home_21 = (LinearLayout) findView(R.id.ll_home_21);
        // The fragment itself is the click listener for every tile, so each tap lands in onClick
        // and is told apart by view id; a tile left out here would not respond.
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);
        mLl_home_5.setOnClickListener(this);
        mLl_home_6.setOnClickListener(this);
        mLl_home_7.setOnClickListener(this);
        mLl_home_8.setOnClickListener(this);
        mLl_home_9.setOnClickListener(this);
        mLl_home_10.setOnClickListener(this);
        mLl_home_11.setOnClickListener(this);
        mLl_home_12.setOnClickListener(this);
        mLl_home_13.setOnClickListener(this);
        mLl_home_14.setOnClickListener(this);
        mLl_home_15.setOnClickListener(this);
        mLl_home_16.setOnClickListener(this);
        mLl_home_17.setOnClickListener(this);
        mLl_home_18.setOnClickListener(this);
        mLl_home_19.setOnClickListener(this);
        mLl_home_20.setOnClickListener(this);
        mLl_home_21.setOnClickListener(this);
        // The adapter for this list is built from mItems2, so position i is mItems2.get(i). The
        // whole bean is sent under "bean", which needs AlbumsBean to be Serializable or Parcelable
        // for a putExtra overload to accept it.
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DrawListBean.DataBean.AlbumsBean bean = mItems2.get(position);
                Intent intent = new Intent(mActivity, DrawDetailActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
        // Same pattern for the video strip: position indexes mItems, which was given to
        // DrawVideoAdapter2, and the ListBean goes to the player under "bean".
        mHlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DrawVideoBean.DataBean.ListBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity, DrawVideoPlayActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
    }

    /**
     * Protected so a subclass can replace the status bar handling; null is passed as the second
     * argument to the utility.
     */
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
    }

    /**
     * Runs the same parse-then-bind sequence twice, once per asset. No null checks are made, so
     * each JSON file must parse and contain data.list or data.albums respectively.
     */
    @Override
    protected void initData() {
        //横向视频列表
        String jsonName = "画完整解说.json";
        // The asset's text is read first and then mapped onto the bean class; the nested path
        // bean.data.list mirrors the JSON structure.
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        DrawVideoBean bean = LocalJsonUtils.JsonToObject(json, DrawVideoBean.class);
        // This field and the adapter share one list object, which is what lets the click listener
        // resolve a tapped position to the right bean.
        mItems = bean.data.list;
        DrawVideoAdapter2 adapter = new DrawVideoAdapter2(mActivity, mItems);
        mHlist_view.setAdapter(adapter);


        //专辑列表
        String jsonName2 = "画工具.json";
        String json2 = LocalJsonUtils.getJson(mActivity, jsonName2);
        DrawListBean bean2 = LocalJsonUtils.JsonToObject(json2, DrawListBean.class);
        // Same sharing for the album list and its click listener.
        mItems2 = bean2.data.albums;
        DrawListAdapter adapter2 = new DrawListAdapter(mActivity, mItems2);
        mList_view.setAdapter(adapter2);

    }

    /**
     * Sets the header title from the app name string resource. The left title is made INVISIBLE
     * rather than GONE, so it still takes up its space and the header layout does not shift.
     */
    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(R.string.app_name);
        mTv_title_left.setVisibility(View.INVISIBLE);
    }

    /**
     * Maps each tile id to a target screen and a string extra; the cases are not in tile order.
     * For the list tiles the type is the tile number minus four, so ll_home_12 gives 12 − 4 = "8".
     * An id not named in the switch falls through with no action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tile 21 is the highest list tile, giving type "17".
            case R.id.ll_home_21:
                Intent intent20 = new Intent(mActivity, DrawListActivity.class);
                intent20.putExtra("type", "17");
                startActivity(intent20);
                break;
            case R.id.ll_home_19:
                Intent intent18 = new Intent(mActivity, DrawListActivity.class);
                intent18.putExtra("type", "15");
                startActivity(intent18);
                break;
            case R.id.ll_home_20:
                Intent intent19 = new Intent(mActivity, DrawListActivity.class);
                intent19.putExtra("type", "16");
                startActivity(intent19);
                break;
            case R.id.ll_home_16:
                Intent intent15 = new Intent(mActivity, DrawListActivity.class);
                intent15.putExtra("type", "12");
                startActivity(intent15);
                break;
            case R.id.ll_home_17:
                Intent intent16 = new Intent(mActivity, DrawListActivity.class);
                intent16.putExtra("type", "13");
                startActivity(intent16);
                break;
            case R.id.ll_home_18:
                Intent intent17 = new Intent(mActivity, DrawListActivity.class);
                intent17.putExtra("type", "14");
                startActivity(intent17);
                break;
            case R.id.ll_home_13:
                Intent intent12 = new Intent(mActivity, DrawListActivity.class);
                intent12.putExtra("type", "9");
                startActivity(intent12);
                break;
            case R.id.ll_home_14:
                Intent intent13 = new Intent(mActivity, DrawListActivity.class);
                intent13.putExtra("type", "10");
                startActivity(intent13);
                break;
            case R.id.ll_home_15:
                Intent intent14 = new Intent(mActivity, DrawListActivity.class);
                intent14.putExtra("type", "11");
                startActivity(intent14);
                break;
            case R.id.ll_home_10:
                Intent intent9 = new Intent(mActivity, DrawListActivity.class);
                intent9.putExtra("type", "6");
                startActivity(intent9);
                break;
            case R.id.ll_home_11:
                Intent intent10 = new Intent(mActivity, DrawListActivity.class);
                intent10.putExtra("type", "7");
                startActivity(intent10);
                break;
            case R.id.ll_home_12:
                Intent intent11 = new Intent(mActivity, DrawListActivity.class);
                intent11.putExtra("type", "8");
                startActivity(intent11);
                break;
            case R.id.ll_home_8:
                Intent intent8 = new Intent(mActivity, DrawListActivity.class);
                intent8.putExtra("type", "4");
                startActivity(intent8);
                break;
            case R.id.ll_home_9:
                Intent intent7 = new Intent(mActivity, DrawListActivity.class);
                intent7.putExtra("type", "5");
                startActivity(intent7);
                break;
            // Tile 5 is the first list tile and gives type "1"; tiles below it go to the detail
            // screen instead.
            case R.id.ll_home_5:
                Intent intent = new Intent(mActivity, DrawListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_home_6:
                Intent intent2 = new Intent(mActivity, DrawListActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
            case R.id.ll_home_7:
                Intent intent3 = new Intent(mActivity, DrawListActivity.class);
                intent3.putExtra("type", "3");
                startActivity(intent3);
                break;
            // The detail tiles send a fixed "ID" string instead of a type; each of the four tiles
            // has its own constant.
            case R.id.ll_home_1:
                Intent intent4 = new Intent(mActivity, DrawGodDetailActivity.class);
                intent4.putExtra("ID", "208");
                startActivity(intent4);
                break;
            case R.id.ll_home_2:
                Intent intent5 = new Intent(mActivity, DrawGodDetailActivity.class);
                intent5.putExtra("ID", "273");
                startActivity(intent5);
                break;
            case R.id.ll_home_3:
                Intent intent6 = new Intent(mActivity, DrawGodDetailActivity.class);
                intent6.putExtra("ID", "21");
                startActivity(intent6);
                break;
            case R.id.ll_home_4:
                Intent intent21 = new Intent(mActivity, DrawGodDetailActivity.class);
                intent21.putExtra("ID", "41");
                startActivity(intent21);
                break;
        }
    }
}
