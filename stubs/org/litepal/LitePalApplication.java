/** Stand-in for LitePal's LitePalApplication (org.litepal), written for this project: keeps the Context the database opens from. */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    /**
     * Gives null before onCreate; LitePal's throws.
     */
    public static Context getContext() {
        return sContext;
    }
}
