/*
 * A bottom-aligned comment input built on BaseDialogFragment. Its send text checks that the input
 * is non-empty and passes it to a registered ForumCommentInterface, leaving the dialog open and
 * the text in place. onStart clears the window flags that block focus and the input method, and
 * asks for a visible keyboard with the window resizing around it. showKeyboard focuses the field
 * and requests the keyboard explicitly once the view exists.
 */
package com.melsatia.zxxx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melsatia.lxjy.R;

public class ForumCommentDialog extends BaseDialogFragment {

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is set before inflation, so it is already in place when initView and onStart
        // run.
        mIsCanceledOnTouch = true;
        return inflater.inflate(R.layout.layout_forum_comment, container, false);
    }

    private EditText tv_comment;

    @Override
    protected void initView(View view) {
        tv_comment = view.findViewById(R.id.tv_comment);
        TextView tv1 = view.findViewById(R.id.tv1);
        tv1.setOnClickListener(v -> {
            String comment = tv_comment.getText().toString();
            // Empty input shows a toast and stops, so the callback never gets an empty string.
            // Whitespace-only text is not empty to TextUtils.isEmpty and passes through.
            if (TextUtils.isEmpty(comment)) {
                Toast.makeText(getContext(), "请输入评论内容！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (feedBackInterface != null) {
                feedBackInterface.forumComment(comment);
            }
        });


        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(dialog1 -> {
            });
        }

    }

    public void showKeyboard() {
        // tv_comment is null until initView runs, so a call made before the view is created does
        // nothing.
        if (tv_comment != null) {
            //设置可获得焦点
            tv_comment.setFocusable(true);
            tv_comment.setFocusableInTouchMode(true);
            //请求获得焦点
            tv_comment.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) tv_comment.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(tv_comment, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // While either flag is set, the window cannot bring up the input method for the
                // EditText, so both are cleared together.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
    }

    private ForumCommentInterface feedBackInterface;

    public void setForumCommentInterface(ForumCommentInterface feedBackInterface) {
        this.feedBackInterface = feedBackInterface;
    }

    public interface ForumCommentInterface {
        void forumComment(String comment);
    }


    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
