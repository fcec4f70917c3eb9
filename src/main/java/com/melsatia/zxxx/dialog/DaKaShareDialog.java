/*
 * Builds a check-in card from three sources: the nickname and avatar URL kept in the default MMKV
 * store, today's date, and a day count passed in the arguments. The user can share the card or
 * close it. The Context captured in onAttach is what Glide uses during initView, and it is cleared
 * again in onDestroyView. The share button forwards to a callback registered through shareClick
 * and then dismisses the dialog.
 */
package com.melsatia.zxxx.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DaKaShareDialog extends BaseDialogFragment implements View.OnClickListener {

    private String url;
    private Context context;
    private FeedBackInterface feedBackInterface;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_daka_share, container, false);
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        ImageView iv_head = view.findViewById(R.id.iv_head);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_day = view.findViewById(R.id.tv_day);
        TextView tvButton = view.findViewById(R.id.tv_button);
        MMKV mmkv = MMKV.defaultMMKV();
        // Both keys fall back to an empty string when nothing has been stored, which leaves the
        // name blank.
        String nickname = mmkv.getString("nickname", "");
        String user_head = mmkv.getString("user_head", "");
        Glide.with(context).load(user_head).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head);
        tv_name.setText(nickname);

        // The pattern keeps a trailing period after the day field.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd.");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间

        // getArguments() is dereferenced directly, so a Bundle must be set before the dialog is
        // shown. A missing "day" key yields 0.
        int days = this.getArguments().getInt("day", 0);
        // With 12 days, the text is the formatted date, two spaces, a bar, two spaces and then
        // 已经坚持12天.
        tv_day.setText(String.format("%s  |  已经坚持%s天", formatter.format(curDate), days));

        tvButton.setOnClickListener(v -> {
            // Without a registered callback, the button neither shares nor dismisses.
            if (feedBackInterface != null) {
                feedBackInterface.shareClick();
                this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        this.dismiss();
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

    public void shareClick(FeedBackInterface feedBackInterface) {
        this.feedBackInterface = feedBackInterface;
    }

    public interface FeedBackInterface {
        void shareClick();
    }

}
