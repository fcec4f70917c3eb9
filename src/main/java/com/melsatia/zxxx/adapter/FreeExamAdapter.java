/*
 * Binds free exam entries to the same item_free_data rows used for free materials. The title, the
 * flag-driven claim or view button, and the extension-based file icon are applied the same way.
 */
package com.melsatia.zxxx.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.FreeDataBean;

/**
 * 类描述：免费考试
 */

public class FreeExamAdapter extends BaseQuickAdapter<FreeDataBean, BaseViewHolder> {

    public FreeExamAdapter() {
        super(R.layout.item_free_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeDataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // Flag 0 means not yet claimed and gets the yellow "免费领取" button. Every other flag value
        // gets the blue "在线查看" one.
        if (item.getFlag() == 0) {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_free_yeellow_button);
            helper.setText(R.id.tv_button, "免费领取");
        } else {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_free_blue_button);
            helper.setText(R.id.tv_button, "在线查看");
        }

        // The file type comes from the title and not from a separate field, so titles without an
        // extension get no icon.
        String fileType = getFileType(item.getTitle());

        // Only the seven lowercase extensions below set an icon. Others leave iv_img unchanged
        // from its previous binding in a recycled row.
        if ("ppt".equals(fileType)) {
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_ppt);
        } else if ("doc".equals(fileType)) {
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_free_yeellow_doc);
        } else if ("pdf".equals(fileType)) {
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_free_pdf);
        } else if ("pptx".equals(fileType)) {
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_ppt);
        } else if ("docx".equals(fileType)) {
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_free_yeellow_doc);
        } else if ("xls".equals(fileType)) {
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_xls);
        } else if ("xlsx".equals(fileType)) {
            helper.setImageResource(R.id.iv_img, R.mipmap.ic_xls);
        }
    }

    /**
     * Takes the substring after the last '.'. "a.b.xlsx" gives "xlsx", and a name with no dot, or
     * an empty one, gives "".
     */
    private String getFileType(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int indx = name.lastIndexOf(".");
        if (indx > -1) {
            return name.substring(indx + 1);
        }
        return "";
    }

}
