/** Stand-in for NavigationTabBar (devlight.io.library.ntb), written for this project: a plain View. */
package devlight.io.library.ntb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike the library's bar, which draws its tab models.
 */
public class NavigationTabBar extends View {

    public NavigationTabBar(Context context) {
        super(context);
    }

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
