/*
 * Binds free study materials to item_free_data rows. Each row gets the title, a button whose image
 * and label depend on the flag, and a file-type icon chosen from the extension in the title.
 */
package com.melsatia.zxxx.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.FreeDataBean;

/**
 * 类描述：免费资料
 */

public class FreeDataAdapter extends BaseQuickAdapter<FreeDataBean, BaseViewHolder> {

    public FreeDataAdapter() {
        super(R.layout.item_free_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeDataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // A flag of 0 shows the yellow "免费领取" button. Any other value shows the blue "在线查看"
        // button.
        if (item.getFlag() == 0) {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_free_yeellow_button);
            helper.setText(R.id.tv_button, "免费领取");
        } else {
            helper.setImageResource(R.id.iv_bg, R.mipmap.ic_free_blue_button);
            helper.setText(R.id.tv_button, "在线查看");
        }

        // The icon is chosen from the title's extension, so the title must end in something like
        // ".pdf" for an icon to be set.
        String fileType = getFileType(item.getTitle());

        // Matching is case-sensitive. An extension such as "PDF", or one not in this list, sets no
        // image, so iv_img keeps whatever it last showed.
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
     * Returns the text after the last dot. "notes.v2.pdf" gives "pdf", "readme" gives "" and
     * "file." gives "". A null or empty name also gives "".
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
