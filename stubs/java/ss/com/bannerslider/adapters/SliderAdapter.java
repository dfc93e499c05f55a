// Stand-in for the banner-slider library (ss.com.bannerslider), which no registry here serves:
// what the slider asks of its adapter.
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.ImageSlideViewHolder;

public abstract class SliderAdapter {

    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}
