/*
 * Starts picture requests and turns their results into file paths. The open methods launch the
 * camera or the gallery with startActivityForResult, from an Activity or a Fragment, so the result
 * returns to that caller. The camera path first creates an empty cache file and stores its content
 * URI in the static imageUriFromCamera, where a result handler can read it. getImageAbsolutePath
 * then turns a file or content URI into a path.
 */
package com.garsavik.shuangse.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Starts the camera or the gallery for a picture and turns picture URIs into file paths.
 */
public class RxPhotoTool {

    /**
     * Request codes that the caller's onActivityResult compares to tell camera, gallery and crop
     * results apart.
     */
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;
    public static final int CROP_IMAGE = 5003;
    /**
     * Static, so it holds only the most recent camera request's URI. A second request made before
     * the first result arrives overwrites it.
     */
    public static Uri imageUriFromCamera;
    public static Uri cropImageUri;

    public static void openCameraImage(Activity activity) {
        activity.startActivityForResult(cameraIntent(activity), GET_IMAGE_BY_CAMERA);
    }

    public static void openCameraImage(Fragment fragment) {
        // Starting from the Fragment sends the result to the Fragment's onActivityResult, while
        // the image file still goes under the host activity's cache directory.
        fragment.startActivityForResult(cameraIntent(fragment.getActivity()), GET_IMAGE_BY_CAMERA);
    }

    public static void openLocalImage(Activity activity) {
        activity.startActivityForResult(pickIntent(), GET_IMAGE_FROM_PHONE);
    }

    public static void openLocalImage(Fragment fragment) {
        fragment.startActivityForResult(pickIntent(), GET_IMAGE_FROM_PHONE);
    }

    /** Camera intent writing into a new cache file, whose URI is kept in imageUriFromCamera. */
    private static Intent cameraIntent(Context context) {
        // The millisecond timestamp gives each capture its own name, IMG_<millis>.jpg, in the app
        // cache directory.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            // A creation failure is only printed, and the URI below is built either way.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The authority must match the FileProvider this app declares, and that provider's paths
        // must cover the cache directory, or getUriForFile throws.
        imageUriFromCamera = FileProvider.getUriForFile(context, "com.garsavik.shuangse.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        // The write grant lets the camera app write through a content URI it could not otherwise
        // open.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    private static Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Picks from external image media, and the returned data is the chosen image's content
        // URI.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /** File path of a file or content URI, or null when it has none. */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already carries its path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            // For content URIs the DATA column is queried. A path comes back only when the
            // provider has that column and a first row; otherwise the index is -1 or the cursor is
            // empty, and null is returned.
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0 && cursor.moveToFirst()) {
                        return cursor.getString(index);
                    }
                } finally {
                    // finally closes the cursor on the early return too.
                    cursor.close();
                }
            }
        }
        // Reached for a null cursor, an unknown scheme, or a content row with no path.
        return null;
    }
}
