/*
 * Checks the screens that load their data over HTTP or from bundled JSON assets, along with the
 * favourites list and the meet-up screens. Most tests start an activity with one extra, wait with
 * TestUtil.idleUntil until the asynchronous data arrives, then compare texts with expected values
 * or with the same JSON assets read through LocalJsonUtils. List rows are inspected by asking the
 * adapter for a fresh row view, and taps go through performItemClick, after which started checks
 * which activity was launched next. Several tests end by restarting a screen inside
 * TestUtil.offline and waiting for its loading dialog to close. Login-gated actions are tried
 * first logged out, expecting LoginActivity, then after TestUtil.login.
 */
package com.garsavik.shuangse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garsavik.shuangse.activity.DetailActivity;
import com.garsavik.shuangse.activity.DrawDetailActivity;
import com.garsavik.shuangse.activity.DrawGodDetailActivity;
import com.garsavik.shuangse.activity.DrawSaveActivity;
import com.garsavik.shuangse.activity.DrawVideoPlayActivity;
import com.garsavik.shuangse.activity.FaceActivityDetailActivity;
import com.garsavik.shuangse.activity.FaceYueActivity;
import com.garsavik.shuangse.activity.FaceYueDetailActivity;
import com.garsavik.shuangse.activity.ImageActivity;
import com.garsavik.shuangse.activity.LoginActivity;
import com.garsavik.shuangse.activity.VideoPlayActivity;
import com.garsavik.shuangse.adapter.FaceGuangChangListAdapter;
import com.garsavik.shuangse.adapter.ImageAdapter2;
import com.garsavik.shuangse.bean.DrawListBean;
import com.garsavik.shuangse.bean.DrawVideoBean;
import com.garsavik.shuangse.bean.FaceGuangChangListBean;
import com.garsavik.shuangse.bean.FaceJingXuanListBean;
import com.garsavik.shuangse.bean.FaceTuiJianListBean;
import com.garsavik.shuangse.bean.FaceYueListBean;
import com.garsavik.shuangse.fragment.Fragment1;
import com.garsavik.shuangse.fragment.Fragment2;
import com.garsavik.shuangse.utils.LocalJsonUtils;
import com.garsavik.shuangse.view.RxDialogHello;
import com.garsavik.shuangse.view.RxDialogShare;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens fed by the stand-in server, the favourites and the meet-up screens. */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {

    /** Jobs 4, 5: album, 15 of 20 comments (page 1), image screen; no network. */
    @Test
    public void drawDetailShowsAlbumAndFirstCommentPage() throws IOException {
        // The album comes from the bundled asset and is passed whole as the serializable "bean"
        // extra.
        DrawListBean.DataBean.AlbumsBean album = album();
        DrawDetailActivity a = start(DrawDetailActivity.class, "bean", album);
        assertEquals(album.user.nickname, text(a, R.id.tv_name));
        assertEquals(album.title, text(a, R.id.tv_content));
        assertEquals(album.likes, text(a, R.id.tv_zan));
        assertEquals(album.comments, text(a, R.id.tv_words));
        // Comments load asynchronously, so the list is read only once its adapter is set.
        ListView list = loaded(a);
        assertEquals(15, list.getAdapter().getCount());
        assertEquals("铅笔推荐很实用，马上去买", row(list, 0, R.id.tv_content));
        a.findViewById(R.id.iv_image).performClick();
        Intent image = started(ImageActivity.class);
        assertEquals(album.url, image.getStringExtra("url"));
        // The image screen is started with the intent detail sent, so it receives the same "url".
        assertTrue(TestUtil.start(ImageActivity.class, image).findViewById(R.id.iv_image) instanceof ImageView);
        loadingClosesOffline(() -> start(DrawDetailActivity.class, "bean", album));
    }

    /** Job 4: commenting needs login and text. */
    @Test
    public void drawDetailCommentNeedsLoginAndText() {
        // Logged out, sending a comment starts login instead.
        start(DrawDetailActivity.class, "bean", album()).findViewById(R.id.tv_send).performClick();
        started(LoginActivity.class);
        TestUtil.login("13800000000");
        DrawDetailActivity a = start(DrawDetailActivity.class, "bean", album());
        EditText say = (EditText) a.findViewById(R.id.et_say);
        for (String s : new String[] {"", "   "}) {
            // Toasts are reset each round so the assertion sees only this attempt's toast.
            ShadowToast.reset();
            say.setText(s);
            a.findViewById(R.id.tv_send).performClick();
            assertEquals("留言不能为空哦~", ShadowToast.getTextOfLatestToast());
            // A refused comment stays in the box, spaces included.
            assertEquals(s, say.getText().toString());
        }
        say.setText("画得真好");
        a.findViewById(R.id.tv_send).performClick();
        // The box is cleared as soon as the comment is sent, before the reply arrives.
        assertEquals("", say.getText().toString());
        TestUtil.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()
                && ShadowToast.showedToast("留言成功，请静待审核留言内容哦~"));
        String sender = DrawDetailActivity.class.getName() + "$";
        // Waits until no thread is running code from a nested or anonymous class of
        // DrawDetailActivity (names starting with "DrawDetailActivity$"), so the background send
        // has ended before the test returns.
        TestUtil.idleUntil(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(sender)));
    }

    /** Job 6: plays the file; WeChat share without WeChat. */
    @Test
    public void drawVideoPlaysAndSharesToWeChat() {
        DrawVideoBean.DataBean.ListBean v = video();
        DrawVideoPlayActivity a = start(DrawVideoPlayActivity.class, "bean", v);
        // The player's current URL must be the bean's file field.
        assertEquals(v.file, ((JzvdStd) a.findViewById(R.id.videoplay)).jzDataSource.getCurrentUrl());
        a.findViewById(R.id.tv_share).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof RxDialogShare && d.isShowing());
        d.findViewById(R.id.tv_wx).performClick();
        // No WeChat app exists in the test environment, so the share reports it is missing and
        // closes the dialog.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
    }

    /** Jobs 6, 18: saving needs login, is kept, listed, played. */
    @Test
    public void drawVideoSaveNeedsLoginAndIsListed() {
        DrawVideoBean.DataBean.ListBean v = video();
        start(DrawVideoPlayActivity.class, "bean", v).findViewById(R.id.tv_save).performClick();
        started(LoginActivity.class);
        // Before anything is saved the favourites screen shows its empty panel.
        DrawSaveActivity none = TestUtil.start(DrawSaveActivity.class, new Intent());
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_no_info).getVisibility());
        assertEquals("您尚未收藏任何东西哦~", text(none, R.id.tv_no_info));
        TestUtil.login("13800000000");
        TextView save = (TextView) start(DrawVideoPlayActivity.class, "bean", v).findViewById(R.id.tv_save);
        save.performClick();
        assertSaved(save);
        // A fresh player screen for the same video also shows saved, so the save outlived the
        // screen that made it.
        assertSaved((TextView) start(DrawVideoPlayActivity.class, "bean", v).findViewById(R.id.tv_save));
        ListView list = (ListView) TestUtil.start(DrawSaveActivity.class, new Intent()).findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        // Tapping the only row must play the saved video's file.
        tap(list, 0);
        assertEquals(v.file, started(VideoPlayActivity.class).getStringExtra("url"));
    }

    /** Job 9: profile, 10 of 12 videos, tap plays; unknown id; no network. */
    @Test
    public void drawGodDetailShowsTeacherAndVideos() throws IOException {
        DrawGodDetailActivity a = start(DrawGodDetailActivity.class, "ID", "208");
        ListView list = loaded(a);
        assertEquals("王一画", text(a, R.id.tv_name));
        assertTrue(text(a, R.id.tv_desc).startsWith("美院素描专业毕业"));
        assertEquals(10, list.getAdapter().getCount());
        tap(list, 0);
        // Row 0 plays this teacher's first video URL.
        assertEquals("http://media.example.com/video/20801.mp4",
                started(VideoPlayActivity.class).getStringExtra("url"));
        start(DrawGodDetailActivity.class, "ID", "99999");
        // An unknown id gets this toast; it arrives asynchronously, hence the wait.
        TestUtil.idleUntil(() -> "请求数据频率过快".equals(ShadowToast.getTextOfLatestToast()));
        loadingClosesOffline(() -> start(DrawGodDetailActivity.class, "ID", "208"));
    }

    /** Job 10: plays "url", releases on pause. */
    @Test
    public void videoPlayPlaysUrlAndReleasesOnPause() {
        String url = video().file;
        ActivityController<VideoPlayActivity> c =
                Robolectric.buildActivity(VideoPlayActivity.class, new Intent().putExtra("url", url)).setup();
        JzvdStd p = (JzvdStd) c.get().findViewById(R.id.videoplay);
        assertEquals(url, p.jzDataSource.getCurrentUrl());
        // Setup registers this player as the current one; pausing the screen must release it and
        // return it to the normal state.
        assertTrue(p == Jzvd.CURRENT_JZVD);
        c.pause();
        assertNull(Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_NORMAL, p.state);
    }

    /** Job 23: the 20 newest of 25 draws; unknown code; no network. */
    @Test
    public void detailListsNewestTwentyDraws() throws IOException {
        DetailActivity a = TestUtil.start(DetailActivity.class,
                new Intent().putExtra("name", "双色球").putExtra("value", "ssq"));
        ListView list = loaded(a);
        assertEquals("双色球", text(a, R.id.tv_title_desc));
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("SSQ 第2026120期", row(list, 0, R.id.tv_expect));
        // Newest first: issues run down from 2026120 at row 0 to 2026101 at row 19, 20 rows in
        // all.
        assertEquals("SSQ 第2026101期", row(list, 19, R.id.tv_expect));
        // Started without "name", only an unknown code, which must end in the empty panel.
        DetailActivity b = start(DetailActivity.class, "value", "xyz");
        TestUtil.idleUntil(() -> b.findViewById(R.id.rl_no_info).getVisibility() == View.VISIBLE);
        assertEquals("暂时没有数据哦~~", text(b, R.id.tv_no_info));
        loadingClosesOffline(() -> start(DetailActivity.class, "value", "ssq"));
    }

    /** Job 24: each type; a tap passes the row id. */
    @Test
    public void faceYueListsEachTypeAndOpensDetail() {
        // Each name is both the screen title for type t + 1 and the asset file that holds its
        // rows.
        String[] names = {"约美食", "约K歌", "约电影", "约户外", "约旅行", "约其他"};
        for (int t = 0; t < names.length; t++) {
            FaceYueListBean.ResponseBean.ResultBean first =
                    asset(names[t] + ".json", FaceYueListBean.class).response.result.get(0);
            FaceYueActivity a = start(FaceYueActivity.class, "type", "" + (t + 1));
            assertEquals(names[t], text(a, R.id.tv_title_desc));
            ListView list = (ListView) a.findViewById(R.id.list_view);
            assertEquals(first.publishMember.nickname, row(list, 0, R.id.tv_name));
            tap(list, 0);
            // The row's numeric id is passed as a string extra "ID".
            assertEquals("" + first.id, started(FaceYueDetailActivity.class).getStringExtra("ID"));
        }
    }

    /** Job 25: appointment, fallbacks; accepting needs login; no network. */
    @Test
    public void faceYueDetailShowsAppointmentAndAccepts() throws IOException {
        // yue waits until the nickname shows, which means the appointment has loaded.
        FaceYueDetailActivity a = yue("3001", "画画的吃货");
        assertEquals("26岁", text(a, R.id.tv_age));
        assertEquals("杭州市西湖区南山路 湖畔餐厅", text(a, R.id.tv_addr));
        assertEquals("一起吃饭聊画画，顺便去看展", text(a, R.id.tv_words));
        // sexIcon reads the drawable's resource id from its shadow, so boy and gril icons can be
        // told apart.
        assertEquals(R.mipmap.boy, sexIcon(a));
        a.findViewById(R.id.tv_go).performClick();
        started(LoginActivity.class);
        // Logged out, accepting starts login and also closes the appointment screen.
        assertTrue(a.isFinishing());
        TestUtil.login("13800000000");
        FaceYueDetailActivity b = yue("3002", "甜品师小林");
        // Appointment 3002 must show these fallback texts for address and words.
        assertEquals("上海", text(b, R.id.tv_addr));
        assertEquals("线下约，交朋友~", text(b, R.id.tv_words));
        assertEquals(R.mipmap.gril, sexIcon(b));
        b.findViewById(R.id.tv_go).performClick();
        assertEquals("已告知对方您的应约要求，请等待对方回应", ShadowToast.getTextOfLatestToast());
        // Logged in, accepting starts no screen; it only shows the toast and closes.
        assertNull(TestUtil.nextStarted());
        assertTrue(b.isFinishing());
        loadingClosesOffline(() -> start(FaceYueDetailActivity.class, "ID", "3001"));
    }

    /** Job 26: 501 text and dial, closed at 1; 502 image; no network. */
    @Test
    public void faceActivityDetailShowsEventAndDials() throws IOException {
        FaceActivityDetailActivity a = event("501", 0);
        TestUtil.idleUntil(() -> "西湖周末写生会".equals(text(a, R.id.tv_title)));
        assertEquals("12 / 30人已报名", text(a, R.id.tv_num));
        assertTrue(text(a, R.id.tv_desc).startsWith("带上画板和颜料"));
        TextView go = (TextView) a.findViewById(R.id.tv_go);
        assertTrue(go.isEnabled());
        // findViewById on a view returns the view itself when the id matches, so str can read go
        // directly.
        assertEquals("立即报名", str(go, R.id.tv_go));
        go.performClick();
        Intent dial = TestUtil.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000501", dial.getDataString());
        // Position 1 must show the same event closed: the button disabled with the closed text.
        go = (TextView) event("501", 1).findViewById(R.id.tv_go);
        assertFalse(go.isEnabled());
        assertEquals("报名已截止", str(go, R.id.tv_go));
        FaceActivityDetailActivity b = event("502", 0);
        // Event 502 must hide the text description and show the image one.
        TestUtil.idleUntil(() -> b.findViewById(R.id.tv_desc).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, b.findViewById(R.id.iv_desc).getVisibility());
        loadingClosesOffline(() -> event("501", 0));
    }

    /** Job 27: people; a tap needs login, then greets. */
    @Test
    public void fragment1ListsPeopleAndGreets() {
        List<FaceTuiJianListBean.ResponseBean.ResultBean> people =
                asset("\u9762\u5bf9\u9762\u63a8\u8350.json", FaceTuiJianListBean.class).response.result;
        ListView list = (ListView) host(new Fragment1()).findViewById(R.id.list_view);
        assertEquals(people.size(), list.getAdapter().getCount());
        assertEquals(people.get(0).nickname, row(list, 0, R.id.tv_name));
        tap(list, 0);
        started(LoginActivity.class);
        TestUtil.login("13800000000");
        // A fresh fragment is hosted after login so the gate is checked again.
        greet((ListView) host(new Fragment1()).findViewById(R.id.list_view), people.get(0).nickname);
    }

    /** Job 28: four lists, each with its own group. */
    @Test
    public void fragment2ListsFourGroupsAndGreets() {
        List<FaceJingXuanListBean.ResponseBean.ResultBean> groups =
                asset("\u9762\u5bf9\u9762\u7cbe\u9009.json", FaceJingXuanListBean.class).response.result;
        // The four list ids follow the group order in the asset, so list i must show group i.
        int[] ids = {R.id.list_view, R.id.list_view2, R.id.list_view3, R.id.list_view4};
        View root = host(new Fragment2());
        for (int i = 0; i < 4; i++) {
            ListView list = (ListView) root.findViewById(ids[i]);
            assertEquals(groups.get(i).list.size(), list.getAdapter().getCount());
            assertEquals(groups.get(i).list.get(0).nickname, row(list, 0, R.id.tv_name));
            tap(list, 0);
            started(LoginActivity.class);
        }
        TestUtil.login("13800000000");
        root = host(new Fragment2());
        for (int i = 0; i < 4; i++) {
            greet((ListView) root.findViewById(ids[i]), groups.get(i).list.get(0).nickname);
        }
    }

    /** Job 29: a post row and its image grid; null list; the list bean serializes. */
    @Test
    public void faceGuangChangRowShowsPostAndImages() throws IOException {
        FaceGuangChangListBean.ResultBean b = new FaceGuangChangListBean.ResultBean();
        b.nickname = "画友";
        b.content = "今天画了水彩";
        b.likeNumber = "12";
        b.commentNumber = "3";
        b.images = Arrays.asList("http://media.example.com/1.jpg", "http://media.example.com/2.jpg");
        Context c = RuntimeEnvironment.getApplication();
        // With no recycled view, getView inflates a new row for position 0.
        View v = new FaceGuangChangListAdapter(c, Collections.singletonList(b)).getView(0, null, null);
        assertEquals("画友", str(v, R.id.tv_name));
        assertEquals("今天画了水彩", str(v, R.id.tv_content));
        // Counts are shown with their suffixes, so "12" becomes 12个赞 and "3" becomes 3个评论.
        assertEquals("12个赞", str(v, R.id.tv_zan));
        assertEquals("3个评论", str(v, R.id.tv_lun));
        GridView grid = (GridView) v.findViewById(R.id.grid_view);
        assertTrue(grid.getAdapter() instanceof ImageAdapter2);
        assertEquals(2, grid.getAdapter().getCount());
        // A null list must give a count of 0.
        assertEquals(0, new FaceGuangChangListAdapter(c, null).getCount());
        FaceGuangChangListBean list = new FaceGuangChangListBean();
        list.result = Collections.singletonList(b);
        // ObjectOutputStream throws if the list bean or any nested object is not serializable, so
        // reaching the end is the check.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(list);
    }

    /**
     * Reads the named JSON file from the app's assets and maps it onto the given bean class.
     */
    private static <T> T asset(String name, Class<T> type) {
        return LocalJsonUtils.JsonToObject(LocalJsonUtils.getJson(RuntimeEnvironment.getApplication(), name), type);
    }

    /**
     * Puts one serializable extra; String values such as ids use this overload too.
     */
    private static <T extends Activity> T start(Class<T> type, String key, Serializable value) {
        return TestUtil.start(type, new Intent().putExtra(key, value));
    }

    private static DrawListBean.DataBean.AlbumsBean album() {
        // The first album in the tools asset.
        return asset("画工具.json", DrawListBean.class).data.albums.get(0);
    }

    private static DrawVideoBean.DataBean.ListBean video() {
        // The first video in the full-commentary asset.
        return asset("画完整解说.json", DrawVideoBean.class).data.list.get(0);
    }

    private static FaceYueDetailActivity yue(String id, String name) {
        FaceYueDetailActivity a = start(FaceYueDetailActivity.class, "ID", id);
        // The nickname appearing is the sign that the detail has loaded.
        TestUtil.idleUntil(() -> name.equals(text(a, R.id.tv_name)));
        return a;
    }

    private static FaceActivityDetailActivity event(String id, int position) {
        // The int position is sent alongside the string id.
        return TestUtil.start(FaceActivityDetailActivity.class,
                new Intent().putExtra("ID", id).putExtra("position", position));
    }

    private static int sexIcon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return str(a.getWindow().getDecorView(), id);
    }

    private static String str(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the adapter is set, which happens only after the data has loaded.
     */
    private static ListView loaded(Activity a) {
        ListView list = (ListView) a.findViewById(R.id.list_view);
        TestUtil.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static String row(ListView list, int pos, int id) {
        // Builds a new row view for pos with the list as parent and reads one text from it.
        return str(list.getAdapter().getView(pos, null, list), id);
    }

    private static void tap(ListView list, int pos) {
        // Uses pos as both the position and the row id.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    }

    private static Intent started(Class<?> type) {
        // Takes the next started intent, so each call consumes one launch.
        Intent next = TestUtil.nextStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts a screen with no network; its loading dialog closes once the request has failed. */
    private static void loadingClosesOffline(Runnable start) throws IOException {
        TestUtil.offline(() -> {
            start.run();
            // Taken right after starting, the latest dialog is the screen's loading dialog.
            Dialog loading = ShadowDialog.getLatestDialog();
            TestUtil.idleUntil(() -> !loading.isShowing());
        });
    }

    private static void assertSaved(TextView save) {
        assertEquals("已收藏", str(save, R.id.tv_save));
        // A saved item is marked and the button disabled so it cannot be saved twice.
        assertFalse(save.isEnabled());
    }

    private static View host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when it is
        // returned.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    private static void greet(ListView list, String name) {
        // Cleared first so the final assertion sees only the toast from this greeting.
        ShadowToast.reset();
        tap(list, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof RxDialogHello && d.isShowing());
        assertEquals(name, str(d.getWindow().getDecorView(), R.id.tv_content));
        // The first button closes the dialog and sends the greeting.
        d.findViewById(R.id.tv_1).performClick();
        assertFalse(d.isShowing());
        assertEquals("\u62db\u547c\u53d1\u9001\u6210\u529f", ShadowToast.getTextOfLatestToast());
    }
}
