/*
 * Displays an image that Glide loads from the "imgUrl" argument with a cross-fade. Tapping the
 * image passes the "url" argument to a registered FeedBackInterface and then dismisses; the close
 * icon only dismisses. Because it extends BaseDialogFragment2 and leaves mIsCanceledOnTouch false,
 * the dialog fills the display and back presses or outside taps do not cancel it.
 */
package com.melsatia.zxxx.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.melsatia.lxjy.R;

public class FeedBackDialog extends BaseDialogFragment2 implements View.OnClickListener {

    private String url;
    private Context context;
    private FeedBackInterface feedBackInterface;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_feed_back, container, false);
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        // getArguments() is dereferenced directly, so the dialog must be given a Bundle before it
        // is shown. A missing key yields null for either value.
        String imgUrl = this.getArguments().getString("imgUrl");
        url = this.getArguments().getString("url");
        // Relies on the context stored in onAttach, which runs before onCreateView calls initView.
        Glide.with(context).load(imgUrl).transition(DrawableTransitionOptions.withCrossFade()).into(iv_img);
        iv_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_close) {
            this.dismiss();
        } else if (i == R.id.iv_img) {
            // Dismissal follows whether or not a callback is set, so the image tap always closes
            // the dialog.
            if (feedBackInterface != null) {
                feedBackInterface.feedBack(url);
            }
            this.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context = null;
    }

    public void setFeedBackInterface(FeedBackInterface feedBackInterface) {
        this.feedBackInterface = feedBackInterface;
    }

    // 跳转接口
    public static interface FeedBackInterface {
        public void feedBack(String url);
    }

}
