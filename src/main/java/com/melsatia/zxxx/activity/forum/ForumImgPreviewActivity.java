/*
 * Shows a list of image addresses from the intent as full-screen pages in a ViewPager, starting at
 * a chosen page. The pager adapter builds one ImageView per page and loads it with Glide. A
 * page-change listener and one direct call after the start page is set keep the title showing the
 * current index.
 */
package com.melsatia.zxxx.activity.forum;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子图片大图预览：extra "previewSelectList" 为图片地址，从 "position" 那张开始，标题显示“第几张/共几张”。
 */
public class ForumImgPreviewActivity extends BaseActivity {
    /**
     * Never null after initData, because a missing extra becomes an empty list; the adapter count
     * and the title both read it.
     */
    private List<String> mImages;

    @Override
    public void initView() {
        setContentView(R.layout.activity_forum_img_preview);
    }

    @Override
    public void initData() {
        ArrayList<String> list = getIntent().getStringArrayListExtra("previewSelectList");
        // With no extra, the pager has zero pages and showIndex sets an empty title instead of a
        // count.
        mImages = list == null ? new ArrayList<>() : list;
        int position = getIntent().getIntExtra("position", 0);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key returned by instantiateItem is the ImageView itself, so a page matches
                // only its own view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a fresh ImageView scaled to fit. The view is both added to the
                // container and returned as the page key.
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mActivity).load(mImages.get(position)).into(imageView);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same ImageView that instantiateItem added, so pages scrolled far
                // away do not stay in the container.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The jump is made without animation. ViewPager keeps the index inside 0..count-1, so an
        // out-of-range "position" extra still lands on a real page.
        viewPager.setCurrentItem(position, false);
        // setCurrentItem reports a selection only when the page actually changes. A start at page
        // 0 would leave the title unset without this direct call, which reads back the page the
        // pager settled on.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Turns the zero-based index into one-based text. For example, position 2 with five images
        // gives "3/5".
        setTitle(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }
}
