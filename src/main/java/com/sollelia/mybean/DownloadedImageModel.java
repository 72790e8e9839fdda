/*
 * Holds a saved card's id, name, file path and bitmap, all set once by the constructor; only the
 * path can be read back.
 */
package com.sollelia.mybean;

import android.graphics.Bitmap;

/**
 * A saved card in the QuoteMaker folder.
 */
public class DownloadedImageModel {
    private String id;
    private String name;
    private String image_path;
    private Bitmap bitmap;

    public DownloadedImageModel(String id, String name, String image_path, Bitmap bitmap) {
        this.id = id;
        this.name = name;
        this.image_path = image_path;
        this.bitmap = bitmap;
    }

    public String getImage_path() {
        return image_path;
    }
}
