/*
 * Drives the app the way a user would and records what each main tab looks like. It resolves the
 * launcher activity from the package manager rather than naming a class, then starts it with that
 * same intent. It clicks through the bottom tabs in order, and for each one gathers the visible
 * texts of the shown page and of the tab bar, and saves a screenshot.
 */
package com.garsavik.shuangse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part: starts the launcher activity that the manifest names, shows each bottom tab,
 * prints its texts and writes a PNG of it to target/screens/. Run with mvn test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class Launch {

    /**
     * Order matters: index i is both the tab clicked and the pager page read, so the i-th button
     * must switch to page i.
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_part_time_job, R.id.rb_message,
            R.id.rb_fourth, R.id.rb_personal};

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher match; an empty result throws, failing the run before anything
        // is drawn.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name)
                .asSubclass(Activity.class);
        // Sets the explicit component on the intent so the activity sees the same intent it would
        // get from the launcher.
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < TABS.length; i++) {
            activity.findViewById(TABS[i]).performClick();
            // Advances the paused main looper by two seconds so delayed posts and page changes
            // settle before reading views.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            ViewPager pager = (ViewPager) activity.findViewById(R.id.vp);
            // Reads page i's view from the pager's adapter, relying on the pager order matching
            // TABS.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            StringBuilder texts = new StringBuilder();
            collect(page, texts);
            // The parent of rb_home is the tab bar, so its labels are printed after the page's
            // texts.
            collect((View) activity.findViewById(R.id.rb_home).getParent(), texts);
            System.out.println("Tab " + (i + 1) + ":" + texts);
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing the decor view draws the whole window; the class's native graphics mode
            // makes the bitmap hold real pixels.
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "tab" + (i + 1) + ".png"))) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Walks the tree depth first, appending each non-empty TextView text (buttons and edit fields
     * included) as " [text]"; an invisible or gone view is skipped with all its children.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
