/*
 * Tells the user that real-name verification and agreement signing are still needed, with the
 * navigation path inside the message drawn in blue. The cancel button only closes the dialog. The
 * confirm button closes it and then opens MyOrderActivity.
 */
package com.melsatia.zxxx.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.my.MyOrderActivity;

public class ContractDialog extends BaseDialogFragment {

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_contract_dialog, container, false);
    }

    @Override
    protected float getWidthScale() {
        return 0.7f;
    }

    @Override
    protected void initView(View view) {
        mIsCanceledOnTouch = true;

        TextView tvContent = view.findViewById(R.id.t2);
        String str = "您当前未进行实名认证和协议签署，我们将无法为您正常开课；请去" +
                "我的订单 > 签署协议" +
                "认证并签署协议！";


        SpannableStringBuilder builder = new SpannableStringBuilder(str);


        // The span starts right after the prefix and runs for exactly the length of the path text,
        // so only "我的订单 > 签署协议" turns blue and the closing sentence keeps the default color.
        // Editing any of the three literals means keeping these lengths in step with the joined
        // string.
        int strStart = "您当前未进行实名认证和协议签署，我们将无法为您正常开课；请去".length();
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#1082ff")),
                strStart, strStart + "我的订单 > 签署协议".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);


        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            this.dismiss();
        });

        view.findViewById(R.id.tv_button).setOnClickListener(v -> {
            this.dismiss();
            Intent intent = new Intent(getActivity(), MyOrderActivity.class);
            startActivity(intent);
        });
    }


}
