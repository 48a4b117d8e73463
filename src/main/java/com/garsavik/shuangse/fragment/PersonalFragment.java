/*
 * Drives the personal page: onResume reads the login flag, avatar path, name and phone from
 * RxSPTool and repaints the header. onClick then sends each tap either to a feature screen or, for
 * gated entries, to LoginActivity when the cached flag is false. Tapping the avatar while logged
 * in asks for the camera permission and shows an image chooser. The captured or picked picture
 * comes back through onActivityResult, is cropped square with UCrop, saved as the "headPath" pref
 * and shown. mIsLogin is refreshed only in onResume, so login state changed on another screen
 * shows up when this fragment resumes.
 */
package com.garsavik.shuangse.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garsavik.shuangse.R;
import com.garsavik.shuangse.activity.AboutActivity;
import com.garsavik.shuangse.activity.DogSendPicActivity;
import com.garsavik.shuangse.activity.DrawSaveActivity;
import com.garsavik.shuangse.activity.EditTextActivity;
import com.garsavik.shuangse.activity.EmptyActivity;
import com.garsavik.shuangse.activity.FeedBackActivity;
import com.garsavik.shuangse.activity.LoginActivity;
import com.garsavik.shuangse.activity.SettingActivity;
import com.garsavik.shuangse.base.BaseFragment;
import com.garsavik.shuangse.utils.DateUtils;
import com.garsavik.shuangse.utils.RxSPTool;
import com.garsavik.shuangse.utils.ToastUtils;
import com.garsavik.shuangse.utils.XPermission;
import com.garsavik.shuangse.view.RxDialogChooseImage;
import com.garsavik.shuangse.view.RxDialogSureCancel;
import com.garsavik.shuangse.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PersonalFragment extends BaseFragment {

    private ImageView mIv_head;
    private TextView mTv_name;
    private TextView mTv_login;
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private LinearLayout mLl_home_6;
    private RelativeLayout mLl_home_7;
    private LinearLayout mLl_home_8;
    private LinearLayout mLl_home_9;
    private LinearLayout mRLView;
    private LinearLayout mRLView2;
    private LinearLayout mRLView3;
    private LinearLayout mRLView4;
    private RelativeLayout mRLView5;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_image;

    /**
     * Snapshot of the "isLogin" pref taken in onResume; every gated branch in onClick reads this
     * copy, so a change made on another screen is seen only after the next resume.
     */
    private boolean mIsLogin;
    private String mHeadPath;
    private String mPhone;
    private String mMyName;
    private String mTips;

    /**
     * Both pickers are kept in fields because the custom layout's buttons call returnData and
     * dismiss on them; those handlers read the field at tap time, after build() has assigned it.
     */
    private TimePickerView mTimePickerView;
    private OptionsPickerView mPickerView;

    /**
     * Choices for the marital-status picker, filled in initData; the picker reports an index,
     * which ShowPickerView maps back through this list.
     */
    private ArrayList<String> marryItems = new ArrayList<String>();

    /**
     * Uri of the last successful UCrop output, set only when the crop returns RESULT_OK.
     */
    private Uri mResultUri;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prefs are re-read on every resume, so returning from LoginActivity or from a logout
        // repaints the header without any other callback.
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
        mHeadPath = RxSPTool.getString(mActivity, "headPath");
        mMyName = RxSPTool.getString(mActivity, "name");
        mPhone = RxSPTool.getString(mActivity, "phone");
        if (mIsLogin) {
            mTv_login.setText("退出登录");
            // If the stored path cannot be loaded, Glide shows the default head icon in its place.
            Glide.with(mActivity).load(mHeadPath).error(R.mipmap.icon_head).into(mIv_head);
            // Shows the stored name, or the phone number when the name equals the empty string.
            mTv_name.setText(mMyName.equals("") ? mPhone : mMyName);
        } else {
            // Logged out: the default icon is loaded through Glide as well, so it replaces any
            // avatar left from an earlier load into the same view.
            Glide.with(mActivity).load(R.mipmap.icon_head).into(mIv_head);
            mTv_login.setText("立即登录");
            mTv_name.setText("昵称");
        }
    }

    @Override
    protected void initView() {
        mIv_head = (ImageView) findView(R.id.iv_head);
        mTv_name = (TextView) findView(R.id.tv_name);
        mTv_login = (TextView) findView(R.id.tv_login);

        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout) findView(R.id.ll_home_4);
        mLl_home_5 = (LinearLayout) findView(R.id.ll_home_5);
        mLl_home_6 = (LinearLayout) findView(R.id.ll_home_6);
        mLl_home_7 = (RelativeLayout) findView(R.id.ll_home_7);

        mLl_home_8 = (LinearLayout) findView(R.id.ll_home_8);

        mIv_image = (ImageView) findView(R.id.iv_image);

        // The fragment is the click listener for every view wired here, so onClick must have a
        // case for each of these ids.
        mIv_head.setOnClickListener(this);
        mTv_name.setOnClickListener(this);
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);
        mLl_home_5.setOnClickListener(this);
        mLl_home_6.setOnClickListener(this);
        mLl_home_7.setOnClickListener(this);
        mLl_home_8.setOnClickListener(this);
        mIv_image.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Order matters: index 0 returned by the picker maps to the first entry added here.
        marryItems.add("未婚");
        marryItems.add("已婚");
        marryItems.add("离异");
    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                // Avatar tap: a logged-in user goes through the camera permission check before the
                // chooser opens; a logged-out user goes to LoginActivity like the other gated
                // entries.
                if (mIsLogin) {
                    doCamera();
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.iv_image:
                if (mIsLogin) {
                    Intent intent1 = new Intent(mActivity,DogSendPicActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_1:
                if (mIsLogin) {
                    Intent intent1 = new Intent(mActivity,EmptyActivity.class);
                    // EmptyActivity serves two entries, told apart by this "type" extra: "1" here
                    // and "2" for ll_home_3.
                    intent1.putExtra("type","1");
                    startActivity(intent1);
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_2:
                if (mIsLogin) {
                    Intent intent1 = new Intent(mActivity,DrawSaveActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_3:
                if (mIsLogin) {
                    Intent intent1 = new Intent(mActivity,EmptyActivity.class);
                    intent1.putExtra("type","2");
                    startActivity(intent1);
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_4:
                // The version entry only shows a fixed toast; no check is made.
                ToastUtils.showMyToast(mActivity,"当前是最新版本，无需更新");
                break;
            case R.id.ll_home_5:
                Intent intent5 = new Intent(mActivity, AboutActivity.class);
                startActivity(intent5);
                break;
            case R.id.ll_home_6:
                Intent intent4 = new Intent(mActivity, SettingActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_home_7:
                if (mIsLogin) {
                    // Confirming clears only the isLogin flag and leaves headPath, name and phone
                    // in the prefs; onResume still shows the logged-out header because it tests
                    // the flag first.
                    final RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(mActivity);
                    dialogSureCancel.setContent("确定退出登录？");
                    dialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RxSPTool.putBoolean(mActivity, "isLogin", false);
                            dialogSureCancel.cancel();

                            Intent intentB = new Intent(mActivity, LoginActivity.class);
                            startActivity(intentB);
                        }
                    });
                    dialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogSureCancel.cancel();
                        }
                    });
                    dialogSureCancel.show();
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.ll_home_8:
                Intent intent8 = new Intent(mActivity, FeedBackActivity.class);
                startActivity(intent8);
                break;
            case R.id.tv_name:
                if (mIsLogin) {
                    Intent intentB = new Intent(mActivity, EditTextActivity.class);
                    intentB.putExtra("type","1");
                    startActivity(intentB);
                } else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            default:
                break;
        }
    }

    private void doCamera() {
        // Request code 101 tags this camera request for XPermission; the chooser opens only from
        // the granted callback, and a denial shows a tips dialog instead.
        XPermission.requestPermissions(mActivity, 101, new String[]{Manifest.permission.CAMERA}, new XPermission.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                initDialogChooseImage();
            }

            @Override
            public void onPermissionDenied() {
                XPermission.showTipsDialog(mActivity, "相机", "无法上传照片");
            }
        });
    }

    private void initDialogChooseImage() {
        // The fragment itself is passed in, so the chooser's results come back through
        // onActivityResult below, using RxPhotoTool's request codes.
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // A camera capture does not carry its image in data; the photo is at the Uri
            // RxPhotoTool stored when it launched the camera, so that Uri goes to the cropper.
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://拍照回调
                if (resultCode == Activity.RESULT_OK) {
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://相册回调
                if (resultCode == Activity.RESULT_OK) {
                    // A gallery pick returns the chosen image's Uri in the result intent.
                    Uri imageUri = data.getData();
                    initUCrop(imageUri);
                }
                break;
            case RxPhotoTool.CROP_IMAGE://裁剪成功的回调
                // RxPhotoTool's own crop path: the avatar is loaded from the Uri that RxPhotoTool
                // kept as its crop output.
                loadHeadView(RxPhotoTool.cropImageUri);
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // UCrop puts the Uri of the cropped file in the result intent; it is the
                    // destinationUri built in initUCrop.
                    mResultUri = UCrop.getOutput(data);
                    loadHeadView(mResultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                }
                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                break;
            default:
                break;
        }


        // Called after the switch so the base class still receives every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initUCrop(Uri uri) {

        // The timestamp pattern names each output file to the second in the app cache dir, so two
        // crops overwrite each other only if made within the same second.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));

        Uri destinationUri = Uri.fromFile(new File(mActivity.getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setToolbarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        options.setStatusBarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        // Lets the user zoom up to five times the fitted size; 666 ms is how long the image
        // animates back inside the crop bounds.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);

        // The crop is forced square and capped at 1000x1000, so a 3000-pixel-wide square crop is
        // scaled down to 1000 on each side. It is started against the host activity and reports
        // back under UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(mActivity);
    }

    private void loadHeadView(Uri uri) {
        // Turns the content or file Uri into a file path, the form that onResume later passes to
        // Glide from the "headPath" pref.
        String headPath = RxPhotoTool.getImageAbsolutePath(mActivity, uri);
        RxSPTool.putString(mActivity, "headPath", headPath);
        File file = new File(headPath);
        // thumbnail(0.5f) shows a half-resolution load first; DiskCacheStrategy.RESULT caches the
        // resized result rather than the source image.
        Glide.with(this).load(file).diskCacheStrategy(DiskCacheStrategy.RESULT).thumbnail(0.5f).priority(Priority.LOW).into(mIv_head);
    }


    /**
     * Builds a new picker on each call with one option column; choosing index options1 stores
     * listItem's entry under "marry" and writes it into textView.
     */
    private void ShowPickerView(ArrayList<String> listItem, final TextView textView, boolean isDialog) {
        mPickerView = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String info = listItem.get(options1);
                RxSPTool.putString(mActivity, "marry", info);
                textView.setText(info);
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Both ids must exist in pickerview_options; the finish button calls returnData,
                // which fires onOptionsSelect above, and then dismisses the picker.
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPickerView.returnData();
                        mPickerView.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPickerView.dismiss();
                    }
                });
            }
        })
                .setDividerColor(getResources().getColor(R.color.job_line))
                .isDialog(isDialog)//是否是弹出模式，弹出模式可以获取高度进行弹出动画
                .build();
        mPickerView.setPicker(listItem);
        mPickerView.show();
    }

    /**
     * Birthday picker: the type flags turn on year, month, day, hour and minute and hide seconds,
     * matching the "yyyy-MM-dd HH:mm" string stored under "brithday".
     */
    private void ShowTimePickerView(final TextView textView) {
        mTimePickerView = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String brithday = DateUtils.getDateToString2(date, "yyyy-MM-dd HH:mm");
                RxSPTool.putString(mActivity, "brithday", brithday);

                textView.setText(brithday);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setSubmitColor(mActivity.getResources().getColor(R.color.title_bg))//确定按钮文字颜色
                .setCancelColor(mActivity.getResources().getColor(R.color.gray))//取消按钮文字颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isDialog(true).build();
        mTimePickerView.show();
    }


}
