/*
 * Dialog for entering a coupon code and submitting it. onCreateView removes the title bar, gives
 * the window a fully transparent background and inflates the layout through initView. The cancel
 * view dismisses the dialog, while the commit view only passes the typed text to the registered
 * listener, without validating it or dismissing. The field is cleared on dismiss, so the next
 * showing starts empty.
 */
package com.melsatia.zxxx.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melsatia.lxjy.R;

public class ExchangeCouponDialogFragment extends DialogFragment {


    public static ExchangeCouponDialogFragment newInstance() {
        Bundle args = new Bundle();
        ExchangeCouponDialogFragment fragment = new ExchangeCouponDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.dialog_coupon_layout, container, false);
        initView(view);
        return view;
    }

    private EditText code_edit_text;

    private void initView(View view) {
        code_edit_text = view.findViewById(R.id.code_edit_text);
        TextView commit_text = view.findViewById(R.id.commit_text);
        view.findViewById(R.id.cancel_text).setOnClickListener(v -> dismiss());
        // If no listener has been set, tapping commit does nothing.
        commit_text.setOnClickListener(v -> {
            if (shareOnClickListener != null) {
                shareOnClickListener.onClick(code_edit_text.getText().toString());
            }
        });
    }

    /**
     * Receives the raw code text on commit and is set through setShareOnClickListener.
     */
    ShareOnClickListener shareOnClickListener = null;

    public interface ShareOnClickListener {
        void onClick(String s);
    }

    public void setShareOnClickListener(ShareOnClickListener listener) {
        shareOnClickListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        code_edit_text.setText("");
    }
}
