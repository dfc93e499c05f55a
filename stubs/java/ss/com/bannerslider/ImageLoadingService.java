// Stand-in for the banner-slider library (ss.com.bannerslider), which no registry here serves:
// how the slider loads an image URL into a slide's view.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);
}
