/*
 * Binds strings to horizontally scrolling cards whose margins, background art and button style
 * depend only on the row position. convert gives every card an 18dp left margin and adds an 18dp
 * right margin to the last card. It cycles three color themes by position modulo 3 and writes a
 * price label with the amount enlarged and bolded. sp2px and dp2Px convert units by rounding from
 * the display metrics.
 */
package com.melsatia.zxxx.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;

public class HomeHorizontalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeHorizontalAdapter() {
        super(R.layout.item_home_horizontal);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Only the last row gets a right margin, so the end of the scrolled list keeps 18dp of
        // space after the final card. Both branches set all margins because recycled holders keep
        // the previous row's params.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.setMargins(dp2Px(getContext(),18),0,dp2Px(getContext(),18),0);
            helper.itemView.setLayoutParams(layoutParams);
        }else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.setMargins(dp2Px(getContext(),18),0,0,0);
            helper.itemView.setLayoutParams(layoutParams);
        }

        // Positions 0, 3, 6 get orange, 1, 4, 7 blue and 2, 5, 8 purple; for non-negative
        // positions the three remainders cover every case.
        if (helper.getLayoutPosition() % 3 == 0) {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_home_horizontal_orange);
            helper.setBackgroundResource(R.id.tv_button, R.drawable.bg_home_buy);
        } else if (helper.getLayoutPosition() % 3 == 1) {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_home_horizontal_blue);
            helper.setBackgroundResource(R.id.tv_button, R.drawable.bg_home_buy_blue);
        } else if (helper.getLayoutPosition() % 3 == 2) {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_home_horizontal_purple);
            helper.setBackgroundResource(R.id.tv_button, R.drawable.bg_home_buy_purple);
        }

        // The text is "仅需 ￥1 元", and indexes 4 to 5 cover exactly the "1", so the fixed span range
        // relies on a one-character amount.
        SpannableString spannableString = new SpannableString(String.format("仅需 ￥%s 元", "1"));
        // AbsoluteSizeSpan(int) takes pixels, so the 16sp size is converted first.
        int mTextSize = sp2px(getContext(), 16);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(mTextSize);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(span, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tv_price, spannableString);
    }

    // 将sp转化为px
    public int sp2px(Context mContext, float spValue) {
        // Uses scaledDensity, so the user's font scale applies; adding 0.5f before the int cast
        // rounds positive values to nearest.
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public int dp2Px(Context mContext, float dpValue) {
        // Reads density, not scaledDensity, so margins ignore font scaling; for example, 18dp at
        // density 2.625 is 47.25 + 0.5 = 47.75, which truncates to 47px.
        final float fontScale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * fontScale + 0.5f);
    }

}
