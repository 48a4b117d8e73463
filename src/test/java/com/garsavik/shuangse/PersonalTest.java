/*
 * Exercises the personal tab of HomeActivity and each screen it leads to, checking texts, toasts,
 * stored preferences and which activity each tap starts. Login state is set through TestUtil.login
 * and read back through RxSPTool, so each test's outcome depends on what it stores first.
 * personalTab starts a fresh HomeActivity each time and keeps it in the home field, which the
 * avatar tests then use as the activity that asks for permission and receives the camera and crop
 * results. shootAndCrop plays the camera and uCrop round trip for any activity whose chooser
 * dialog is already open.
 */
package com.garsavik.shuangse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.garsavik.shuangse.activity.AboutActivity;
import com.garsavik.shuangse.activity.AgreementActivity;
import com.garsavik.shuangse.activity.DogSendPicActivity;
import com.garsavik.shuangse.activity.DrawSaveActivity;
import com.garsavik.shuangse.activity.EditTextActivity;
import com.garsavik.shuangse.activity.EmptyActivity;
import com.garsavik.shuangse.activity.FeedBackActivity;
import com.garsavik.shuangse.activity.HomeActivity;
import com.garsavik.shuangse.activity.LoginActivity;
import com.garsavik.shuangse.activity.SettingActivity;
import com.garsavik.shuangse.utils.RxSPTool;
import com.garsavik.shuangse.view.RxDialogChooseImage;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 13-17 and 19-22: the personal tab and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /**
     * An eleven-digit number starting with 1; the login test swaps the first digit to 2 to get a
     * badly formed number.
     */
    private static final String PHONE = "13800000000";
    /**
     * Replaced on every personalTab call, so it always points at the HomeActivity whose tab was
     * returned last.
     */
    private HomeActivity home;

    /** Personal tab logged out: guarded entries go to login, the others do their work. */
    @Test
    public void personalLoggedOut() {
        // Each of these entries must start LoginActivity while logged out; tap fails if another
        // screen or none starts.
        View tab = personalTab();
        for (int id : new int[]{R.id.iv_head, R.id.iv_image, R.id.tv_name, R.id.ll_home_1,
                R.id.ll_home_2, R.id.ll_home_3, R.id.ll_home_7}) {
            tap(tab, id, LoginActivity.class);
        }
        // This entry starts no screen; it only shows a toast, so the toast text is checked
        // instead.
        tab.findViewById(R.id.ll_home_4).performClick();
        assertEquals("当前是最新版本，无需更新", ShadowToast.getTextOfLatestToast());
        tap(tab, R.id.ll_home_5, AboutActivity.class);
        tap(tab, R.id.ll_home_6, SettingActivity.class);
        tap(tab, R.id.ll_home_8, FeedBackActivity.class);
    }

    /** Personal tab logged in: phone or stored name, and each guarded entry opens its screen. */
    @Test
    public void personalLoggedIn() {
        TestUtil.login(PHONE);
        View tab = personalTab();
        // With no name stored, the name field shows the login phone.
        assertEquals(PHONE, text(tab, R.id.tv_name));
        assertEquals("退出登录", text(tab, R.id.tv_login));
        tap(tab, R.id.iv_image, DogSendPicActivity.class);
        // Two entries reuse EmptyActivity with different types: ll_home_1 sends "1" and ll_home_3
        // sends "2", which emptyScreens maps to the comments and messages titles.
        assertEquals("1", tap(tab, R.id.ll_home_1, EmptyActivity.class).getStringExtra("type"));
        tap(tab, R.id.ll_home_2, DrawSaveActivity.class);
        assertEquals("2", tap(tab, R.id.ll_home_3, EmptyActivity.class).getStringExtra("type"));
        assertEquals("1", tap(tab, R.id.tv_name, EditTextActivity.class).getStringExtra("type"));
        RxSPTool.putString(app(), "name", "小画");
        // personalTab starts a new HomeActivity, so the tab is rebuilt and shows the stored name
        // in place of the phone.
        assertEquals("小画", text(personalTab(), R.id.tv_name));
    }

    /** Logout asks first: cancel keeps the login, sure clears it and opens login. */
    @Test
    public void logoutConfirms() {
        TestUtil.login(PHONE);
        View tab = personalTab();
        tab.findViewById(R.id.ll_home_7).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", text(d.getWindow().getDecorView(), R.id.tv_content));
        // Cancel must only close the dialog: login stays set and no screen is started.
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        assertTrue(RxSPTool.getBoolean(app(), "isLogin"));
        assertNull(TestUtil.nextStarted());
        tab.findViewById(R.id.ll_home_7).performClick();
        // A second click shows a new dialog, so the latest dialog is fetched again instead of
        // reusing d.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(RxSPTool.getBoolean(app(), "isLogin"));
        assertEquals(LoginActivity.class.getName(), TestUtil.nextStarted().getComponent().getClassName());
    }

    /** Avatar with camera granted: chooser, camera, uCrop, and the crop is stored as headPath. */
    @Test
    public void avatarCropStoresHeadPath() throws Exception {
        TestUtil.login(PHONE);
        // Granting the camera first makes the click open the chooser at once instead of asking for
        // permission.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        personalTab().findViewById(R.id.iv_head).performClick();
        // Results are delivered to home, the activity that started the camera and crop.
        File crop = shootAndCrop(home);
        assertEquals(crop.getPath(), RxSPTool.getString(app(), "headPath"));
    }

    /** Avatar without camera permission: it is requested, and a denial shows the tips dialog. */
    @Test
    public void avatarDeniedShowsTips() {
        TestUtil.login(PHONE);
        personalTab().findViewById(R.id.iv_head).performClick();
        // Without the grant the click records a permission request and shows no dialog yet.
        ShadowActivity.PermissionsRequest r = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, r.requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());
        // The denial is simulated by calling the callback directly with the recorded request code
        // and permissions.
        home.onRequestPermissionsResult(r.requestCode, r.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Login refuses empty phone, bad phone and empty password, then signs in; links the agreement. */
    @Test
    public void loginChecksThenSignsIn() {
        LoginActivity a = TestUtil.start(LoginActivity.class, new Intent());
        tap(a.getWindow().getDecorView(), R.id.tv_agreement, AgreementActivity.class);
        // Each row is phone, password and expected toast, tried in order on the same screen; only
        // the last row signs in. For example row 1 has eleven digits but starts with 2, so it gets
        // the format message.
        String[][] rows = {{"", "pw", "请输入手机号"}, {"23800000000", "pw", "手机号格式不正确"},
                {PHONE, "", "请输入密码"}, {PHONE, "pw", "登录成功"}};
        for (int i = 0; i < rows.length; i++) {
            type(a, R.id.et_phone, rows[i][0]);
            type(a, R.id.et_password, rows[i][1]);
            a.findViewById(R.id.tv_login).performClick();
            assertEquals(rows[i][2], ShadowToast.getTextOfLatestToast());
            // For rows 0 to 2 the screen stays open and neither the login flag nor the phone is
            // stored.
            assertEquals(i == 3, a.isFinishing());
            assertEquals(i == 3, RxSPTool.getBoolean(a, "isLogin"));
            assertEquals(i == 3 ? PHONE : "", RxSPTool.getString(a, "phone"));
        }
    }

    /** The agreement screen shows its title and text. */
    @Test
    public void agreementShowsText() {
        AgreementActivity a = TestUtil.start(AgreementActivity.class, new Intent());
        assertEquals(a.getString(R.string.agreement), text(a, R.id.tv_content));
        assertEquals("用户注册协议", text(a, R.id.tv_title_desc));
    }

    /** EditText refuses empty and blank input, saves "name" for type 1, prefills and saves "words" for 2. */
    @Test
    public void editTextSaves() {
        EditTextActivity a = TestUtil.start(EditTextActivity.class, new Intent().putExtra("type", "1"));
        // Blank input counts as empty: both the empty string and spaces get the same refusal and
        // keep the screen open.
        for (String s : new String[]{"", "   "}) {
            type(a, R.id.et_name, s);
            a.findViewById(R.id.tv_save).performClick();
            assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
        // Neither refused attempt stored a name.
        assertEquals("", RxSPTool.getString(a, "name"));
        type(a, R.id.et_name, "小画");
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(a.isFinishing());
        assertEquals("小画", RxSPTool.getString(a, "name"));
        RxSPTool.putString(a, "words", "旧独白");
        // Type "2" prefills the field from the stored "words" value.
        a = TestUtil.start(EditTextActivity.class, new Intent().putExtra("type", "2"));
        assertEquals("旧独白", text(a, R.id.et_name));
        type(a, R.id.et_name, "新独白");
        a.findViewById(R.id.tv_save).performClick();
        assertTrue(a.isFinishing());
        assertEquals("新独白", RxSPTool.getString(a, "words"));
        // Saving type "2" writes only "words" and leaves the name saved earlier untouched.
        assertEquals("小画", RxSPTool.getString(a, "name"));
    }

    /** Sending a picture is refused before a crop and succeeds after chooser, camera and uCrop. */
    @Test
    public void sendPicNeedsCrop() throws Exception {
        DogSendPicActivity a = TestUtil.start(DogSendPicActivity.class, new Intent());
        // Sending before any picture is chosen is refused and keeps the screen open.
        a.findViewById(R.id.tv_send).performClick();
        assertEquals("请选择作品哦", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The grant lets iv_add open the chooser directly, which shootAndCrop expects.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        a.findViewById(R.id.iv_add).performClick();
        shootAndCrop(a);
        a.findViewById(R.id.tv_send).performClick();
        assertEquals("作品发布成功，请静待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** Each empty screen type shows its title and empty text. */
    @Test
    public void emptyScreens() {
        String[][] rows = {{"我的评论", "目前还没有通过审核的评论哦"}, {"我的消息", "目前没有任何消息哦"},
                {"消息中心", "目前没有任何消息哦"}, {"我的加入", "您还没有加入任何圈子哦"},
                {"我的访客", "暂时没有访客来看你"}, {"我的收藏", "您还没有任何收藏哦"}};
        for (int i = 0; i < rows.length; i++) {
            // Row i is checked against type i + 1, so type "3" must show 消息中心 with 目前没有任何消息哦.
            EmptyActivity a = TestUtil.start(EmptyActivity.class, new Intent().putExtra("type", "" + (i + 1)));
            assertEquals(rows[i][0], text(a, R.id.tv_title_desc));
            assertEquals(rows[i][1], text(a, R.id.tv_name));
        }
    }

    /** Feedback lists three categories, checks description before contact, then submits. */
    @Test
    public void feedbackChecksFields() {
        FeedBackActivity a = TestUtil.start(FeedBackActivity.class, new Intent());
        SpinnerAdapter items = ((Spinner) a.findViewById(R.id.spinner)).getAdapter();
        String[] names = {"功能异常", "数据异常", "其他建议"};
        assertEquals(3, items.getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], items.getItem(i));
        }
        // Each row is description, contact and expected toast; row 0 leaves both empty and expects
        // the description message, so description is checked before contact.
        String[][] rows = {{"", "", "请输入反馈内容"}, {"卡顿", "", "请输入联系方式"}, {"卡顿", "qq", "提交成功"}};
        for (int i = 0; i < rows.length; i++) {
            type(a, R.id.et_desc, rows[i][0]);
            type(a, R.id.et_contact, rows[i][1]);
            // The submit button is the title bar's right-hand text.
            a.findViewById(R.id.tv_title_right).performClick();
            assertEquals(rows[i][2], ShadowToast.getTextOfLatestToast());
            assertEquals(i == 2, a.isFinishing());
        }
    }

    /** About shows the app name and version. */
    @Test
    public void aboutShowsVersion() {
        AboutActivity a = TestUtil.start(AboutActivity.class, new Intent());
        assertEquals(a.getString(R.string.app_name), text(a, R.id.tv_name));
        assertEquals("版本号：1.0", text(a, R.id.tv_version));
    }

    /** Settings shows the words, opens the editor with type 2 and shows the saved words on resume. */
    @Test
    public void settingEditsWords() {
        RxSPTool.putString(app(), "words", "旧独白");
        // The controller is kept so the same SettingActivity can be paused and resumed after
        // editing.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = c.get();
        assertEquals("旧独白", text(a, R.id.tv_words));
        Intent i = tap(a.getWindow().getDecorView(), R.id.ll_words, EditTextActivity.class);
        assertEquals("2", i.getStringExtra("type"));
        // The editor is started with the exact intent settings sent, so it receives type "2" and
        // saves "words".
        EditTextActivity e = Robolectric.buildActivity(EditTextActivity.class, i).setup().get();
        type(e, R.id.et_name, "新独白");
        e.findViewById(R.id.tv_save).performClick();
        // Only a fresh onResume can show the new words, since the editor saved them while settings
        // stayed alive.
        c.pause().resume();
        assertEquals("新独白", text(a, R.id.tv_words));
    }

    private View personalTab() {
        home = TestUtil.start(HomeActivity.class, new Intent());
        home.findViewById(R.id.rb_personal).performClick();
        // Page 4 is the fifth pager page, matching rb_personal as the fifth tab; the click comes
        // first so that page's view is shown.
        return ((FragmentPagerAdapter) home.vp.getAdapter()).getItem(4).getView();
    }

    /** With the chooser open: camera, then uCrop, answered with a real cache file, which is returned. */
    private static File shootAndCrop(Activity a) throws Exception {
        // Must be called with the chooser already open, by a click on the avatar or the add
        // button.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof RxDialogChooseImage);
        // FileProvider caches the cache-dir root statically, but Robolectric gives each test a new one.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The clear comes before this click because the camera step is the first to use
        // FileProvider in this test.
        d.findViewById(R.id.tv_camera).performClick();
        ShadowActivity s = shadowOf(a);
        // Consumes the recorded camera start, so the next call returns the crop start.
        Intent camera = s.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera reply carries no data intent; the code under test must go on to uCrop on
        // RESULT_OK alone.
        s.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = s.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The file is created empty so the returned URI points at an existing file.
        File f = new File(a.getCacheDir(), "crop.jpeg");
        f.createNewFile();
        // uCrop delivers its output URI under EXTRA_OUTPUT_URI, which is where the code under test
        // reads the crop from.
        s.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(f)));
        return f;
    }

    /**
     * Clicks the view, takes the next started intent and checks its target class; returns the
     * intent so callers can check extras. If nothing was started, nextStarted's result has no
     * component to read and the test fails.
     */
    private static Intent tap(View root, int id, Class<?> screen) {
        root.findViewById(id).performClick();
        Intent i = TestUtil.nextStarted();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * EditText is a TextView subclass, so this also reads edit fields such as et_name.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * setText replaces the whole content, so each row starts from exactly the given string.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
