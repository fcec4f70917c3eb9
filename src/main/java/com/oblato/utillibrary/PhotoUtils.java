/*
 * Decodes an image file, re-encodes it as JPEG at quality 100 and returns Base64 text, or null
 * when the file cannot be decoded.
 */
package com.oblato.utillibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转 Base64（JPEG）。
 */
public class PhotoUtils {

    /**
     * 读取图片文件并压缩为 JPEG，返回不换行的 Base64 字符串。
     */
    public static String bitmapToBase64(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Once its bytes are in the stream, the bitmap is recycled to free its pixel memory before
        // encoding.
        bitmap.recycle();
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }
}
