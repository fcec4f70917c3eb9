/*
 * Robolectric tests that drive the app's account flows through real activities: each test launches
 * a screen, fills fields and clicks views, follows the activity each step starts and then checks
 * toasts, stored MMKV values and EventBus posts. Asynchronous outcomes are awaited with waitFor
 * while synchronous validation toasts are asserted straight after the click. An Events subscriber
 * is registered on the default EventBus before each test and unregistered after it, so its list
 * holds only that test's LoginSuccess and SelectProjectBean posts in arrival order.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.FreeActivity;
import com.melsatia.zxxx.activity.home.HomeAdDetailsActivity;
import com.melsatia.zxxx.activity.home.SelectSubjectActivity;
import com.melsatia.zxxx.activity.main.GuideActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.activity.main.SplashActivity;
import com.melsatia.zxxx.activity.my.FeedbackActivity;
import com.melsatia.zxxx.activity.my.SettingsActivity;
import com.melsatia.zxxx.activity.user.ForgetPasswordActivity;
import com.melsatia.zxxx.activity.user.LoginActivity;
import com.melsatia.zxxx.bean.LoginSuccess;
import com.melsatia.zxxx.bean.SelectProjectBean;
import com.melsatia.zxxx.fragment.ForumFragment;
import com.melsatia.zxxx.fragment.GuideFragment;
import com.melsatia.zxxx.fragment.HomeFragment2;
import com.melsatia.zxxx.fragment.MyFragment;
import com.melsatia.zxxx.fragment.StudyFragment;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** First start, splash ad, log in, register, reset password, switch subject, settings. */
public class AccountJobsTest extends AppTestSupport {

    /** Records the app's EventBus posts. */
    public static class Events {
        /**
         * Order matters: tests check seen.get(0) to see which event was posted first.
         */
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(LoginSuccess e) {
            seen.add(e);
        }

        @Subscribe
        public void on(SelectProjectBean e) {
            seen.add(e);
        }
    }

