/*
 * Shows a splash screen that decides where the app goes next. On start it reads the MMKV "init"
 * flag; without it, an agreement dialog appears whose two linked titles open a detail page, and
 * accepting continues as an agreed start would. An agreed start with a project id fetches splash
 * data and may show a remote image with a countdown. Otherwise, on error, or when nothing is to be
 * shown, skipActivity runs at once. The countdown, the skip label and the image lead to
 * skipActivity or, for an image with a link, to MainActivity, and skipActivity always finishes
 * this activity after choosing its target.
 */
package com.melsatia.zxxx.activity.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.activity.home.HomeAdDetailsActivity;
import com.melsatia.zxxx.activity.user.LoginActivity;
import com.melsatia.zxxx.bean.SplashEntity;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.utils.StatusBarUtil;
import com.oblato.utillibrary.ButtonUtils;

import io.reactivex.Observable;

public class SplashActivity extends BaseActivity {

  @BindView(R.id.tv_skip)
  TextView mTvSkip;
  @BindView(R.id.iv_img)
  ImageView mIvImg;
  /**
   * Created only in getNetData when the splash stays up; it is null otherwise, hence the null
   * checks before cancel.
   */
  private TimeCount mTime;
  /**
   * Link for the splash image, set only when an image is loaded; while null, taps on the image are
   * ignored.
   */
  private String url;

  @Override
  public void initView() {
    setContentView(R.layout.activity_splash);
  }

  @Override
  public void initData() {
    StatusBarUtil.setTransparentForWindow(this);
    StatusBarUtil.setTransparentForNavigation(this);
    StatusBarUtil.setDarkMode(this);

    // The flag defaults to false, so with nothing stored the agreement dialog is shown.
    boolean agreement = MMKV.defaultMMKV().getBoolean("init", false);

    if (!agreement) {
      agreementDialog();
    } else {
      // Without a project id the splash request is skipped and navigation happens immediately.
      if (getProjectId() == null) {
        delayedActivity();
      } else {
        getNetData();
      }
    }

  }

