// Stands in for com.youth.banner.Banner (youth Banner 1.x): a ViewPager with one page per item of
// the list it is given. The image loader makes and fills each page; while started with auto play
// on (the default) it moves to the next page every delay, wrapping round to the first.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;

    private final ViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private final BannerPagerAdapter adapter = new BannerPagerAdapter();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private boolean autoPlay = true;
    private boolean started;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = pages.size();
            if (count > 1) {
                // When the last page is reached, this stub scrolls smoothly back across every page
                // to the first, and a manual swipe never wraps. The library's Banner keeps extra
                // edge pages so it loops forward in both cases. The library also pauses auto play
                // while the banner is touched, which this stub never does.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(adapter);
        // Only the pager is added, so no indicator dots or titles appear. The library's Banner
        // draws a circle indicator by default.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages for the current list and starts auto play if it is on. */
    public Banner start() {
        started = true;
        buildPages();
        startAutoPlay();
        return this;
    }

    /** Replaces the list and shows it from the first page. */
    public void update(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        start();
    }

    @SuppressWarnings("unchecked")
    private void buildPages() {
        pages.clear();
        if (imageLoader != null) {
            Context context = getContext();
            for (int i = 0; i < images.size(); i++) {
                View page = imageLoader.createImageView(context);
                imageLoader.displayImage(context, images.get(i), page);
                final int position = i;
                page.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                });
                pages.add(page);
            }
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    private void startAutoPlay() {
        removeCallbacks(nextPage);
        if (started && autoPlay && pages.size() > 1) {
            postDelayed(nextPage, DELAY_TIME);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt on every update, so every old page is gone.
            return POSITION_NONE;
        }
    }
}