    private final Events events = new Events();

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        // JUnit creates a new test instance per method, so without unregistering each earlier
        // Events object would stay subscribed on the shared default bus.
        EventBus.getDefault().unregister(events);
    }

    // 1. First start: agreement, guide, login.
    @Test
    public void firstStartAgreementGuideThenLogin() {
        // Declining the agreement must finish the splash without starting anything.
        SplashActivity declined = launch(SplashActivity.class, launcher());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close_app));
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());

        SplashActivity splash = launch(SplashActivity.class, launcher());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.text_agreement);
        Spanned spanned = (Spanned) text.getText();
        List<String> linked = new ArrayList<>();
        // Each clickable span in the agreement text is clicked in turn; the page it opens must
        // show a title that, wrapped in 《》, equals the span's own text.
        for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            linked.add(spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());
            link.onClick(text);
            HomeAdDetailsActivity page = follow(splash, HomeAdDetailsActivity.class);
            assertEquals("《" + page.mTvTitle.getText() + "》", linked.get(linked.size() - 1));
        }
        // Exactly two links, in this order: user agreement, then privacy policy.
        assertEquals(Arrays.asList("《用户协议》", "《隐私政策》"), linked);

        // Accepting starts the splash countdown, whose label shows one digit followed by 跳过 while
        // it runs.
        click(dialog.findViewById(R.id.join_text));
        TextView skip = splash.findViewById(R.id.tv_skip);
        waitFor(() -> skip.getText().toString().matches("\\d跳过"));
        // Four seconds of main-looper time let the countdown run out, which on a first start leads
        // to the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        GuideActivity guide = follow(splash, GuideActivity.class);

        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Stepping through positions 1 to 3 settles the pager on the last of its four pages.
        for (int i = 1; i < 4; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fetches the fragment for page index 3, the last of the four.
        GuideFragment last = (GuideFragment) pager.getAdapter().instantiateItem(pager, 3);
        click(last.getView().findViewById(R.id.iv_guide));
        follow(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());
        // Leaving the guide also stores init as true; the other tests set it themselves to skip
        // the agreement and guide.
        assertTrue(MMKV.defaultMMKV().getBoolean("init", false));
    }

    // 2. Splash ad once the agreement is accepted: countdown and skip, then main for a signed-in user.
    @Test
    public void splashAdCountsDownAndSkipOpensMain() {
        // Signing in first makes the countdown lead to main, and init set to true goes straight to
        // the ad.
        login("13800000001", "123456");
        MMKV.defaultMMKV().encode("init", true);
        SplashActivity splash = launch(SplashActivity.class, launcher());
        TextView skip = splash.findViewById(R.id.tv_skip);
        // Waiting for 2 or 3 leaves room to watch one decrement before the end: for example "3跳过"
        // must read "2跳过" a second later.
        waitFor(() -> skip.getText().toString().matches("[23]跳过"));
        int left = skip.getText().charAt(0) - '0';
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals((left - 1) + "跳过", skip.getText().toString());
        click(skip);
        follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());   // the countdown opens no second one
        assertEquals(0, post("Index/Appindex/getindexadvert", "typeid", "99").get("is_show").getAsInt());   // no ad of that type
    }

    @Test
    public void tappedSplashAdOpensItsPageOverMain() {
        login("13800000001", "123456");
        MMKV.defaultMMKV().encode("init", true);
        SplashActivity splash = launch(SplashActivity.class, launcher());
        waitFor(() -> text(splash, R.id.tv_skip).matches("\\d跳过"));
        // The ad page must be started by main, not by the splash, with its title and URL passed as
        // intent extras.
        click(splash.findViewById(R.id.iv_img));
        HomeAdDetailsActivity page = follow(follow(splash, MainActivity.class), HomeAdDetailsActivity.class);
        assertEquals("活动详情", page.getIntent().getStringExtra("title"));
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/files/activity.html"));
        assertTrue(splash.isFinishing());   // back from the ad does not return to a stopped splash
    }

    @Test
    public void splashAdRunningOutOpensLoginWhenNobodyIsSignedIn() {
        // Only init is set and nobody signs in beforehand, so the countdown's end must reach login
        // instead of main.
        MMKV.defaultMMKV().encode("init", true);
        SplashActivity splash = launch(SplashActivity.class, launcher());
        TextView skip = splash.findViewById(R.id.tv_skip);
        waitFor(() -> skip.getText().toString().matches("\\d跳过"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        follow(splash, LoginActivity.class);
    }

    // 3. Log in with phone and password.
    @Test
    public void logInStoresTheUserAndOpensMain() {
        // Phone 13800000002 maps to uid 10002 and subject 1, 一级建造师; the login event must be the
        // test's first post.
        login("13800000002", "123456");
        MMKV mmkv = MMKV.defaultMMKV();
        assertTrue(mmkv.getBoolean("isLogin", false));
        assertEquals("10002", mmkv.getString("uid", ""));
        assertEquals("1", mmkv.getString("projectid", ""));
        assertEquals("一级建造师", mmkv.getString("projectName", ""));
        assertEquals("13800000002", mmkv.getString("user_phone", ""));
        assertTrue(events.seen.get(0) instanceof LoginSuccess);
    }

    @Test
    public void logInRefusesBadInputAndShowsTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        EditText phone = login.findViewById(R.id.et_phone);
        EditText password = login.findViewById(R.id.et_password);
        View button = login.findViewById(R.id.tv_button);
        // Checks run in a fixed order, each toast asserted right after the click: empty phone, a
        // ten-digit phone, then empty password.
        click(button);
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        phone.setText("1380000000");
        click(button);
        assertEquals("手机号输入不正确！", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        click(button);
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        password.setText("wrong1");
        click(button);
        // The wrong password is rejected in a reply, so this toast arrives later and needs
        // waitFor.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A failed login keeps the login screen open and posts no LoginSuccess.
        assertTrue(events.seen.isEmpty());
    }

    // MainActivity opens on Home; Study, Forum and My switch.
    @Test
    public void mainOpensOnHomeAndItsTabsSwitch() {
        MainActivity main = login("13800000001", "123456");
        // Home is the starting tab; each radio button then swaps the visible fragment in
        // fl_content.
        assertTrue(shown(main) instanceof HomeFragment2);
        click(main.findViewById(R.id.rb_study));
        assertTrue(shown(main) instanceof StudyFragment);
        click(main.findViewById(R.id.rb_forum));
        assertTrue(shown(main) instanceof ForumFragment);
        click(main.findViewById(R.id.rb_my));
        assertTrue(shown(main) instanceof MyFragment);
        click(main.findViewById(R.id.iv_free));
        follow(main, FreeActivity.class);
    }

    // 4. Register with an SMS code and a chosen subject.
    @Test
    public void registerWithSmsCodeAndSubject() {
        String phone = "13988080001";
        LoginActivity login = launch(LoginActivity.class, new Intent());
        TextView submit = login.findViewById(R.id.tv_account_regist);
        // The first click switches the form to registration, shown by the 欢迎注册 header; the same
        // view submits later.
        click(submit);
        assertEquals("欢迎注册", ((TextView) login.findViewById(R.id.tv_ignore_1)).getText().toString());
        ((EditText) login.findViewById(R.id.et_register_phone)).setText(phone);
        TextView getCode = login.findViewById(R.id.tv_phone_code);
        click(getCode);
        // Straight after the click the button reads 60s and is disabled, before the send
        // confirmation toast arrives.
        assertEquals("60s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_phone_code)).setText(smsCode(phone));
        ((EditText) login.findViewById(R.id.et_register_password)).setText("abc123");

        click(login.findViewById(R.id.et_register_course));
        SelectSubjectActivity select = follow(login, SelectSubjectActivity.class);
        // Row 1 is 二级建造师, whose project id is 2, as the stored projectid later confirms.
        choose(select, 1);
        assertTrue(select.isFinishing());
        assertEquals("二级建造师", ((TextView) login.findViewById(R.id.et_register_course)).getText().toString());

        click(submit);
        follow(login, MainActivity.class);
        assertFalse(MMKV.defaultMMKV().getString("uid", "").isEmpty());
        assertEquals("2", MMKV.defaultMMKV().getString("projectid", ""));
        assertTrue(events.seen.get(0) instanceof LoginSuccess);
    }

    @Test
    public void registerRefusesMissingFields() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        TextView submit = login.findViewById(R.id.tv_account_regist);
        // Two clicks: the first opens the registration form, the second validates it.
        click(submit);
        click(submit);
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_register_phone)).setText("13988080009");
        click(submit);
        // Validation runs phone, then SMS code, then subject; filling code and password together
        // moves on to the subject check.
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone_code)).setText("1234");
        ((EditText) login.findViewById(R.id.et_register_password)).setText("abc123");
        click(submit);
        assertEquals("请选择科目！", ShadowToast.getTextOfLatestToast());
        // No activity may start while a field is missing.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // 5. Reset a forgotten password, then log in with the new one.
    @Test
    public void resetForgottenPasswordThenLogInWithIt() throws Exception {
        String phone = "13988080002";
        // The account exists with password old111 and subject 1 before the UI is used.
        registerOnServer(phone, "old111", "1");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.forget_pass_text));
        ForgetPasswordActivity reset = follow(login, ForgetPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.et_phone)).setText(phone);
        click(reset.findViewById(R.id.tv_get_code));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.et_code)).setText(smsCode(phone));
        ((EditText) reset.findViewById(R.id.et_password)).setText("new222");
        // Saving finishes the reset screen asynchronously; the success toast is checked once it
        // has finished.
        click(reset.findViewById(R.id.bt_save));
        waitFor(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password shows the change reached the account.
        login(phone, "new222");
    }

    @Test
    public void resetWithAWrongCodeKeepsTheOldPassword() throws Exception {
        String phone = "13988080004";
        registerOnServer(phone, "old111", "1");
        ForgetPasswordActivity reset = launch(ForgetPasswordActivity.class, new Intent());
        ((EditText) reset.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) reset.findViewById(R.id.et_password)).setText("new222");
        click(reset.findViewById(R.id.bt_save));
        // With phone and password filled, the empty code is reported right after the click.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.et_code)).setText("0000");
        click(reset.findViewById(R.id.bt_save));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        // The old password must still work after the rejected code.
        login(phone, "old111");
    }

    // 6. Switch the exam subject from the Home tab.
    @Test
    public void switchTheExamSubject() throws Exception {
        String phone = "13988080003";
        registerOnServer(phone, "abc123", "1");
        MainActivity main = login(phone, "abc123");
        // Cleared so index 0 is the switch's SelectProjectBean rather than the LoginSuccess from
        // signing in.
        events.seen.clear();
        HomeFragment2 home = (HomeFragment2) shown(main);
        click(home.getView().findViewById(R.id.tv_project));
        SelectSubjectActivity select = follow(main, SelectSubjectActivity.class);
        // Row 2 is 一级造价工程师 with project id 3.
        choose(select, 2);
        waitFor(select::isFinishing);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", MMKV.defaultMMKV().getString("projectid", ""));
        assertEquals("一级造价工程师", MMKV.defaultMMKV().getString("projectName", ""));
        assertTrue(events.seen.get(0) instanceof SelectProjectBean);
    }

    // 7. Settings from the My tab: clear cache, feedback, log out.
    @Test
    public void settingsClearCacheFeedbackAndLogOut() {
        MainActivity main = login("13800000001", "123456");
        click(main.findViewById(R.id.rb_my));
        // tv_settings belongs to MyFragment's view, so the My tab has to be shown first.
        click(shown(main).getView().findViewById(R.id.tv_settings));
        SettingsActivity settings = follow(main, SettingsActivity.class);
        click(settings.findViewById(R.id.tv_clean_cache));
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());

        click(settings.findViewById(R.id.tv_feedback));
        FeedbackActivity feedback = follow(settings, FeedbackActivity.class);
        // Empty feedback is refused with a toast; non-empty feedback is sent and closes the
        // screen.
        click(feedback.findViewById(R.id.btn_commit));
        assertEquals("请输入您的反馈", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("题目解析再详细些");
        click(feedback.findViewById(R.id.btn_commit));
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());

        // Logging out opens login, finishes main as well and clears the stored session.
        click(settings.findViewById(R.id.bt_exit));
        follow(settings, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", MMKV.defaultMMKV().getString("uid", ""));
        // The default of true means this passes only if isLogin was actually written as false.
        assertFalse(MMKV.defaultMMKV().getBoolean("isLogin", true));
    }

    private static Intent launcher() {
        // Uses the package's launch intent so SplashActivity starts as it would from the home
        // screen.
        return ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("com.melsatia.lxjy");
    }

    /** The fragment MainActivity shows in its content frame. */
    private static Fragment shown(MainActivity main) {
        // Returns the visible fragment hosted in fl_content, or null when none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** Waits for the subject list, taps a row and confirms. */
    private static void choose(SelectSubjectActivity select, int position) {
        RecyclerView list = select.findViewById(R.id.rv_list);
        BaseQuickAdapter<Object, ?> adapter = adapter(list);
        // The list loads from SmartRefreshLayout's autoRefresh, which runs on an animation.
        await(() -> adapter.getData().size() >= 3);
        // At least three rows are needed since tests pick positions 1 and 2; the item listener is
        // called directly instead of simulating a touch, then tv_button confirms the choice.
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
        click(select.findViewById(R.id.tv_button));
    }
}
