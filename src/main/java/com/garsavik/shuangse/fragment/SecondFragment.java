/*
 * Shows a grid of drawing videos split into eight categories. Each radio button maps to a key from
 * "1" to "8", and setViewInfo turns that key into a JSON file name, parses the file with
 * LocalJsonUtils into DrawVideoBean, and replaces both mItems and the grid adapter. Tapping a cell
 * opens DrawVideoPlayActivity with the matching list item. initData loads category "1" and needs
 * initView to have found the grid first.
 */
package com.garsavik.shuangse.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garsavik.shuangse.R;
import com.garsavik.shuangse.activity.DrawVideoPlayActivity;
import com.garsavik.shuangse.adapter.DrawVideoAdapter;
import com.garsavik.shuangse.base.BaseFragment;
import com.garsavik.shuangse.bean.DrawVideoBean;
import com.garsavik.shuangse.utils.LocalJsonUtils;

import java.util.List;

public class SecondFragment extends BaseFragment {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private GridView mList_view;
    /**
     * Must be the same list the current adapter shows, since item clicks index into it by grid
     * position; setViewInfo replaces both together.
     */
    private List<DrawVideoBean.DataBean.ListBean> mItems;
    private RadioGroup mRadioGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mList_view = (GridView) findView(R.id.grid_view);
        mRadioGroup = (RadioGroup) findView(R.id.radio_group);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the checked button; any id outside rb_1 to rb_8 leaves the grid
                // unchanged.
                switch (i) {
                    case R.id.rb_1:
                        setViewInfo("1");
                        break;
                    case R.id.rb_2:
                        setViewInfo("2");
                        break;
                    case R.id.rb_3:
                        setViewInfo("3");
                        break;
                    case R.id.rb_4:
                        setViewInfo("4");
                        break;
                    case R.id.rb_5:
                        setViewInfo("5");
                        break;
                    case R.id.rb_6:
                        setViewInfo("6");
                        break;
                    case R.id.rb_7:
                        setViewInfo("7");
                        break;
                    case R.id.rb_8:
                        setViewInfo("8");
                        break;
                    default:
                        break;
                }
            }
        });

        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DrawVideoBean.DataBean.ListBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity,DrawVideoPlayActivity.class);
                // The item is sent whole as an extra, so ListBean must be Serializable or
                // Parcelable for this putExtra overload to compile.
                intent.putExtra("bean",bean);
                startActivity(intent);
            }
        });
    }

    private void setViewInfo(String type) {
        // Fallback name kept when type matches no case: setViewInfo("9") would ask LocalJsonUtils
        // for ".json".
        String jsonName = ".json";
        switch (type) {
            case "1":
                jsonName = "画耳朵里的美术馆.json";
                break;
            case "2":
                jsonName = "画素描头像.json";
                break;
            case "3":
                jsonName = "画素描静物.json";
                break;
            case "4":
                jsonName = "画色彩静物.json";
                break;
            case "5":
                jsonName = "画人物速写.json";
                break;
            case "6":
                jsonName = "画石膏头像.json";
                break;
            case "7":
                jsonName = "画素描几何体.json";
                break;
            case "8":
                jsonName = "画色彩头像.json";
                break;
            default:
                break;
        }
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        DrawVideoBean bean = LocalJsonUtils.JsonToObject(json, DrawVideoBean.class);
        mItems = bean.data.list;
        // A new adapter is built on each switch rather than updating the old one, so the grid
        // shows exactly the list held in mItems.
        DrawVideoAdapter adapter = new DrawVideoAdapter(mActivity, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Loads category "1" directly, without going through the radio group listener.
        setViewInfo("1");
    }

    @Override
    protected void setViewData() {
        // INVISIBLE hides the left title text but keeps its space in the bar.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("专业分类");
    }
}
