/*
 * A dialog offering camera, gallery or cancel. The constructor used sets exactly one of mActivity
 * and mFragment, and onClick starts the matching RxPhotoTool request from the Fragment when there
 * is one, otherwise from the Activity, so the result comes back to that caller. Every button then
 * cancels the dialog.
 */
package com.garsavik.shuangse.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;

import com.garsavik.shuangse.R;

/**
 * Asks whether to take a photo or pick one; the result goes back to the given Activity or Fragment.
 */
public class RxDialogChooseImage extends Dialog implements View.OnClickListener {

    /** Layout variants; only TITLE is used. */
    public enum LayoutType {
        TITLE
    }

    private Activity mActivity;
    private Fragment mFragment;

    public RxDialogChooseImage(Activity activity, LayoutType layoutType) {
        super(activity);
        mActivity = activity;
        initView();
    }

    public RxDialogChooseImage(Fragment fragment, LayoutType layoutType) {
        super(fragment.getActivity());
        mFragment = fragment;
        initView();
    }

    private void initView() {
        // The no-title feature has to be requested before setContentView, so these two calls must
        // stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_image);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_file).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_camera) {
            if (mFragment != null) {
                RxPhotoTool.openCameraImage(mFragment);
            } else {
                RxPhotoTool.openCameraImage(mActivity);
            }
        } else if (v.getId() == R.id.tv_file) {
            if (mFragment != null) {
                RxPhotoTool.openLocalImage(mFragment);
            } else {
                RxPhotoTool.openLocalImage(mActivity);
            }
        }
        // This runs for all three buttons. For the cancel button it is the only action.
        cancel();
    }
}
