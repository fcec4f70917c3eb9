/*
 * Binds saved addresses to rows showing the name with the phone formatted by
 * StringUtils.settingphone, the full address and a default tag.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.AddressListBean;
import com.oblato.utillibrary.StringUtils;

public class MyAddressAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {
    public MyAddressAdapter() {
        super(R.layout.item_my_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        helper.setText(R.id.tv_name,item.getName()+" "+ StringUtils.settingphone(item.getHandset()))
        .setText(R.id.tv_address,item.getRegion()+item.getDetailed());

        // setGone(id, false) shows the tag; any default_status other than 1 hides it.
        if (item.getDefault_status()==1){
            helper.setGone(R.id.tv_def,false);
        }else {
            helper.setGone(R.id.tv_def,true);
        }
    }
}
