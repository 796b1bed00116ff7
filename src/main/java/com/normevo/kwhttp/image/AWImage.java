/*
 * Shared singleton that loads an image URL into an ImageView through Glide.
 */
package com.normevo.kwhttp.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载,交给 Glide 处理缓存和生命周期
 */
public class AWImage {

    private static final AWImage INSTANCE = new AWImage();

    public static AWImage getInstance() {
        return INSTANCE;
    }

    public void show(String url, ImageView imageView) {
        // Glide.with(imageView) ties the request to the view and its host, so Glide drops the load
        // when that host goes away.
        Glide.with(imageView).load(url).into(imageView);
    }
}
