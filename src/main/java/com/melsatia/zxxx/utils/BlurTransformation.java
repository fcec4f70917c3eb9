/*
 * Glide bitmap transformation that blurs an image at its own size. The source is drawn into a
 * pooled ARGB_8888 bitmap, its pixels are read into an int array, and three rounds of a
 * sliding-window box blur are applied: a horizontal pass into a scratch array, then a vertical
 * pass back. The cache key, equals and hashCode all depend on radius, so Glide keeps a separate
 * cached result for each radius.
 */
package com.melsatia.zxxx.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide 模糊变换：对图片像素做三次盒式模糊（近似高斯模糊），radius 为模糊半径（像素）。
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * Combined with radius in both the disk cache key and hashCode; changing it stops earlier
     * disk-cached results from matching.
     */
    private static final String ID = "com.melsatia.zxxx.utils.BlurTransformation.1";

    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Drawing the source into a pooled ARGB_8888 bitmap converts any source config, so
        // getPixels returns packed ARGB ints.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        // A radius below 1 or an empty bitmap returns the unblurred copy and skips the pixel
        // arrays.
        if (radius < 1 || width == 0 || height == 0) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The horizontal pass writes into temp and the vertical pass writes back into pixels, so
        // each round starts from the full 2D result of the one before.
        int[] temp = new int[width * height];
        for (int pass = 0; pass < 3; pass++) {
            boxBlurHorizontal(pixels, temp, width, height, radius);
            boxBlurVertical(temp, pixels, width, height, radius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 每行取 [x - r, x + r] 范围（边缘像素重复）的平均值，写入 out。
     */
    private static void boxBlurHorizontal(int[] in, int[] out, int width, int height, int r) {
        // Window size: with r = 2, each output is the average of 5 pixels.
        int div = 2 * r + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            // Fills the window for x = 0 with edge repeats: with r = 2 the indices -2..2 read
            // pixels 0, 0, 0, 1, 2, so the edge pixel counts three times.
            for (int i = -r; i <= r; i++) {
                int p = in[row + clamp(i, width)];
                // Alpha needs >>> because it sits in the sign bit; >> would make it negative. Each
                // sum is at most 255 * div, which fits an int.
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Integer division truncates, so every channel stays in 0..255 and the shifted
                // channels never overlap.
                out[row + x] = (sa / div) << 24 | (sr / div) << 16 | (sg / div) << 8 | (sb / div);
                // Slides the window one step: drop x - r and add x + r + 1, giving [x + 1 - r, x +
                // 1 + r]. With r = 2 and x = 0, pixel clamp(-2) = 0 leaves and pixel 3 enters.
                int pOut = in[row + clamp(x - r, width)];
                int pIn = in[row + clamp(x + r + 1, width)];
                sa += (pIn >>> 24) - (pOut >>> 24);
                sr += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                sg += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                sb += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    /**
     * 每列取 [y - r, y + r] 范围（边缘像素重复）的平均值，写入 out。
     */
    private static void boxBlurVertical(int[] in, int[] out, int width, int height, int r) {
        // Same algorithm as the horizontal pass, run down each column with a stride of width.
        int div = 2 * r + 1;
        for (int x = 0; x < width; x++) {
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[clamp(i, height) * width + x];
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int y = 0; y < height; y++) {
                out[y * width + x] = (sa / div) << 24 | (sr / div) << 16 | (sg / div) << 8 | (sb / div);
                int pOut = in[clamp(y - r, height) * width + x];
                int pIn = in[clamp(y + r + 1, height) * width + x];
                sa += (pIn >>> 24) - (pOut >>> 24);
                sr += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                sg += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                sb += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int size) {
        // Maps out-of-range indices to the nearest edge, which repeats the border pixels. size is
        // at least 1 here because of the empty-bitmap check in transform.
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Because radius is part of the key, blurs with different radii are cached apart.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Glide matches memory-cache entries with equals and hashCode, so only transformations
        // with the same radius share a result.
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Depends only on radius beyond the constant ID, which keeps it consistent with equals.
        return ID.hashCode() + radius * 1000;
    }
}
