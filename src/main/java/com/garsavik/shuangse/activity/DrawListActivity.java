/*
 * Shows one drawing category as a list of albums and opens the detail screen for the tapped album.
 * The "type" extra, a string from "1" to "17", picks both the bundled JSON file that initData
 * reads and the title that setViewData sets, so the two switches must be kept in step. onCreate
 * runs initView, then initData, then setViewData, because initData hands the adapter to the list
 * view that initView finds. The album list held in mItems is the same list given to the adapter,
 * which lets the click listener look items up by position.
 */
package com.garsavik.shuangse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.adapter.DrawListAdapter;
import com.garsavik.shuangse.base.BaseActivity;
import com.garsavik.shuangse.bean.DrawListBean;
import com.garsavik.shuangse.utils.LocalJsonUtils;

import java.util.List;

public class DrawListActivity extends BaseActivity implements View.OnClickListener {

    private ListView mList_view;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    /**
     * Category key from the launching intent. It is read before initView so that both switches can
     * use it.
     */
    private String mType;
    /**
     * Albums from the loaded file, shared by the adapter and the item click listener. It stays
     * null until initData runs.
     */
    private List<DrawListBean.DataBean.AlbumsBean> mItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_list);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mList_view = (ListView) findViewById(R.id.list_view);

        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes mItems directly, and it matches the tapped row because the
                // adapter was built from this same list.
                DrawListBean.DataBean.AlbumsBean bean = mItems.get(position);
                Intent intent = new Intent(DrawListActivity.this,DrawDetailActivity.class);
                intent.putExtra("bean",bean);
                startActivity(intent);
            }
        });

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Default kept when mType matches none of the cases below. Each case replaces it with the
        // file for that category; for example, type "5" reads 画水彩.json.
        String fileName = ".json";
        switch (mType) {
            case "1":
                fileName = "画圆珠笔.json";
                break;
            case "2":
                fileName = "画彩铅.json";
                break;
            case "3":
                fileName = "画马克笔.json";
                break;
            case "4":
                fileName = "画工笔.json";
                break;
            case "5":
                fileName = "画水彩.json";
                break;
            case "6":
                fileName = "画素描.json";
                break;
            case "7":
                fileName = "画水粉.json";
                break;
            case "8":
                fileName = "画简笔.json";
                break;
            case "9":
                fileName = "画手绘.json";
                break;
            case "10":
                fileName = "画漫画.json";
                break;
            case "11":
                fileName = "画油画.json";
                break;
            case "12":
                fileName = "画涂鸦.json";
                break;
            case "13":
                fileName = "画插画.json";
                break;
            case "14":
                fileName = "画速写.json";
                break;
            case "15":
                fileName = "画白描.json";
                break;
            case "16":
                fileName = "画电脑.json";
                break;
            case "17":
                fileName = "画国画.json";
                break;
        }

        // LocalJsonUtils reads the named file into a string and parses it into a DrawListBean, and
        // the albums under data become the list's rows.
        String jsonString = LocalJsonUtils.getJson(this, fileName);
        DrawListBean bean = LocalJsonUtils.JsonToObject(jsonString, DrawListBean.class);

        mItems = bean.data.albums;
        DrawListAdapter adapter = new DrawListAdapter(this, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {

        // Sets the header text for the same keys that initData maps to files, so type "5" gives 水彩
        // to match 画水彩.json. A key outside "1" to "17" leaves the title unchanged.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("圆珠笔画");
                break;
            case "2":
                mTvTitleDesc.setText("彩铅画");
                break;
            case "3":
                mTvTitleDesc.setText("马克笔画");
                break;
            case "4":
                mTvTitleDesc.setText("工笔画");
                break;
            case "5":
                mTvTitleDesc.setText("水彩");
                break;
            case "6":
                mTvTitleDesc.setText("素描");
                break;
            case "7":
                mTvTitleDesc.setText("水粉");
                break;
            case "8":
                mTvTitleDesc.setText("简笔");
                break;
            case "9":
                mTvTitleDesc.setText("手绘");
                break;
            case "10":
                mTvTitleDesc.setText("漫画");
                break;
            case "11":
                mTvTitleDesc.setText("油画");
                break;
            case "12":
                mTvTitleDesc.setText("涂鸦");
                break;
            case "13":
                mTvTitleDesc.setText("插画");
                break;
            case "14":
                mTvTitleDesc.setText("速写");
                break;
            case "15":
                mTvTitleDesc.setText("白描");
                break;
            case "16":
                mTvTitleDesc.setText("电绘");
                break;
            case "17":
                mTvTitleDesc.setText("国画");
                break;

        }
    }

    @Override
    public void onClick(View view) {
        // Only the back label in the title bar is registered with this listener, and tapping it
        // closes the screen.
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
        }
    }
}
