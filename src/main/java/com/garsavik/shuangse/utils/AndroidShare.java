/*
 * Sends plain text to one named activity of another app. Each public method passes a package, an
 * activity class and a not-installed message to share. share confirms the package is installed,
 * shows a toast and stops if it is not, and otherwise starts an ACTION_SEND intent aimed at that
 * component.
 */
package com.garsavik.shuangse.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Shares text straight to WeChat or QQ.
 */
public class AndroidShare {

    public static final int TEXT = 0;
    private Context mContext;

    public AndroidShare(Context context) {
        mContext = context;
    }

    public void shareWeChatFriend(String title, String content, int type, Uri uri) {
        share("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "您还没有安装微信", title, content);
    }

    public void shareQQFriend(String title, String content, int type, Uri uri) {
        share("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", "您还没有安装QQ", title, content);
    }

    private void share(String pkg, String cls, String missing, String title, String content) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. That is the
            // only check made before the intent is sent.
            mContext.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.showMyToast(mContext, missing);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(pkg, cls));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        // NEW_TASK is required when mContext is not an Activity, because starting an activity from
        // another kind of context needs it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
