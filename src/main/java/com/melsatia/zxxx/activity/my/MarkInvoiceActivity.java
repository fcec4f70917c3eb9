/*
 * Form for requesting an electronic invoice for the orders passed in as ids, with a money string.
 * The two radio buttons set invoiceType to 1 or 2 and show or hide the tax-number row. The submit
 * view checks the fields and posts them through mApi. On success it opens InvoiceHistoryActivity,
 * asks ActivityUtils to finish SelectInvoiceOrderActivity, then finishes itself.
 */
package com.melsatia.zxxx.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.oblato.network.entity.BaseHttpResult;
import com.oblato.utillibrary.ActivityUtils;

import io.reactivex.Observable;

public class MarkInvoiceActivity extends BaseActivity {
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.radio1)
    AppCompatRadioButton mRadio1;
    @BindView(R.id.radio2)
    AppCompatRadioButton mRadio2;
    @BindView(R.id.et_head)
    EditText mEtHead;
    @BindView(R.id.et_mark)
    EditText mEtMark;
    @BindView(R.id.et_mailbox)
    EditText mEtMailbox;
    @BindView(R.id.tv_ignore_4)
    TextView mTvIgnore4;
    @BindView(R.id.et_number)
    EditText mEtNumber;

    @BindView(R.id.number_view)
    View mNumberView;
    @BindView(R.id.tv_number)
    TextView mTvNumber;


    /**
     * Type 1 needs a tax number and shows its row; type 2 hides the row and skips that check. It
     * starts at 1 to match mRadio1 being checked in initData.
     */
    private int invoiceType = 1;
    /**
     * ids and money come unchanged from the launching intent and are sent back as they are; money
     * is only displayed here, never computed.
     */
    private String ids;
    private String money;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mark_invoice);
    }

    @Override
    public void initData() {
        setTitle("开具电子发票");
        ids = getIntent().getStringExtra("ids");
        money = getIntent().getStringExtra("money");
        mTvMoney.setText(money);
        // Checking mRadio1 in code does not go through onClick, so the number row keeps its layout
        // visibility and invoiceType keeps its default of 1.
        mRadio1.setChecked(true);
    }

    @OnClick({R.id.tv_button, R.id.radio1, R.id.radio2})
    public void onClick(View view) {
        switch (view.getId()) {
            // The two buttons stay exclusive because each branch unchecks the other one by hand.
            case R.id.radio1:
                invoiceType = 1;
                mRadio2.setChecked(false);
                setNumberViewVisibility(View.VISIBLE);
                break;
            case R.id.radio2:
                invoiceType = 2;
                mRadio1.setChecked(false);
                setNumberViewVisibility(View.GONE);

                break;
            case R.id.tv_button:
                submitInvoiceInfo();
                break;
            default:
                break;
        }

    }

    private void submitInvoiceInfo() {
        String head = mEtHead.getText().toString();
        String number = mEtNumber.getText().toString();
        String mark = mEtMark.getText().toString();
        String mailbox = mEtMailbox.getText().toString();
        // Checks run in order: head, tax number (type 1 only), then mailbox; the first empty field
        // shows its toast and stops the submit.
        if (TextUtils.isEmpty(head)) {
            Toast.makeText(mActivity, "请输入发票抬头", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: with radio2 selected, invoiceType is 2, so an empty tax number passes and the
        // mailbox check comes next.
        if (invoiceType == 1) {
            if (TextUtils.isEmpty(number)) {
                Toast.makeText(mActivity, "请输入税号", Toast.LENGTH_SHORT).show();
                return;
            }

        }

        if (TextUtils.isEmpty(mailbox)) {
            Toast.makeText(mActivity, "请输入邮箱", Toast.LENGTH_SHORT).show();
            return;
        }

        // invoiceType is sent as the string "1" or "2", and the number text is sent whatever the
        // type.
        Observable<BaseHttpResult> observable = mApi.getInvoiceAdd(getUserId_2(), ids, head, mailbox, invoiceType + "", number, money, mark);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult>() {
            @Override
            public void onNext(BaseHttpResult body) {
                if (body.getCode() == 1) {
                    showActivity(InvoiceHistoryActivity.class);
                    ActivityUtils.create().finishActivity(SelectInvoiceOrderActivity.class);
                    finish();
                } else {
                    Toast.makeText(mActivity, body.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The label, input, separator and number text view are switched together so the row appears or
     * disappears as one unit.
     */
    private void setNumberViewVisibility(int visibility) {
        mTvIgnore4.setVisibility(visibility);
        mEtNumber.setVisibility(visibility);
        mTvNumber.setVisibility(visibility);
        mNumberView.setVisibility(visibility);
    }

}
