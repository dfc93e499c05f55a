/*
 * Adapts the banner slider's image loading to Picasso: each loadImage call starts an asynchronous
 * fetch of the URL into the view, through one Picasso instance built per service.
 */
package com.e.tigergame.Utility;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

/**
 * Loads the slider's images with Picasso.
 */
public class PicassoImageLoadingService implements ImageLoadingService {

    private final Picasso picasso;

    public PicassoImageLoadingService(Context context) {
        picasso = new Picasso.Builder(context).build();
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        picasso.load(url).into(imageView);
    }
}
