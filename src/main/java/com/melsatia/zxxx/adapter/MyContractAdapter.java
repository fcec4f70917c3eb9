/*
 * Sets each contract row's button from whether "<agreementname>.pdf" exists in the app's external
 * files directory, and writes the resulting state back into the bean. A file on disk gives a white
 * "查看" button and state 1. Otherwise the button is blue and shows "下载中" while the state is 3, or
 * "下载" with the state reset to 2. Both branches hide the percentage text and progress views.
 */
package com.melsatia.zxxx.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.ContractListBean;

import java.io.File;

public class MyContractAdapter extends BaseQuickAdapter<ContractListBean.DataBean, BaseViewHolder> {
    public MyContractAdapter() {
        super(R.layout.item_my_contract);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getAgreementname());

        // The disk check runs on every bind, so a finished download shows as viewable on the next
        // redraw; only the file's presence is tested.
        boolean isExists = fileIsExists(item.getAgreementname());
        if (isExists) {
            //文件存在
            helper.setVisible(R.id.tv_button, true);
            helper.setVisible(R.id.tv_percentage, false);
            helper.setVisible(R.id.progress, false);
            helper.setBackgroundResource(R.id.tv_button, R.drawable.bg_contract_2);
            helper.setTextColor(R.id.tv_button, ContextCompat.getColor(getContext(),R.color.colorWhite));
            helper.setText(R.id.tv_button, "查看");
            item.setState(1);
        } else {
            helper.setVisible(R.id.tv_button, true);
            helper.setVisible(R.id.tv_percentage, false);
            helper.setVisible(R.id.progress, false);
            helper.setBackgroundResource(R.id.tv_button, R.drawable.bg_contract_1);
            helper.setTextColor(R.id.tv_button, ContextCompat.getColor(getContext(),R.color.colorBlue));
            // State 3 survives only while the file is missing; any other state becomes 2, and a
            // file found on disk replaces 3 with 1.
            if (item.getState() == 3) {
                //文件下载中
                helper.setText(R.id.tv_button, "下载中");
            } else {
                item.setState(2);
                helper.setText(R.id.tv_button, "下载");
            }
        }
    }

    public boolean fileIsExists(String name) {
        try {
            // Builds "<external files dir>/<name>.pdf"; any exception while building or checking
            // the path is treated as the file being absent.
            String path = getContext().getExternalFilesDir("") + "/" + name + ".pdf";
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
