// Stand-in for com.tencent.smtt.sdk.TbsReaderView (Tencent X5 document reader, not served here):
// a plain view that shows the file it is given: its name, then the text of a text file or the
// picture of an image file. Other formats (PDF, Office) show only their name.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class TbsReaderView extends FrameLayout {
    private final TextView nameView;
    private final TextView textView;
    private final ImageView imageView;
    private Bitmap bitmap;

    /**
     * The stand-in has no reader actions to report, so the callback is never called.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        nameView = new TextView(context);
        nameView.setTextSize(16);
        content.addView(nameView);

        textView = new TextView(context);
        textView.setPadding(0, pad, 0, 0);
        textView.setVisibility(View.GONE);
        content.addView(textView);

        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(0, pad, 0, 0);
        imageView.setVisibility(View.GONE);
        content.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Every type can be shown at least by name.
     */
    public boolean preOpen(String type, boolean isTemp) {
        return true;
    }

    /**
     * Shows the file named by the "filePath" entry.
     */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        nameView.setText(file.getName());
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);

        try {
            if (isText(file)) {
                textView.setText(readText(file));
                textView.setVisibility(View.VISIBLE);
                return;
            }
        } catch (IOException e) {
            textView.setText(e.toString());
            textView.setVisibility(View.VISIBLE);
            return;
        }
        bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A file whose first 4 KB hold no zero byte is taken as text.
     */
    private static boolean isText(File file) throws IOException {
        byte[] head = new byte[4096];
        int n;
        try (InputStream in = new FileInputStream(file)) {
            n = in.read(head);
        }
        for (int i = 0; i < n; i++) {
            if (head[i] == 0) {
                return false;
            }
        }
        return true;
    }

    private static String readText(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public void onStop() {
        imageView.setImageDrawable(null);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
