// Stand-in for the banner-slider library (ss.com.bannerslider), which no registry here serves:
// the view of one slide, filled by the adapter through the slider's ImageLoadingService.
package ss.com.bannerslider;

import android.widget.ImageView;

public class ImageSlideViewHolder {

    final ImageView imageView;

    ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(String url) {
        Slider.imageLoadingService.loadImage(url, imageView);
    }
}
