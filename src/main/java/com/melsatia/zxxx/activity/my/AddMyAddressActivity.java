/*
 * Form for adding a delivery address. Region data is loaded from a bundled province JSON into
 * three index-aligned lists, which feed a three-level picker. The picker writes the chosen
 * province, city and area into the region field. Saving checks the fields in order and sends them
 * with a default flag. On success it notifies other screens and closes.
 */
package com.melsatia.zxxx.activity.my;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.bean.AddressRefresh;
import com.melsatia.zxxx.bean.ProvinceBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.GetJsonDataUtil;
import com.oblato.utillibrary.PhoneNumberCheckUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增收货地址，表单同 EditMyAddressActivity；保存成功后发 AddressRefresh 并关闭。
 */
public class AddMyAddressActivity extends BaseActivity {
    private EditText mEtName;
    private EditText mEtPhone;
    private TextView mEtAddress;
    private EditText mEtDetailedAddress;
    private CheckBox mCbDefault;

    /**
     * The three lists are parallel by index. options1Items[p] is a province name, options2Items[p]
     * is that province's city names, and options3Items[p][c] holds the areas of city c.
     */
    private final List<String> options1Items = new ArrayList<>();
    private final List<List<String>> options2Items = new ArrayList<>();
    private final List<List<List<String>>> options3Items = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_my_address);
        mEtName = findViewById(R.id.et_name);
        mEtPhone = findViewById(R.id.et_phone);
        mEtAddress = findViewById(R.id.et_address);
        mEtDetailedAddress = findViewById(R.id.et_detailed_address);
        mCbDefault = findViewById(R.id.cb_default);
        // The region field is chosen only through the picker. The keyboard is hidden first so it
        // does not cover the picker.
        mEtAddress.setOnClickListener(v -> {
            hideSoftKeyboard();
            showPickerView();
        });
        findViewById(R.id.bt_save).setOnClickListener(v -> saveAddress());
    }

    @Override
    public void initData() {
        setTitle("新增收货地址");
        // 省市区数据在 io 线程读取，主线程解析成三级选择器的三组并列列表
        Observable.just("province.json").map(fileName -> GetJsonDataUtil.getJson(mActivity, fileName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mProvider.bindToLifecycle())
                .subscribe(new LoadDialogObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Runs on the main thread once the file text arrives. Clicks on the region
                        // field before then find the lists still empty.
                        List<ProvinceBean> provinces = new Gson().fromJson(s, new TypeToken<ArrayList<ProvinceBean>>() {
                        }.getType());
                        for (ProvinceBean province : provinces) {
                            List<String> cityList = new ArrayList<>();
                            List<List<String>> cityAreaList = new ArrayList<>();
                            // For each city, its name and a copy of its area list are appended at
                            // the same index, which keeps options2Items and options3Items aligned.
                            for (int c = 0; c < province.getCity().size(); c++) {
                                cityList.add(province.getCity().get(c).getName());
                                cityAreaList.add(new ArrayList<>(province.getCity().get(c).getArea()));
                            }
                            options1Items.add(province.getName());
                            options2Items.add(cityList);
                            options3Items.add(cityAreaList);
                        }
                    }
                });
    }

    private void showPickerView() {
        // Builds the picker on every click, so it always shows whatever the lists hold at that
        // moment.
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
            // Joins the three picked names with no separator. For example, indexes (0, 1, 2) give
            // province 0, then its city 1, then that city's area 2. Each level falls back to ""
            // when its list is empty.
            String tx = (options1Items.size() > 0 ? options1Items.get(options1) : "")
                    + (options2Items.size() > 0 && options2Items.get(options1).size() > 0
                    ? options2Items.get(options1).get(options2) : "")
                    + (options3Items.size() > 0 && options3Items.get(options1).size() > 0
                    && options3Items.get(options1).get(options2).size() > 0
                    ? options3Items.get(options1).get(options2).get(options3) : "");
            mEtAddress.setText(tx);
        })
                .setTitleText("")
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Fields are checked in the order name, phone, region, detail. The first one that fails shows
     * its toast and stops the save.
     */
    private void saveAddress() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        String detailedAddress = mEtDetailedAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mActivity, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty phone also fails this exact-format check, so it needs no separate empty test.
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
        // The default checkbox is sent as "1" when checked and "0" otherwise.
        Observable<BaseHttpResult> observable = mApi.getAddAddress(getUserId_2(), name, phone, address, detailedAddress,
                mCbDefault.isChecked() ? "1" : "0");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>(true) {
            @Override
            public void onNext(BaseHttpResult result) {
                // Only code 1 counts as success. AddressRefresh is posted before finish so
                // listening lists reload, and a blank server message falls back to the local
                // success text.
                if (result.getCode() == 1) {
                    EventBus.getDefault().post(new AddressRefresh());
                    Toast.makeText(mActivity, TextUtils.isEmpty(result.getMsg()) ? "添加成功" : result.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
