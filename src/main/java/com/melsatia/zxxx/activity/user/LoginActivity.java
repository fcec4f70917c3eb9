/*
 * Runs a combined password-login and registration screen over a looping background video. initData
 * subscribes to RxBus under the key "LoginActivity" to receive a chosen project id, and watches
 * the phone field to recolour the login button. onClick dispatches every bound tap:
 * tv_account_regist first opens the register panel and, once that panel is visible, submits
 * registration; iv_back returns to the login panel. Login and registration both check their fields
 * locally, call mApi, and on success write session values to the default MMKV, post LoginSuccess
 * on EventBus, start MainActivity when isSkipMain is set, and finish.
 */
package com.melsatia.zxxx.activity.user;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.activity.home.HomeAdDetailsActivity;
import com.melsatia.zxxx.activity.home.SelectSubjectActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.bean.LoginBean;
import com.melsatia.zxxx.bean.LoginSuccess;
import com.melsatia.zxxx.bean.RegisterBean;
import com.melsatia.zxxx.bean.VerificationCodeBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.melsatia.zxxx.view.MyVideoView;
import com.oblato.utillibrary.ActivityUtils;
import com.oblato.utillibrary.PhoneNumberCheckUtils;
import com.oblato.utillibrary.RxBus;
import com.oblato.utillibrary.TimeCount;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

