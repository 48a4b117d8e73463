/*
 * Holds the app's custom permission name as a string constant.
 */
package com.garsavik.shuangse;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.garsavik.shuangse.permission.JPUSH_MESSAGE";
    }
}
