package com.melsatia.zxxx.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base for frameless dialog fragments sized as a share of the screen width (getWidthScale) and
 * placed by getGravity; subclasses supply the view and wire up its listeners.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected boolean mIsCanceledOnTouch = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflaterView(inflater, container, savedInstanceState);
        // initView runs before onStart, so mIsCanceledOnTouch set there is read when the window
        // is configured.
        initView(rootView);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().setCancelable(mIsCanceledOnTouch);
        getDialog().setCanceledOnTouchOutside(mIsCanceledOnTouch);
        Window window = getDialog().getWindow();
        if (window != null) {
            // The layout draws its own background; the window itself stays transparent.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (dm.widthPixels * getWidthScale());
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = getGravity();
            window.setAttributes(lp);
        }
    }

    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView(View view);

    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Dialog width as a share of the screen width.
     */
    protected float getWidthScale() {
        return 1f;
    }
}
