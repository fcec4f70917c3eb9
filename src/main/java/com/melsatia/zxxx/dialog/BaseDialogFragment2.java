/*
 * A DialogFragment base that builds its content by calling two subclass hooks in order,
 * inflaterView and then initView, and keeps the returned root view. In onStart it applies the
 * subclass-controlled mIsCanceledOnTouch flag to both back-key and outside-touch cancelling, and
 * stretches the window to the full pixel size of the default display. showDialog adds the fragment
 * with a tag through the activity's support FragmentManager. It skips the add when the activity is
 * null or finishing, or when this instance is already added or visible.
 */
package com.melsatia.zxxx.dialog;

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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melsatia.lxjy.R;

public abstract class BaseDialogFragment2 extends DialogFragment {


    private View mRootView;
    /**
     * Defaults to false, so back presses and outside taps cannot cancel the dialog unless a
     * subclass sets it to true. Setting it in initView works because onStart reads it afterwards.
     */
    protected boolean mIsCanceledOnTouch = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflaterView(inflater, container, savedInstanceState);
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentAppTheme2);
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
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dm.widthPixels;
            lp.height = dm.heightPixels;
            window.setAttributes(lp);
        }
    }

    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView(View view);


    protected int dp2px(float dpValue) {
        float scale = getActivity().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, which casts to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public void showDialog(FragmentActivity fragmentActivity, String tag) {
        if (fragmentActivity == null) {
            return;
        }
        if (fragmentActivity.isFinishing()) {
            return;
        }
        // A second add of an instance that is already attached is skipped here rather than sent to
        // the FragmentManager.
        if (isAdded()) {
            return;
        }
        if (isVisible()) {
            return;
        }
        try {
            FragmentManager mFragmanager = fragmentActivity.getSupportFragmentManager();
            FragmentTransaction transaction = mFragmanager.beginTransaction();
            transaction.add(this, tag);
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, where commit() would throw. Any exception is swallowed, so showing is
            // best-effort.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    protected float getWidthScale() {
        return 1f;
    }
}
