/*
 * Fills item_free_data rows for free exams. It shows the title, switches the button between claim
 * and view by the flag, and picks a document icon from the title's extension.
 */
package com.melsatia.zxxx.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.FreeDataBean;

/**
 * 免费考试的 适配类
 */

public class FreeExamAdapter2 extends BaseQuickAdapter<FreeDataBean, BaseViewHolder> {

    public FreeExamAdapter2() {
        super(R.layout.item_free_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeDataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // Only flag 0 gets the yellow "免费领取" button. All other values, including negatives, fall
        // to the blue "在线查看" button.
        if (item.getFlag() == 0) {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_free_yeellow_button);
            helper.setText(R.id.tv_button, "免费领取");
        } else {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_free_blue_button);
            helper.setText(R.id.tv_button, "在线查看");
        }
        // The extension is read from the title string, so "report.docx" yields "docx" and the doc
        // icon.
        String fileType = getFileType(item.getTitle());
        // ppt and pptx share one icon, doc and docx share one, and xls and xlsx share one.
        // Unmatched or differently cased extensions set nothing.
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
     * Returns the characters after the last dot, or "" for a null or empty name, a name with no
     * dot, or a name ending in a dot.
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
