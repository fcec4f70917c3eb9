/*
 * Lists study materials with a per-row button label and file-type icon. The label is decided first
 * by whether a file named after the title exists in the app's external files directory, then by a
 * state code kept on the item (3 downloading, 4 failed). Binding also writes the state back: 1
 * when the file exists, 2 when it is absent and the item is neither downloading nor failed, so
 * code reading getState later sees the outcome of the last bind. The icon comes from the title's
 * extension.
 */
package com.melsatia.zxxx.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.XueXiZiLiaoModle;

import java.io.File;

public class StudyDataAdapter extends BaseQuickAdapter<XueXiZiLiaoModle.ListBean, BaseViewHolder> {

    public StudyDataAdapter() {
        super(R.layout.item_study_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XueXiZiLiaoModle.ListBean item) {
        helper.setText(R.id.tv_des, item.getTitle());
        // The file check runs before the state checks, so a file on disk shows the "view" label
        // even if the state is still 3 or 4.
        if (fileIsExists(item.getTitle())) {
            //已下载
            helper.setText(R.id.tv_button, "查看");
            // Marks the item as downloaded so later reads of the state match the label.
            item.setState(1);
        } else if (item.getState() == 3) {
            //下载中
            helper.setText(R.id.tv_button, "下载中");
        } else if (item.getState() == 4) {
            //下载失败
            helper.setText(R.id.tv_button, "下载失败");
        } else {
            //未下载
            item.setState(2);
            helper.setText(R.id.tv_button, "下载");
        }
        //设置图标
        String fileType = getFileType(item.getTitle());
        // The extension match is case-sensitive. For any other extension the icon is cleared.
        if ("ppt".equals(fileType)) {
            helper.setImageResource(R.id.iv_pdf, R.mipmap.ic_ppt);
        } else if ("doc".equals(fileType)) {
            helper.setImageResource(R.id.iv_pdf, R.mipmap.ic_doc);
        } else if ("pdf".equals(fileType)) {
            helper.setImageResource(R.id.iv_pdf, R.mipmap.ic_pdf);
        } else if ("pptx".equals(fileType)) {
            helper.setImageResource(R.id.iv_pdf, R.mipmap.ic_ppt);
        } else if ("docx".equals(fileType)) {
            helper.setImageResource(R.id.iv_pdf, R.mipmap.ic_doc);
        } else if ("xls".equals(fileType)) {
            helper.setImageResource(R.id.iv_pdf, R.mipmap.ic_xls);
        } else if ("xlsx".equals(fileType)) {
            helper.setImageResource(R.id.iv_pdf, R.mipmap.ic_xls);
        } else {
            helper.setImageResource(R.id.iv_pdf, 0);
        }
    }

    /**
     * Joins the external files directory and the name with "/"; any exception while building or
     * checking the path is reported as not existing.
     */
    public boolean fileIsExists(String fileName) {
        try {
            String filePath = getContext().getExternalFilesDir("") + "/" + fileName;
            File f = new File(filePath);
            if (!f.exists()) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取文件类型
     */
    private String getFileType(String param) {
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        // Takes the text after the last dot: "notes.v2.pdf" gives "pdf", "report" has no dot and
        // gives "", and "archive." gives "" because the substring starts at the end.
        int lastDot = param.lastIndexOf('.');
        if (lastDot > -1) {
            return param.substring(lastDot + 1);
        } else {
            return "";
        }
    }
}