public class LoginActivity extends BaseActivity {
    public static final String TAG = "LoginActivity";
    @BindView(R.id.video)
    MyVideoView mVideo;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_ignore_1)
    TextView tv_ignore_1;
    @BindView(R.id.password_login_ll)
    LinearLayout password_login_ll;
    @BindView(R.id.et_phone)
    EditText mEtPhone;//登录手机号
    @BindView(R.id.et_password)
    EditText mEtPassword;//登录密码
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.tv_button)
    TextView mTvButton;
    @BindView(R.id.tv_account_regist)
    TextView mRegister;
    @BindView(R.id.register_ll)
    LinearLayout register_ll;
    @BindView(R.id.et_register_phone)
    EditText et_register_phone;//注册手机号
    @BindView(R.id.et_register_password)
    EditText et_register_password;//注册密码
    @BindView(R.id.et_phone_code)
    EditText et_phone_code;//验证码
    @BindView(R.id.tv_phone_code)
    TextView tv_phone_code;//获取验证码
    @BindView(R.id.et_register_course)
    TextView et_register_course;//选择课程

    /**
     * Starts true because the password field starts masked; each iv_eye tap swaps the icon and
     * transformation method and then flips this flag.
     */
    private boolean passwordHidden = true;
    private Observable<String> register_type;
    /**
     * Kept so onDestroy can unsubscribe from the RxBus stream held in register_type.
     */
    private Subscription registerSubscription;
    /**
     * "0" means no project has been picked; registerVoid sends whatever value this holds when the
     * user submits.
     */
    private String project_id = "0";
    /**
     * True when ActivityUtils finds no MainActivity at initData time; a successful login or
     * registration then starts MainActivity before finishing.
     */
    private boolean isSkipMain;

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initData() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setTransparentForNavigation(this);

        register_type = RxBus.get().register("LoginActivity", String.class);
        // Empty ids are ignored. Any other id, including "0", replaces project_id, but the course
        // label changes only for ids other than "0". The label text comes from the MMKV key
        // "projectName", so the sender must write that key before posting.
        registerSubscription = register_type.subscribe(projectid -> {
            if (!TextUtils.isEmpty(projectid)) {
                MMKV mmkv = MMKV.defaultMMKV();
                String projectName = mmkv.getString("projectName", "0");
                project_id = projectid;
                if (!"0".equals(project_id)) {
                    et_register_course.setText(projectName);
                    et_register_course.setTextColor(getResources().getColor(R.color.colorBlack));
                }
            }
        });
        playVideo();
        // 手机号满11位时登录按钮高亮
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the character count is checked, so any 11 characters turn the button blue;
                // real phone validation happens in passwordLogin.
                if (editable.length() == 11) {
                    mTvButton.setBackgroundResource(R.drawable.bg_login_button_blue);
                    mTvButton.setTextColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
                } else {
                    mTvButton.setBackgroundResource(R.drawable.bg_login_button_gray);
                    mTvButton.setTextColor(ContextCompat.getColor(mActivity, R.color.colorLoginGray));
                }
            }
        });

        // Evaluated only once here, so later changes to the activity stack do not change it.
        isSkipMain = ActivityUtils.create().findActivity(MainActivity.class) == null;
    }

    private void playVideo() {
        // An android.resource URI points at the raw video packaged with the app, so no network or
        // file access is needed.
        String url = "android.resource://" + getPackageName() + "/" + R.raw.login_video;
        mVideo.setVideoURI(Uri.parse(url));
        mVideo.start();
        // Restarting on completion makes the video loop for as long as the screen is shown.
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mVideo.start();
            }
        });

        // 防止播放过程中出现错误导致播放出现如“视频无法播放”“视频播放出现异常”等影响用户体验
        mVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener and the video is not restarted.
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because registerSubscription is set only in initData.
        if (registerSubscription != null) {
            registerSubscription.unsubscribe();
        }
        stopPlaybackVideo();
    }

    private void stopPlaybackVideo() {
        // Failures while stopping playback during teardown are only printed and do not interrupt
        // onDestroy.
        try {
            mVideo.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.forget_pass_text
            , R.id.tv_button
            , R.id.iv_eye
            , R.id.tv_account_regist
            , R.id.iv_back
            , R.id.tv_phone_code
            , R.id.et_register_course
            , R.id.tv_user_agreement
            , R.id.tv_privacy_agreement
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pass_text://忘记密码
                startActivity(new Intent(mActivity, ForgetPasswordActivity.class));
                break;
            case R.id.tv_button://登录
                HashMap<String, String> map = new HashMap<>();
                map.put("login", "密码登录");
                passwordLogin();
                break;
            case R.id.iv_eye://显示隐藏密码
                // While the password is hidden, a tap shows it as plain text with
                // HideReturnsTransformationMethod; otherwise it masks it again.
                if (passwordHidden) {
                    mIvEye.setImageResource(R.mipmap.ic_login_eye);
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIvEye.setImageResource(R.mipmap.ic_login_eye_close);
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordHidden = !passwordHidden;
                break;
            case R.id.tv_account_regist:
                // One button serves two roles: with the register panel hidden, a tap opens it and
                // sets the welcome header; with the panel visible, a tap submits.
                if (register_ll.getVisibility() == View.VISIBLE) {
                    registerVoid();
                } else {
                    setRegister(true);
                    tv_ignore_1.setText("欢迎注册");
                }
                break;
            case R.id.iv_back:
                // iv_back is visible only in register mode, because setRegister shows it only
                // then.
                setRegister(false);
                tv_ignore_1.setText("欢迎登录");
                break;
            case R.id.tv_phone_code:
                getVerificationCode();
                break;
            case R.id.et_register_course:
                // The course field is not typed into; tapping it opens SelectSubjectActivity with
                // is_register_select set to true.
                Intent intent1 = new Intent(mActivity, SelectSubjectActivity.class);
                intent1.putExtra("is_register_select", true);
                showActivity(intent1);
                break;
            case R.id.tv_user_agreement:
                //用户协议
                Intent intent3 = new Intent(mActivity, HomeAdDetailsActivity.class);
                intent3.putExtra("title", "用户协议");
                intent3.putExtra("url", "https://www.school.example/index.php/index/Index/xy?id=3");
                startActivity(intent3);
                break;
            case R.id.tv_privacy_agreement:
                //隐私政策
                Intent intent4 = new Intent(mActivity, HomeAdDetailsActivity.class);
                intent4.putExtra("title", "隐私政策");
                intent4.putExtra("url", "https://www.school.example/index.php/index/Index/xy?id=2");
                startActivity(intent4);
                break;
        }
    }

    private void getVerificationCode() {
        // Reads the registration phone field, not the login phone field.
        String phone = et_register_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneNumberCheckUtils.isMobileExact(phone)) {
            Toast.makeText(this, "手机号输入不正确！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown on tv_phone_code starts before the request is sent, so it runs even if the
        // request fails.
        new TimeCount(tv_phone_code).start();

        io.reactivex.Observable observable = mApi.getCardNum(phone);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<VerificationCodeBean>() {
            @Override
            public void onNext(VerificationCodeBean bean) {
                // Whatever message the server returns is shown, with no check of a result code.
                Toast.makeText(mActivity, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 密码登录
     */
    private void passwordLogin() {
        String phone = mEtPhone.getText().toString().trim();
        // The password is trimmed, so leading and trailing spaces are never sent.
        String s = mEtPassword.getText().toString().trim();
        // Checks run in order: empty phone, phone format, then empty password; the first that
        // fails shows a toast and stops the login.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneNumberCheckUtils.isMobileExact(phone)) {
            Toast.makeText(this, "手机号输入不正确！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        io.reactivex.Observable login = mApi.login(phone, s);
        mHttpUtil.getNetData(mProvider, login, new LoadDialogObserver<LoginBean>(true) {
            @Override
            public void onNext(LoginBean bean) {
                // Login treats code 2 as success, while registerVoid checks for code 0.
                if (bean.getCode() == 2) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("login", "密码登录");
                    map.put("account", phone);
                    map.put("project", bean.getProjecttitle());
                    MMKV mmkv = MMKV.defaultMMKV();
                    // Session values are written before LoginSuccess is posted, so subscribers
                    // that read MMKV see the new user.
                    mmkv.encode("isLogin", true);
                    // 存储用户信息
                    mmkv.encode("uid", bean.getUid());
                    mmkv.encode("projectid", bean.getProjectid());
                    mmkv.encode("projectName", bean.getProjecttitle());
                    mmkv.encode("nickname", bean.getNickname());
                    mmkv.encode("user_head", bean.getHeadpic());
                    mmkv.encode("user_phone", bean.getUsername());
                    EventBus.getDefault().post(new LoginSuccess());
                    // Without a MainActivity in the stack one is started; otherwise finish simply
                    // returns to the existing screen.
                    if (isSkipMain) {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }
                    finish();
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("error", bean.getMsg());
                    // The server's msg is shown unchanged as the failure reason.
                    Toast.makeText(LoginActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 注册
     */
    private void registerVoid() {
        String phone = et_register_phone.getText().toString().trim();
        String password = et_register_password.getText().toString().trim();
        String phone_code = et_phone_code.getText().toString().trim();
        String registerCourse = et_register_course.getText().toString().trim();
        // Checks run in order: empty phone, phone format, empty code, empty password, then empty
        // course text; the first that fails shows a toast and stops.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneNumberCheckUtils.isMobileExact(phone)) {
            Toast.makeText(this, "手机号输入不正确！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phone_code)) {
            Toast.makeText(this, "验证码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(registerCourse)) {
            Toast.makeText(this, "请选择科目！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The project_id sent is whatever the RxBus subscription last stored, or "0" if nothing
        // arrived.
        io.reactivex.Observable register = mApi.register(phone, password, project_id, phone_code);
        mHttpUtil.getNetData(mProvider, register, new LoadDialogObserver<RegisterBean>(true) {
            @Override
            public void onNext(RegisterBean bean) {
                if (bean.code == 0) {
                    // Registration stores only isLogin, uid, projectid and projectName; unlike
                    // login it writes no nickname, head picture or phone.
                    MMKV mmkv = MMKV.defaultMMKV();
                    mmkv.encode("isLogin", true);
                    mmkv.encode("uid", bean.uid);
                    mmkv.encode("projectid", bean.projectid);
                    mmkv.encode("projectName", bean.projecttitle);
                    EventBus.getDefault().post(new LoginSuccess());
                    if (isSkipMain) {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; this screen handles no results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * true shows the register panel and back arrow and hides the login panel; false does the
     * reverse. Callers set the header text themselves.
     */
    public void setRegister(boolean b) {
        register_ll.setVisibility(b ? View.VISIBLE : View.GONE);
        password_login_ll.setVisibility(b ? View.GONE : View.VISIBLE);
        iv_back.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
