/*
 * Feeds the banner slider one image URL per slide, in list order. The context argument is not
 * kept.
 */
package com.e.tigergame.Adapter;

import android.content.Context;

import java.util.ArrayList;

import ss.com.bannerslider.ImageSlideViewHolder;
import ss.com.bannerslider.adapters.SliderAdapter;

/**
 * Home's banner slides: one image URL a slide.
 */
public class MainSliderAdapter extends SliderAdapter {

    /**
     * This is the caller's list itself, not a copy, so the slide count follows it.
     */
    private final ArrayList<String> imagelist;

    public MainSliderAdapter(Context context, ArrayList<String> imagelist) {
        this.imagelist = imagelist;
    }

    @Override
    public int getItemCount() {
        return imagelist.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        imageSlideViewHolder.bindImageSlide(imagelist.get(position));
    }
}
