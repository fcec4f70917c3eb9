/*
 * Renders subject cards with one highlighted row: the row whose layout position equals
 * selectPosition shows its background at full saturation with a checked icon, and every other row
 * is desaturated to gray with an unchecked icon. The two color filters are built once in the
 * constructor and shared by all rows. selectItem moves the highlight and rebinds only the old and
 * new rows. setSelectPosition changes the index without any refresh, so a caller using it after
 * binding must refresh the list itself.
 */
package com.melsatia.zxxx.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.SelectSubjectBean;
import com.oblato.utillibrary.DensityUtils;

public class SelectSubjectAdapter extends BaseQuickAdapter<SelectSubjectBean.ListBean, BaseViewHolder> {

    private final ColorMatrixColorFilter grayFilter;
    private final ColorMatrixColorFilter colorFilter;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectPosition = 0;

    public SelectSubjectAdapter() {
        super(R.layout.item_select_subject);

        //  创建一个颜色转换矩阵
        ColorMatrix grayColorMatrix = new ColorMatrix();
        //  通过 setSaturation() 方法设置饱和度，参数 0 表示无饱和度（灰度），1 表示全饱和度
        grayColorMatrix.setSaturation(0);
        //  创建一个颜色转换滤镜，并将颜色转换矩阵传递给滤镜
        grayFilter = new ColorMatrixColorFilter(grayColorMatrix);

        // Saturation 1 is the identity matrix, so this filter leaves colors unchanged; it is still
        // needed because setColorFilter must replace a gray filter left on a recycled view.
        ColorMatrix colorMatrix2 = new ColorMatrix();
        //  通过 setSaturation() 方法设置饱和度，参数 0 表示无饱和度（灰度），1 表示全饱和度
        colorMatrix2.setSaturation(1);
        //  创建一个颜色转换滤镜，并将颜色转换矩阵传递给滤镜
        colorFilter = new ColorMatrixColorFilter(colorMatrix2);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectSubjectBean.ListBean item) {
        // The highlight is matched against the holder's layout position, not the item's data.
        int layoutPosition = helper.getLayoutPosition();

        ImageView ivBg = helper.getView(R.id.iv_bg);
        if (layoutPosition == selectPosition) {
            ivBg.setColorFilter(colorFilter);
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_select);
        } else {
            ivBg.setColorFilter(grayFilter);
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_no_select);
        }

        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_content, item.getContent());

        // 设置圆角
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5));
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);
        // Glide applies CenterCrop before RoundedCorners, so the corners are cut on the cropped
        // bounds.
        Glide.with(getContext()).load(item.getProject_pic()).apply(new RequestOptions().transform(new CenterCrop(), roundedCorners)).into((ImageView) helper.getView(R.id.iv_bg));
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Example: with 0 selected, selectItem(2) sets the index to 2 and rebinds rows 0 and 2,
     * turning row 0 gray; selectItem(2) again returns early with no refresh.
     */
    public void selectItem(int position) {
        if (selectPosition == position) {
            return;
        }
        int oldPosition = selectPosition;
        selectPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectPosition);
    }
}
