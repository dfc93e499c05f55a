// Stand-in for the banner-slider library (ss.com.bannerslider), which no registry here serves:
// shows one slide at a time from its adapter and moves to the next one every interval.
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;

/**
 * One ImageView rebound per slide; the library's Slider pages a RecyclerView.
 */
public class Slider extends FrameLayout {

    static ImageLoadingService imageLoadingService;
    private final ImageSlideViewHolder holder;
    private SliderAdapter adapter;
    private int interval, selected;
    private boolean loopSlides = true;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getItemCount();
            if (selected + 1 < count || loopSlides) {
                setSelectedSlide((selected + 1) % count);
            }
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder = new ImageSlideViewHolder(imageView);
    }

    public static void init(ImageLoadingService imageLoadingService) {
        Slider.imageLoadingService = imageLoadingService;
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        setSelectedSlide(0);
    }

    public void setSelectedSlide(int position) {
        removeCallbacks(next);
        selected = position;
        adapter.onBindImageSlide(position, holder);
        if (interval > 0) {
            postDelayed(next, interval);
        }
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLoopSlides(boolean loopSlides) {
        this.loopSlides = loopSlides;
    }
}
