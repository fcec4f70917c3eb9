/*
 * Edits or deletes a saved shipping address passed in the intent as "data". initData fills the
 * form from that address and parses the province.json asset off the main thread into three
 * parallel lists for a three-level region picker. Saving validates the fields and sends them with
 * the address's id. Deleting asks for confirmation first. On response code 1, both save and delete
 * post AddressRefresh on EventBus and close the screen.
 */
package com.melsatia.zxxx.activity.my;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.AddressListBean;
import com.melsatia.zxxx.bean.AddressRefresh;
import com.melsatia.zxxx.bean.ProvinceBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.GetJsonDataUtil;
import com.oblato.utillibrary.PhoneNumberCheckUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditMyAddressActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_address)
    TextView mEtAddress;
    @BindView(R.id.et_detailed_address)
    EditText mEtDetailedAddress;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;

    /**
     * The address being edited; its id is sent with both save and delete. initData reads it
     * without a null check, so the launching intent must supply "data".
     */
    private AddressListBean mData;
    /**
     * The three lists line up by index: options1Items[i] is a province name, options2Items[i][c] a
     * city in it, and options3Items[i][c][a] an area in that city.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_my_address);
    }


    @Override
    public void initData() {
        setTitle("编辑收货地址");
        mData = (AddressListBean) getIntent().getParcelableExtra("data");
        mEtName.setText(mData.getName());
        mEtPhone.setText(mData.getHandset());
        mEtAddress.setText(mData.getRegion());
        mEtDetailedAddress.setText(mData.getDetailed());
        // A default_status of 1 pre-checks the default box.
        mCbDefault.setChecked(mData.getDefault_status() == 1);

        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();

        // The asset is read on an io thread, the result is delivered on the main thread, and the
        // stream is tied to the activity's lifecycle through mProvider. Until onNext runs, the
        // lists are empty and the picker has nothing to offer.
        Observable.just("province.json").map(fileName -> GetJsonDataUtil.getJson(mActivity, fileName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mProvider.bindToLifecycle())
                .subscribe(new LoadDialogObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<ProvinceBean>>() {
                        }.getType();
                        // The whole JSON array becomes a list of ProvinceBean. The loops below
                        // only append, so parsing once per initData keeps the lists from holding
                        // duplicates.
                        mProvinceBean = gson.fromJson(s, listType);

                        // 添加省份数据
                        for (int i = 0; i < mProvinceBean.size(); i++) {
                            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                            ArrayList<ArrayList<String>> cityAreaList = new ArrayList<>();//该省的所有地区列表（第三级）
                            for (int c = 0; c < mProvinceBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                                String cityName = mProvinceBean.get(i).getCity().get(c).getName();
                                cityList.add(cityName);//添加城市

                                ArrayList<String> cityAreaName = new ArrayList<>();//该城市的所有地区列表
                                // Copies the city's areas into a new list.
                                cityAreaName.addAll(mProvinceBean.get(i).getCity().get(c).getArea());
                                cityAreaList.add(cityAreaName);//添加该省所有地区数据
                            }

                            /**
                             * 添加省份和城市数据
                             */
                            options1Items.add(mProvinceBean.get(i).getName());
                            options2Items.add(cityList);

                            /**
                             * 添加地区数据
                             */
                            options3Items.add(cityAreaList);
                        }
                    }
                });
    }

    @OnClick({R.id.et_address, R.id.tv_del, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_address://选择地区
                hideSoftKeyboard();
                showPickerView();
                break;
            case R.id.tv_del:
                new MaterialDialog.Builder(mActivity)
                        .title("提示")
                        .content("确定要删除收货地址么？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onAny((dialog, which) -> {
                            if (which == DialogAction.POSITIVE) {
                                delAddress();
                            }
                        }).show();
                break;
            case R.id.bt_save://保存按钮
                saveAddAddress();
                break;
        }
    }

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditMyAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0
                        ? options1Items.get(options1) : "")
                        + (options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2) : "")
                        + (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0
                        ? options3Items.get(options1).get(option2).get(options3) : "");

                mEtAddress.setText(tx);
            }
        })
                .setTitleText("")
                .setDividerColor(ContextCompat.getColor(mActivity, R.color.colorInvoiceGray))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        // Passing all three lists makes the second and third wheels follow the selection in the
        // first.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * The parsed province data, read only while the picker lists are being built.
     */
    private List<ProvinceBean> mProvinceBean;

    private void saveAddAddress() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        String detailedAddress = mEtDetailedAddress.getText().toString().trim();
        // Checks run in order (name, mobile number, region, detailed address); the first failure
        // shows a toast and stops.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mActivity, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneNumberCheckUtils.isMobileExact(phone)) {
            Toast.makeText(mActivity, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(mActivity, "请选择地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(detailedAddress)) {
            Toast.makeText(mActivity, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean checked = mCbDefault.isChecked();
        // Sends the existing address's id with the trimmed fields, and "1" or "0" for the default
        // box.
        Observable observable = mApi.getAddAddress("" + mData.getId(), getUserId_2(), name, phone, address, detailedAddress, checked ? "1" : "0");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                // Code 1 posts AddressRefresh so listeners can reload, then closes the screen; any
                // other code shows the server's message and keeps the form open.
                if (result.getCode() == 1) {
                    EventBus.getDefault().post(new AddressRefresh());
                    Toast.makeText(mActivity, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void delAddress() {
        // Deletion needs only the address id.
        Observable observable = mApi.getDelAddAddress("" + mData.getId());
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult result) {
                if (result.getCode() == 1) {
                    EventBus.getDefault().post(new AddressRefresh());
                    Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