  private void agreementDialog() {
    // show() comes first so the window exists; the layout set afterwards is what the findViewById
    // calls below search.
    final AlertDialog dialog = new AlertDialog.Builder(this, R.style.reset_dialog).create();
    dialog.show();
    dialog.getWindow().setContentView(R.layout.agreement_dialog);
    TextView textAgreement = dialog.findViewById(R.id.text_agreement);

    // The span offsets below count chars in this text: 38 to 44 covers the first bracketed title
    // and 45 to 51 the second, so any edit before or inside them must move those numbers.
    SpannableString spInfo = new SpannableString("我们非常注重您的个人信息和隐私保护，为了更好的保证您的个人权益，请您认真阅读《用户协议》和《隐私政策》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。点击“同意”视为接受全部条款，开始体验知行的产品和服务吧~");
    //设置文字的单击事件
    spInfo.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        Intent intent = new Intent(mActivity, HomeAdDetailsActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", "https://www.portal-site.example/index.php/index/Index/xy?id=3");
        startActivity(intent);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        //去除超链接的样式
        ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.colorAccent));
        ds.setUnderlineText(false);
      }
    }, 38, 44, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

    //设置文字的单击事件
    spInfo.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        Intent intent = new Intent(mActivity, HomeAdDetailsActivity.class);
        intent.putExtra("title", "隐私政策");
        intent.putExtra("url", "https://www.portal-site.example/index.php/index/Index/xy?id=2");
        startActivity(intent);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        //去除超链接的样式
        ds.setColor(ContextCompat.getColor(SplashActivity.this, R.color.colorAccent));
        ds.setUnderlineText(false);
      }
    }, 45, 51, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    //设置文字的前景色
    spInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 38, 44, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    //设置文字的前景色
    spInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 45, 51, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


    textAgreement.setText(spInfo);
    //开始响应点击事件
    textAgreement.setMovementMethod(LinkMovementMethod.getInstance());

    // Declining dismisses the dialog and finishes this activity without navigating anywhere.
    dialog.findViewById(R.id.close_app).setOnClickListener(v -> {
      dialog.dismiss();
      finish();
    });

    // Accepting takes the same branch as an agreed start in initData.
    dialog.findViewById(R.id.join_text).setOnClickListener(v -> {
      dialog.dismiss();
      if (getProjectId() == null) {
        delayedActivity();
      } else {
        getNetData();
      }
    });
  }

  public void getNetData() {
    // The request runs through mHttpUtil with mProvider; only onNext and onError below decide
    // navigation.
    Observable<SplashEntity> user = mApi.getSplash("11");
    mHttpUtil.getNetData(mProvider, user, new LoadDialogObserver<SplashEntity>() {
      @Override
      public void onNext(SplashEntity entity) {
        SplashEntity.ListBean bean = entity.getList();
        // The splash stays up only when is_show equals 1 and the list bean is present; any other
        // value or a missing bean navigates immediately.
        if (entity.getIs_show() == 1) {
          if (bean != null) {
            String img = bean.getImg();
            if (img != null && !img.isEmpty()) {
              Glide.with((Activity) mActivity)
                  .load(img)
                  .apply(new RequestOptions().transform(new CenterCrop()))
                  .transition(DrawableTransitionOptions.withCrossFade())
                  .into(mIvImg);
              url = bean.getUrl();
              int timelong = bean.getTimelong();
              // The duration in seconds is raised to at least 3: 0 or 2 gives a 3000 ms timer, 5
              // gives 5000 ms, each ticking once a second.
              if (timelong < 3) {
                timelong = 3;
              }
              mTime = new TimeCount(timelong * 1000, 1000);
              mTime.start();
            } else {
              // With no image, a fixed 4-second countdown still runs and url stays null, so taps
              // on the image do nothing.
              mTime = new TimeCount(4000, 1000);
              mTime.start();
            }
          } else {
            delayedActivity();
          }
        } else {
          delayedActivity();
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // After the base error handling, a failed request falls back to normal navigation instead
        // of leaving the splash up.
        skipActivity();
      }
    });
  }

  @OnClick({R.id.tv_skip, R.id.iv_img})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_img:
        // Cancelling keeps onFinish() from navigating as well. With no url, a tap leaves the
        // timer running.
        if (url == null) {
          return;
        }
        if (mTime != null) {
          mTime.cancel();
        }
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
          // Without the agreement flag or a user id, a tap takes the normal route instead of
          // following the link.
          if (!MMKV.defaultMMKV().getBoolean("init", false) || TextUtils.isEmpty(getUserId_2())) {
            skipActivity();
          } else {
            // Passes the title and link as extras to MainActivity, then finishes so back does not
            // return to the splash.
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.putExtra("title", "活动详情");
            intent.putExtra("url", url);
            startActivity(intent);
            finish();
          }
        }
        break;
      case R.id.tv_skip:
        if (mTime != null) {
          mTime.cancel();
        }
        skipActivity();
        break;
      default:
        break;
    }
  }

  /**
   * Picks the next screen in order: no agreement flag leads to GuideActivity, then a missing user
   * id to LoginActivity, otherwise MainActivity.
   */
  private void skipActivity() {
    if (!MMKV.defaultMMKV().getBoolean("init", false)) {
      showActivity(GuideActivity.class);
    } else {
      if (TextUtils.isEmpty(getUserId_2())) {
        showActivity(LoginActivity.class);
      } else {
        showActivity(MainActivity.class);
      }
    }
    finish();
  }


  /**
   * Navigates at once through skipActivity; no timer is involved.
   */
  public void delayedActivity() {
    skipActivity();
  }

  /**
   * An inner, non-static class, so its callbacks can reach mTvSkip and skipActivity of the
   * enclosing activity.
   */
  class TimeCount extends CountDownTimer {

    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      if (mTvSkip != null) {
        // Under one second left the label hides; otherwise it shows whole seconds remaining, e.g.
        // 2600 ms gives "2跳过".
        if (millisUntilFinished < 1000) {
          mTvSkip.setVisibility(View.GONE);
        } else {
          if (mTvSkip.getVisibility() != View.VISIBLE) {
            mTvSkip.setVisibility(View.VISIBLE);
          }
          mTvSkip.setText((millisUntilFinished / 1000) + "跳过");
        }
      }
    }

    @Override
    public void onFinish() {
      skipActivity();
    }
  }
}
