// Stand-in for esafirm's ImagePicker (com.esafirm.android:image-picker, not served): starts the system
// picker (ACTION_PICK on the media store, with a camera choice when asked) and reads the picked item
// back as an Image with its file path.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.esafirm.imagepicker.model.Image;

public class ImagePicker {
    private static final int RC_IMAGE_PICKER = 553;
    /** getFirstImageOrNull gets no context, so the picked URI is resolved through this one. */
    private static Context appContext;
    private final Activity activity;
    private boolean onlyVideo;
    private boolean showCamera;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new ImagePicker(activity);
    }

    /** ACTION_PICK hands back one item, so single selection needs nothing more. */
    public ImagePicker single() {
        return this;
    }

    public ImagePicker onlyVideo(boolean onlyVideo) {
        this.onlyVideo = onlyVideo;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** The system picker returns as soon as a choice is made, which is what ReturnMode.ALL asks for. */
    public ImagePicker returnMode(ReturnMode returnMode) {
        return this;
    }

    /** A photo taken with the camera choice comes back without a URI, so only a recorded video is read back. */
    public void start() {
        Intent intent = new Intent(Intent.ACTION_PICK, onlyVideo
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (showCamera) {
            Intent camera = new Intent(onlyVideo ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            intent = Intent.createChooser(intent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        activity.startActivityForResult(intent, RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    public static Image getFirstImageOrNull(Intent data) {
        Uri uri = data.getData();
        if (uri == null) return null;
        try (Cursor cursor = appContext.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? new Image(cursor.getString(0)) : null;
        }
    }
}
