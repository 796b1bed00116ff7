// Stand-in for esafirm's Image (com.esafirm.android:image-picker, not served): a picked item's file path.
package com.esafirm.imagepicker.model;

public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
