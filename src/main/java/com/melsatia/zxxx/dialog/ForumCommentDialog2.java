/*
 * A plain Dialog, not a fragment, for writing forum comments. Its constructor applies the
 * dialog_center style, inflates and wires the layout, then pins the window to the bottom at full
 * width and content height with the soft keyboard requested visible. Each send with non-empty text
 * goes to the registered ForumCommentInterface and then clears the field, so the dialog stays open
 * for further comments. A TextWatcher updates the length counter and turns the send text gray when
 * the field is empty and blue otherwise. dismiss hides the keyboard before closing.
 */
package com.melsatia.zxxx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.melsatia.lxjy.R;

public class ForumCommentDialog2 extends Dialog {
    private EditText tv_comment;
    private Context context;

    public ForumCommentDialog2(Context context) {//第二个参数是自定义的样式
        super(context, R.style.dialog_center);
        this.context = context;
        // Views are inflated and wired first and the window is tuned second, both inside the
        // constructor, so the dialog is fully set up once built.
        initDialog();
        setLayout();
    }


    private void initDialog() {
        setContentView(R.layout.layout_forum_comment);

        tv_comment = findViewById(R.id.tv_comment);
        TextView tv_length = findViewById(R.id.tv_length);

        tv_comment.requestFocus();
        TextView tv1 = findViewById(R.id.tv1);
        tv1.setOnClickListener(v -> {
            String comment = tv_comment.getText().toString();
            if (TextUtils.isEmpty(comment)) {
                Toast.makeText(getContext(), "请输入评论内容！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (feedBackInterface != null) {
                feedBackInterface.forumComment(comment);
            }
            // Clearing the field fires the TextWatcher, which turns the send text gray again and
            // resets the counter to 0/.
            tv_comment.setText("");
        });

        tv_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    tv1.setTextColor(ContextCompat.getColor(context, R.color.colorForumGray));
                } else {
                    tv1.setTextColor(ContextCompat.getColor(context, R.color.colorBlue));
                }
                // The counter shows only the current length followed by a slash, for example 15/
                // after 15 characters.
                tv_length.setText(String.format("%s/", s.length()));
            }
        });

    }

    private ForumCommentInterface feedBackInterface;

    public void setForumCommentInterface(ForumCommentInterface feedBackInterface){
        this.feedBackInterface =feedBackInterface;
    }

    private void setLayout() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//可以根据需要设置是否全屏等
        window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // The LinearLayout constants are the MATCH_PARENT and WRAP_CONTENT values inherited from
        // ViewGroup.LayoutParams, so they carry the same meaning in the window's params.
        p.width = LinearLayout.LayoutParams.MATCH_PARENT;   //宽度设置为全屏
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT; //高度自适应
        getWindow().setAttributes(p);     //设置生效
        setCancelable(true);  //用户可以点击后退键关闭Dialog
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    public interface ForumCommentInterface {
        void forumComment(String comment);
    }

    @Override
    public void dismiss() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs the focused view's window token. If nothing has focus the
        // keyboard is left alone, and super.dismiss still runs in every case.
        View focus = getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        super.dismiss();
    }


}
