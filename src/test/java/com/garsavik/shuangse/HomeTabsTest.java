/*
 * Robolectric tests that start HomeActivity again before each test and drive it through its five
 * tabs. page reads a tab's root view through the pager's FragmentPagerAdapter. tap fakes an item
 * click on an adapter view, and next checks the target class of the last started intent before its
 * extras are read. Many expected values are parsed from bundled JSON assets with LocalJsonUtils,
 * so they follow the asset content. Others, such as askid and teacher IDs, are written into the
 * tests.
 */
package com.garsavik.shuangse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garsavik.shuangse.activity.DrawDetailActivity;
import com.garsavik.shuangse.activity.DrawGodDetailActivity;
import com.garsavik.shuangse.activity.DrawListActivity;
import com.garsavik.shuangse.activity.DrawVideoPlayActivity;
import com.garsavik.shuangse.activity.HomeActivity;
import com.garsavik.shuangse.activity.StringActivity;
import com.garsavik.shuangse.bean.DrawListBean;
import com.garsavik.shuangse.bean.DrawNewsLIstBean;
import com.garsavik.shuangse.bean.DrawVideoBean;
import com.garsavik.shuangse.utils.LocalJsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen's tabs and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Set again before every test, so a tab choice in one test never carries over to the next.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        home = TestUtil.start(HomeActivity.class, new Intent());
    }

    private View page(int i) {
        // This works only if getItem returns the fragment instance the pager already shows. A
        // newly created fragment would have no view yet.
        return ((FragmentPagerAdapter) home.vp.getAdapter()).getItem(i).getView();
    }

    private static void tap(AdapterView<?> list, int pos) {
        // The row view is built fresh from the adapter instead of taken from the list, and the
        // position is also passed as the id.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    }

    private static Intent next(Class<?> type) {
        Intent intent = TestUtil.nextStarted();
        // The target class is checked first, so a wrong screen fails here instead of with a cast
        // error on the extras.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static DrawListBean.DataBean.AlbumsBean album(Intent intent) {
        // Both album and video read the Serializable extra under the key bean; only the cast
        // differs.
        return (DrawListBean.DataBean.AlbumsBean) intent.getSerializableExtra("bean");
    }

    private static DrawVideoBean.DataBean.ListBean video(Intent intent) {
        return (DrawVideoBean.DataBean.ListBean) intent.getSerializableExtra("bean");
    }

    /** The radio buttons pick the page, a swipe does not, and back must be pressed twice. */
    @Test
    public void tabsSwitchByRadioButtonsOnlyAndBackTwiceExits() {
        int[] buttons = {R.id.rb_personal, R.id.rb_part_time_job, R.id.rb_fourth, R.id.rb_message,
                R.id.rb_home};
        // Each button's expected page, in the same order: personal 4, part_time_job 1, fourth 3,
        // message 2, home 0. The home button is last, so the swipe starts from page 0.
        int[] pages = {4, 1, 3, 2, 0};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(pages[i], home.vp.getCurrentItem());
        }
        long t = SystemClock.uptimeMillis();
        // A leftward drag from x 400 to x 0 in 20px steps. The move at x 380 is stamped t+20 and
        // the one at x 20 is stamped t+380, and the up event follows at t+410. A working pager
        // would turn to page 1, so with swiping off the page must stay 0.
        home.vp.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        for (int x = 380; x > 0; x -= 20) {
            home.vp.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - x, MotionEvent.ACTION_MOVE, x, 300,
                    0));
        }
        home.vp.dispatchTouchEvent(MotionEvent.obtain(t, t + 410, MotionEvent.ACTION_UP, 0, 300, 0));
        TestUtil.idleUntil(() -> true);
        assertEquals(0, home.vp.getCurrentItem());

        // The first back press only shows the toast and keeps the activity. The second, pressed
        // right after, finishes it.
        home.onBackPressed();
        assertEquals("再按一次离开", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The home tab's strip, album list and all 21 tiles open their screens. */
    @Test
    public void homeTabOpensVideoAlbumAndTiles() {
        View v = page(0);
        // Position 1 of the strip must open the player with the video at index 1 of that asset's
        // list.
        tap((AdapterView<?>) v.findViewById(R.id.hlist_view), 1);
        String json = LocalJsonUtils.getJson(home, "画完整解说.json");
        assertEquals(LocalJsonUtils.JsonToObject(json, DrawVideoBean.class).data.list.get(1).video_name,
                video(next(DrawVideoPlayActivity.class)).video_name);
        tap((AdapterView<?>) v.findViewById(R.id.list_view), 2);
        // Row 2 of the album list must carry askid 90003, a value written into the test.
        assertEquals("90003", album(next(DrawDetailActivity.class)).askid);

        // Tiles 1–4 open a teacher with these IDs in order. Tiles 5–21 open a list whose type is
        // n−4, so tile 5 gives type 1 and tile 21 gives 17.
        String[] ids = {"208", "273", "21", "41"};
        for (int n = 1; n <= 21; n++) {
            // Each tile's id is looked up by name, ll_home_1 to ll_home_21, so the loop needs no
            // separate R field per tile.
            v.findViewById(home.getResources().getIdentifier("ll_home_" + n, "id",
                    home.getPackageName())).performClick();
            if (n <= 4) {
                assertEquals(ids[n - 1], next(DrawGodDetailActivity.class).getStringExtra("ID"));
            } else {
                assertEquals(String.valueOf(n - 4), next(DrawListActivity.class).getStringExtra("type"));
            }
        }
    }

    /** A tile's list shows its category's albums, and a row opens that album. */
    @Test
    public void drawListFromTileOpensAlbum() {
        page(0).findViewById(R.id.ll_home_5).performClick();
        // The intent that tile 5 started is used to start a real DrawListActivity, so the list is
        // built from type 1.
        DrawListActivity list = TestUtil.start(DrawListActivity.class, TestUtil.nextStarted());
        AdapterView<?> rows = (AdapterView<?>) list.findViewById(R.id.list_view);
        // That category must hold two albums, and row 1 must carry askid 90012.
        assertEquals(2, rows.getAdapter().getCount());
        tap(rows, 1);
        assertEquals("90012", album(next(DrawDetailActivity.class)).askid);
    }

    /** Every type 1..17 gets its own title and the albums of its own file. */
    @Test
    public void drawListTypeSelectsTitleAndFile() {
        // files gives each type's asset name, read as 画<name>.json. titles differs from files at
        // types 1–4 and 16, so a title taken from the file name would fail.
        String[] files = "圆珠笔 彩铅 马克笔 工笔 水彩 素描 水粉 简笔 手绘 漫画 油画 涂鸦 插画 速写 白描 电脑 国画"
                .split(" ");
        String[] titles = "圆珠笔画 彩铅画 马克笔画 工笔画 水彩 素描 水粉 简笔 手绘 漫画 油画 涂鸦 插画 速写 白描 电绘 国画"
                .split(" ");
        for (int n = 1; n <= 17; n++) {
            // Each type starts its own activity with type as a string extra, for example "3" for
            // the third list.
            DrawListActivity list = TestUtil.start(DrawListActivity.class,
                    new Intent().putExtra("type", String.valueOf(n)));
            assertEquals(titles[n - 1], ((TextView) list.findViewById(R.id.tv_title_desc)).getText().toString());
            String json = LocalJsonUtils.getJson(list, "画" + files[n - 1] + ".json");
            // Only the first album's title is compared, as a check that the right file was loaded.
            Object first = ((AdapterView<?>) list.findViewById(R.id.list_view)).getAdapter().getItem(0);
            assertEquals(LocalJsonUtils.JsonToObject(json, DrawListBean.class).data.albums.get(0).title,
                    ((DrawListBean.DataBean.AlbumsBean) first).title);
        }
    }

    /** Each of rb_1..rb_8 loads its own file into the grid, and a grid item plays that video. */
    @Test
    public void videoTabRadioButtonsLoadListsAndTapPlays() {
        home.findViewById(R.id.rb_part_time_job).performClick();
        View v = page(1);
        String[] files = "耳朵里的美术馆 素描头像 素描静物 色彩静物 人物速写 石膏头像 素描几何体 色彩头像".split(" ");
        // Going from rb_8 down to rb_1, each click moves away from a different list, so a grid
        // that kept the previous data would fail. rb_k reads files[k-1].
        for (int k = 8; k >= 1; k--) {
            v.findViewById(home.getResources().getIdentifier("rb_" + k, "id", home.getPackageName()))
                    .performClick();
            // The first video shown in the grid must match the first entry of that button's asset.
            assertEquals(firstVideo("画" + files[k - 1] + ".json"), shownVideo(v, 0));
        }
        // After rb_3, the player opened from grid item 1 must get the same video the grid shows at
        // that position.
        v.findViewById(R.id.rb_3).performClick();
        tap((AdapterView<?>) v.findViewById(R.id.grid_view), 1);
        assertEquals(shownVideo(v, 1), video(next(DrawVideoPlayActivity.class)).video_name);
    }

    private String firstVideo(String file) {
        String json = LocalJsonUtils.getJson(home, file);
        return LocalJsonUtils.JsonToObject(json, DrawVideoBean.class).data.list.get(0).video_name;
    }

    private static String shownVideo(View page, int pos) {
        AdapterView<?> grid = (AdapterView<?>) page.findViewById(R.id.grid_view);
        // The cast requires the grid adapter's items to be the video beans themselves.
        return ((DrawVideoBean.DataBean.ListBean) grid.getAdapter().getItem(pos)).video_name;
    }

    /** The teacher grid lists the five teachers; a tap opens the teacher by user_id. */
    @Test
    public void teacherTabOpensTeacherById() {
        home.findViewById(R.id.rb_message).performClick();
        AdapterView<?> grid = (AdapterView<?>) page(2).findViewById(R.id.grid_view);
        // The grid must hold five teachers, and the fifth, at position 4, must open the teacher
        // with ID 56.
        assertEquals(5, grid.getAdapter().getCount());
        tap(grid, 4);
        assertEquals("56", next(DrawGodDetailActivity.class).getStringExtra("ID"));
    }

    /** An article tap opens StringActivity, which shows the article's description. */
    @Test
    public void articleTabOpensArticleText() {
        home.findViewById(R.id.rb_fourth).performClick();
        tap((AdapterView<?>) page(3).findViewById(R.id.list_view), 1);
        // Entry 1's description in this asset is the text the article screen must receive.
        String json = LocalJsonUtils.getJson(home, "\u753b\u62a5.json");
        String text = LocalJsonUtils.JsonToObject(json, DrawNewsLIstBean.class).data.articles.get(1).description;
        Intent intent = next(StringActivity.class);
        // The text is checked twice: first as the content extra of the intent, then as what
        // StringActivity shows when started with that intent.
        assertEquals(text, intent.getStringExtra("content"));
        StringActivity screen = TestUtil.start(StringActivity.class, intent);
        assertEquals(text, ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
    }
}
