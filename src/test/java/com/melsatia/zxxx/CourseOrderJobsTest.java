/*
 * Drives the course and order screens as a user would: it logs in with fresh accounts, walks from
 * the home banner into the catalogue, course detail, order confirmation, payment, order lists,
 * coupons and contract signing, and checks what each screen shows. The server is read directly
 * over HTTP through myOrder and post to confirm effects no screen shows, such as the payment
 * method or status recorded on an order. The helpers at the bottom share one pattern: show a tab
 * or page, wait until it has loaded (pagesLoaded reads the fragment's page counter), then lay out
 * a row so it can be clicked. Picker screens hand their results back through returnResult, because
 * the caller does not receive them on its own.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.home.CourseBuyListActivity;
import com.melsatia.zxxx.activity.home.CourseBuyListDetailActivity;
import com.melsatia.zxxx.activity.home.SelectDiscountActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.activity.my.MyAddressActivity;
import com.melsatia.zxxx.activity.my.MyCouponActivity;
import com.melsatia.zxxx.activity.my.MyOrderActivity;
import com.melsatia.zxxx.activity.my.OrderDetailsActivity;
import com.melsatia.zxxx.activity.order.AuthenticationActivity;
import com.melsatia.zxxx.activity.order.OneRmbCoursePayActivity;
import com.melsatia.zxxx.activity.order.OrderConfirmActivity;
import com.melsatia.zxxx.activity.order.OrderPaySuccessActivity;
import com.melsatia.zxxx.activity.order.SignContractActivity;
import com.melsatia.zxxx.adapter.HomeAdapter;
import com.melsatia.zxxx.bean.CouponBean;
import com.melsatia.zxxx.bean.HomeListBanner;
import com.melsatia.zxxx.bean.HomeListTitle;
import com.melsatia.zxxx.bean.MyOrderListBean;
import com.melsatia.zxxx.fragment.AllOrderFragment;
import com.melsatia.zxxx.fragment.CouponExpiredFragment;
import com.melsatia.zxxx.fragment.CouponNotUsedFragment;
import com.melsatia.zxxx.fragment.CouponUsedFragment;
import com.melsatia.zxxx.fragment.CourseBuyListImgDetailFragment;
import com.melsatia.zxxx.fragment.CourseBuyListLiveFragment;
import com.melsatia.zxxx.fragment.CourseBuyListVideoDetailFragment;
import com.melsatia.zxxx.fragment.CourseBuyListVideoFragment;
import com.melsatia.zxxx.fragment.FreeCourseFragment;
import com.melsatia.zxxx.fragment.HomeFragment2;
import com.melsatia.zxxx.fragment.NonPaymentOrderFragment;
import com.melsatia.zxxx.fragment.NounFragment;
import com.melsatia.zxxx.fragment.PaymentOrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.TestServer;

/** Course catalogue, buying a course, the one-yuan course, orders, coupons, the course contract. */
public class CourseOrderJobsTest extends AppTestSupport {

    @Test
    public void catalogueTabsAndACourseOutline() throws Exception {
        // newUser registers a fresh phone with password 123456, so every test starts from an
        // account with no orders.
        MainActivity main = login(newUser(), "123456");
        CourseBuyListActivity list = openCatalogue(main);
        ViewPager banner = (ViewPager) ((ViewGroup) list.findViewById(R.id.banner)).getChildAt(0);
        // The catalogue's banner is expected to hold exactly two pages.
        await(() -> banner.getAdapter().getCount() == 2);

        // Each tab's fragment loads only once it is shown, so tab() switches the pager before the
        // rows are read.
        assertEquals(List.of("一建工程经济精讲班", "一建法规直播班"), titles(tab(list, 0, CourseBuyListVideoFragment.class)));
        assertEquals(List.of("工程经济1元体验课"), titles(tab(list, 1, CourseBuyListLiveFragment.class)));
        assertEquals(List.of("一建备考规划公开课", "建筑识图免费课"), titles(tab(list, 2, FreeCourseFragment.class)));
        assertEquals(List.of("财务净现值", "施工许可证"), titles(tab(list, 3, NounFragment.class)));

        // Clicking banner page 1 opens the detail screen for course id "2".
        click(page(banner, 1));
        assertEquals("2", follow(list, CourseBuyListDetailActivity.class).getIntent().getStringExtra("id"));
        RecyclerView videos = tab(list, 0, CourseBuyListVideoFragment.class);
        // The duration line is a single formatted string, including its leading bar and spacing.
        assertEquals("|   3节课  共0.5小时", text(row(videos, 0), R.id.tv_time));
        click(row(videos, 0));
        CourseBuyListDetailActivity detail = follow(list, CourseBuyListDetailActivity.class);
        ViewPager pager = detail.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("1980.00", ((TextView) detail.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(List.of("课程大纲", "课程详情"), List.of(pager.getAdapter().getPageTitle(0), pager.getAdapter().getPageTitle(1)));
        RecyclerView outline = fragment(detail, CourseBuyListVideoDetailFragment.class).getView().findViewById(R.id.rv_list);
        assertEquals(List.of("第一章 资金时间价值", "第二章 经济效果评价"), rowTexts(outline));
        // Tapping the first chapter expands it in place, so the outline grows from two rows to
        // four, with the sections inserted under that chapter.
        click(row(outline, 0));
        assertEquals(List.of("第一章 资金时间价值", "1.1 利息的计算", "1.2 资金等值计算", "第二章 经济效果评价"), rowTexts(outline));
        pager.setCurrentItem(1);
        WebView page = awaitFragment(detail, CourseBuyListImgDetailFragment.class).getView().findViewById(R.id.webView);
        // The detail page is loaded as HTML data, with the course image wrapped in a full-width
        // img whose src points at the server's img path.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data
                .matches("(?s).*<div>\\s*<img width=\"100%\" height=\"auto\" src=\"http://[^\"]+/img/course1_detail.png\">\\s*</div>.*"));
    }

    @Test
    public void buyingACourseWithAddressCouponAndCodeStaysUnpaid() throws Exception {
        String phone = newUser();
        String uid = uid(phone);
        // The address is stored on the server before login, so the address picker finds exactly
        // one entry.
        post("Index/AppRecegaress/recegaress_addup.html", "uid", uid, "name", "张三", "handset", phone, "region", "北京市海淀区", "detailed", "中关村1号");
        MainActivity main = login(phone, "123456");
        OrderConfirmActivity confirm = confirmOrder(openCatalogue(main), 0);
        // The order name appears only after the confirm screen's request has returned, which is
        // why this waits.
        await(() -> text(confirm, R.id.tv_order_name).equals("一建工程经济精讲班"));
        assertEquals("1980.00", text(confirm, R.id.tv_money2));

        click(confirm.findViewById(R.id.address_view));
        MyAddressActivity addresses = follow(confirm, MyAddressActivity.class);
        RecyclerView rv = addresses.findViewById(R.id.rv_list);
        await(() -> adapter(rv).getData().size() == 1);
        click(row(rv, 0));
        // The picked address appears on the confirm screen only after its result has been handed
        // back.
        returnResult(addresses, confirm);
        assertEquals("北京市海淀区中关村1号", text(confirm, R.id.tv_address));

        click(confirm.findViewById(R.id.t2));
        SelectDiscountActivity coupons = follow(confirm, SelectDiscountActivity.class);
        RecyclerView crv = coupons.findViewById(R.id.rv_list);
        await(() -> adapter(crv).getData().size() == 1);   // the expired coupon is not offered
        click(row(crv, 0));
        returnResult(coupons, confirm);
        // The coupon takes 100 off the 1980.00 price: 1980 − 100 = 1880.00 payable, with −100.00
        // shown as the discount.
        await(() -> text(confirm, R.id.tv_sfk).equals("1880.00"));
        assertEquals("-100.00", text(confirm, R.id.tv_yhj));

        redeem(confirm, "WRONG1");
        await(() -> "优惠码无效或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // An invalid code leaves the code's discount text empty.
        assertEquals("", text(confirm, R.id.coupon_text));
        redeem(confirm, "VIP88");
        await(() -> text(confirm, R.id.coupon_text).equals("优惠 ￥88元"));
        // The valid code takes another 88 off: 1980 − 100 − 88 = 1792, shown with a currency sign
        // and a single decimal.
        assertEquals("￥1792.0", text(confirm, R.id.tv_money2));
        click(confirm.findViewById(R.id.t2));   // choosing the coupon again keeps the code's 88 off
        SelectDiscountActivity again = follow(confirm, SelectDiscountActivity.class);
        await(() -> adapter(again.findViewById(R.id.rv_list)).getData().size() == 1);
        click(row(again.findViewById(R.id.rv_list), 0));
        returnResult(again, confirm);
        // awaitRequests lets any recalculation the re-pick triggers finish before the total is
        // checked.
        awaitRequests();
        assertEquals("￥1792.0", text(confirm, R.id.tv_money2));

        click(confirm.findViewById(R.id.tv_pay));   // WeChat, the default
        // Whether the click took effect is read from the server: the order's recorded payment
        // method, polled until it changes.
        await(() -> "微信支付".equals(myOrder(uid, 2, 0).get("payment").getAsString()));
        click(confirm.findViewById(R.id.tv_zfb));
        click(confirm.findViewById(R.id.tv_pay));
        await(() -> "支付宝".equals(myOrder(uid, 2, 0).get("payment").getAsString()));
        click(confirm.findViewById(R.id.tv_ye));   // refused for want of balance: the order keeps its discounts
        click(confirm.findViewById(R.id.tv_pay));
        await(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // myOrder(uid, 2, 0) is the first unpaid order, and the switches between payment methods
        // leave it unpaid at the discounted 1792.00.
        JsonObject order = myOrder(uid, 2, 0);
        assertEquals(0, order.get("pay_status").getAsInt());
        assertEquals("1792.00", order.get("pay_price").getAsString());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void balancePayIsRefusedWhenShortAndOpensTheSuccessPageOnceToppedUp() throws Exception {
        String phone = newUser();
        String uid = uid(phone);
        OrderConfirmActivity confirm = confirmOrder(openCatalogue(login(phone, "123456")), 1);
        await(() -> text(confirm, R.id.tv_order_name).equals("一建法规直播班"));
        click(confirm.findViewById(R.id.tv_ye));
        click(confirm.findViewById(R.id.tv_pay));
        await(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(confirm).getNextStartedActivity());

        // A top-up of 3000 is created over HTTP. Its prepay id is "prepay_" followed by the order
        // id, so that prefix is cut off before the top-up is marked paid.
        JsonObject topUp = post("Index/AppPay/chongorder", "uid", uid, "money", "3000", "type", "1").getAsJsonObject("list");
        assertTrue(TestServer.markPaid(server(), topUp.get("prepayid").getAsString().substring("prepay_".length())));
        // With the balance topped up, the same button now pays and opens the success screen.
        click(confirm.findViewById(R.id.tv_pay));
        OrderPaySuccessActivity success = follow(confirm, OrderPaySuccessActivity.class);
        Intent extras = success.getIntent();
        // The success screen receives the order number shown on the confirm screen, without its
        // leading label.
        assertEquals(text(confirm, R.id.tv_order_number), "订单：" + extras.getStringExtra("orderId"));
        assertEquals("一建法规直播班", extras.getStringExtra("title"));
        assertEquals("余额支付", extras.getStringExtra("payment"));
        assertEquals(1, extras.getIntExtra("type", 0));
        assertEquals(View.VISIBLE, success.findViewById(R.id.tv_sign).getVisibility());
        // Tab 3 holds paid orders, so the course order now appears there with pay_status 1.
        assertEquals(1, myOrder(uid, 3, 0).get("pay_status").getAsInt());
    }

    @Test
    public void oneYuanCoursePaysByWeChatOrAlipayAndStaysUnpaid() throws Exception {
        String phone = newUser();
        String uid = uid(phone);
        MainActivity main = login(phone, "123456");
        RecyclerView feed = home(main).getView().findViewById(R.id.rv_list);
        await(() -> !adapter(feed).getData().isEmpty());
        // The feed is searched for the section title row with this text, and its "more" link opens
        // the catalogue.
        click(row(feed, indexOf((HomeAdapter) feed.getAdapter(), HomeListTitle.class, "0元秒抢")).findViewById(R.id.tv_more));
        CourseBuyListActivity list = follow(main, CourseBuyListActivity.class);
        RecyclerView cheap = tab(list, 1, CourseBuyListLiveFragment.class);
        click(row(cheap, 0));
        OneRmbCoursePayActivity pay = follow(list, OneRmbCoursePayActivity.class);
        await(() -> text(pay, R.id.tv_name).equals("工程经济1元体验课"));
        assertEquals("1.00", text(pay, R.id.tv_money2));

        click(pay.findViewById(R.id.tv_pay));
        await(() -> "微信支付".equals(myOrder(uid, 2, 0).get("payment").getAsString()));
        click(pay.findViewById(R.id.tv_zfb));
        click(pay.findViewById(R.id.tv_pay));
        await(() -> "支付宝".equals(myOrder(uid, 2, 0).get("payment").getAsString()));
        assertEquals(0, myOrder(uid, 2, 0).get("pay_status").getAsInt());
        // Paying twice with two methods leaves a single order in the "all" list, so the second
        // attempt reuses the first order.
        assertEquals(1, post("Index/AppMyorder/getMyorderlist.html", "uid", uid, "projectid", "1", "istab", "1").getAsJsonArray("list").size());
    }

    @Test
    public void myOrdersShowDetailsCancelAnUnpaidOneAndContinuePaying() throws Exception {
        String phone = newUser();
        String uid = uid(phone);
        // Both orders are created over HTTP, course 1 first, so the lists have content as soon as
        // they open.
        String first = post("Index/AppMyorder/setGenerateOrder.html", "uid", uid, "id", "1").getAsJsonObject("list").get("id").getAsString();
        String second = post("Index/AppMyorder/setGenerateOrder.html", "uid", uid, "id", "2").getAsJsonObject("list").get("id").getAsString();
        MyOrderActivity orders = openMy(login(phone, "123456"), R.id.tv_order, MyOrderActivity.class);

        RecyclerView all = tab(orders, 0, AllOrderFragment.class);
        assertEquals(2, adapter(all).getData().size());
        // Row 0 of "all" is the order for course 2, created second, so the list shows later orders
        // first.
        click(row(all, 0));
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        await(() -> text(details, R.id.tv_status).equals("等待付款！"));
        assertEquals("一建法规直播班", text(details, R.id.tv_order_name));

        RecyclerView unpaid = tab(orders, 1, NonPaymentOrderFragment.class);
        assertEquals(2, adapter(unpaid).getData().size());
        // Cancelling asks for confirmation in a MaterialDialog, which is confirmed through its
        // positive button.
        click(row(unpaid, 0).findViewById(R.id.tv_order_cancel));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(dialog.getActionButton(DialogAction.POSITIVE));
        await(() -> adapter(unpaid).getData().size() == 1);
        // The cancelled order stays in the "all" list with pay_status 9, and it is the course 2
        // order.
        assertEquals(9, myOrder(uid, 1, 0).get("pay_status").getAsInt());
        assertEquals(second, myOrder(uid, 1, 0).get("id").getAsString());

        // The remaining unpaid order is course 1's, and continuing it opens the confirm screen
        // with that order's id as "oid".
        click(row(unpaid, 0).findViewById(R.id.tv_order_state_button));
        OrderConfirmActivity confirm = follow(orders, OrderConfirmActivity.class);
        assertEquals(first, confirm.getIntent().getStringExtra("oid"));
        await(() -> text(confirm, R.id.tv_order_name).equals("一建工程经济精讲班"));
        assertEquals("订单：" + myOrder(uid, 2, 0).get("trade_no").getAsString(), text(confirm, R.id.tv_order_number));
        // Nothing has been paid, so the paid tab stays empty.
        assertEquals(0, adapter(tab(orders, 2, PaymentOrderFragment.class)).getData().size());
    }

    @Test
    public void myCouponsSortedByStateAndUseOpensTheCatalogue() throws Exception {
        MyCouponActivity coupons = openMy(login(newUser(), "123456"), R.id.tv_coupon, MyCouponActivity.class);
        // A new account already has two coupons: M100 appears under tab 0 and the expired M50
        // under tab 2, while tab 1 is empty.
        RecyclerView notUsed = tab(coupons, 0, CouponUsedFragment.class);
        assertEquals(1, adapter(notUsed).getData().size());
        assertEquals("M100", ((CouponBean) adapter(notUsed).getData().get(0)).getMake());
        RecyclerView used = tab(coupons, 1, CouponNotUsedFragment.class);
        RecyclerView expired = tab(coupons, 2, CouponExpiredFragment.class);
        assertEquals(1, adapter(expired).getData().size());
        assertEquals("M50", ((CouponBean) adapter(expired).getData().get(0)).getMake());
        assertEquals(0, adapter(used).getData().size());

        click(row(notUsed, 0));
        // Using a coupon leads to the catalogue.
        follow(coupons, CourseBuyListActivity.class);
    }

    @Test
    public void contractPromptLeadsToSigningAndTheOrdersRefresh() throws Exception {
        String phone = newUser();
        // paidOrder makes an order for course 1 that is paid but unsigned, which is the state that
        // makes the home tab show the contract prompt.
        String order = paidOrder(phone, 1);
        MainActivity main = login(phone, "123456");
        HomeFragment2 home = home(main);
        Fragment[] dialog = new Fragment[1];
        // The prompt is a child fragment of the home tab tagged "contract", and it appears only
        // after home has loaded.
        await(() -> (dialog[0] = home.getChildFragmentManager().findFragmentByTag("contract")) != null);
        click(dialog[0].getView().findViewById(R.id.tv_button));
        MyOrderActivity orders = follow(main, MyOrderActivity.class);
        RecyclerView all = tab(orders, 0, AllOrderFragment.class);
        // A paid, unsigned order offers the signing action on its row button.
        assertEquals("签署协议", text(row(all, 0), R.id.tv_order_state_button));
        click(row(all, 0).findViewById(R.id.tv_order_state_button));
        AuthenticationActivity auth = follow(orders, AuthenticationActivity.class);
        assertEquals(order, auth.getIntent().getStringExtra("id"));

        sign(auth, "张三", phone, "110101199001011234");
        SignContractActivity signing = follow(auth, SignContractActivity.class);
        // The signing screen receives a URL containing "sign_".
        assertTrue(signing.getIntent().getStringExtra("url").contains("sign_"));
        click(signing.findViewById(R.id.tv_done));
        // After signing is done, the order list reloads, row 0 reports is_sign 1, and the button
        // changes to viewing the order.
        await(() -> ((MyOrderListBean) adapter(all).getData().get(0)).getIs_sign() == 1);
        assertEquals("查看订单", text(row(all, 0), R.id.tv_order_state_button));
    }

    @Test
    public void authenticationRefusesAMissingNameABadPhoneAndAMissingOrMalformedIdNumber() throws Exception {
        String phone = newUser();
        String order = paidOrder(phone, 1);
        login(phone, "123456");
        AuthenticationActivity auth = launch(AuthenticationActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), AuthenticationActivity.class).putExtra("id", order));
        // The first three refusals are checked right after the click; the malformed id number
        // shows its message only after waiting, and no screen is started by any of them.
        sign(auth, "", phone, "110101199001011234");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        sign(auth, "张三", "1234", "110101199001011234");
        assertEquals("手机号输入不正确！", ShadowToast.getTextOfLatestToast());
        sign(auth, "张三", phone, "");
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        sign(auth, "张三", phone, "12345");
        await(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    // ---- helpers ----

    /** The home banner's first page opens the catalogue on its first tab. */
    private static CourseBuyListActivity openCatalogue(MainActivity main) {
        // The feed fills asynchronously; the loop then leaves at holding the position of the last
        // HomeListBanner in it.
        RecyclerView feed = home(main).getView().findViewById(R.id.rv_list);
        HomeAdapter adapter = (HomeAdapter) feed.getAdapter();
        await(() -> !adapter.getData().isEmpty());
        int at = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            at = adapter.getData().get(i) instanceof HomeListBanner ? i : at;
        }
        // The banner's ViewPager is the first child of the view with the banner id.
        ViewPager banner = (ViewPager) ((ViewGroup) row(feed, at).findViewById(R.id.banner)).getChildAt(0);
        click(page(banner, 0));
        return follow(main, CourseBuyListActivity.class);
    }

    /** From the catalogue's first tab, the course at a row, its detail and "buy". */
    private static OrderConfirmActivity confirmOrder(CourseBuyListActivity list, int position) {
        click(row(tab(list, 0, CourseBuyListVideoFragment.class), position));
        CourseBuyListDetailActivity detail = follow(list, CourseBuyListDetailActivity.class);
        // The buy button is pressed only once the price has arrived, meaning the detail has
        // loaded.
        await(() -> !text(detail, R.id.tv_money).isEmpty());
        click(detail.findViewById(R.id.tv_pay));
        return follow(detail, OrderConfirmActivity.class);
    }

    private static void redeem(OrderConfirmActivity confirm, String code) {
        click(confirm.findViewById(R.id.t5));
        // The last fragment in the manager is taken to be the code dialog that t5 has just opened.
        DialogFragment dialog = (DialogFragment) confirm.getSupportFragmentManager().getFragments().get(
                confirm.getSupportFragmentManager().getFragments().size() - 1);
        ((EditText) dialog.getView().findViewById(R.id.code_edit_text)).setText(code);
        click(dialog.getView().findViewById(R.id.commit_text));
    }

    /** Fills the form and saves, the camera allowed (so no permission prompt). */
    private static void sign(AuthenticationActivity auth, String name, String phone, String idCard) {
        // The camera permission is granted first, so saving does not stop at a permission prompt.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        ((EditText) auth.findViewById(R.id.et_name)).setText(name);
        ((EditText) auth.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) auth.findViewById(R.id.et_sfz_number)).setText(idCard);
        click(auth.findViewById(R.id.bt_save));
    }

    /** Hands a picker screen's result back to the screen that started it. */
    private static void returnResult(Activity picker, Activity caller) {
        // The picker must have set RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not deliver activity results on its own, so the request the caller
        // started for a result is taken and answered with the picker's result intent. Idling the
        // looper then lets the caller update its views.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows a pager tab (its fragment loads when shown) and returns the fragment's list. */
    private static <F extends Fragment> RecyclerView tab(FragmentActivity screen, int index, Class<F> type) {
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(index);
        // The fragment is looked up right after the tab switch and must already be attached;
        // otherwise fragment() fails.
        F fragment = fragment(screen, type);
        // pagesLoaded becomes positive once the first page of data has arrived, which makes the
        // rows safe to read.
        await(() -> pagesLoaded(fragment) > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the pull-to-refresh closes
        return fragment.getView().findViewById(R.id.rv_list);
    }

    /** The pages a list fragment has loaded (its next page number, counted from 1, less one). */
    private static int pagesLoaded(Fragment list) {
        // The page field is read by reflection, so any list fragment used here must declare an int
        // named page, or the lookup fails.
        try {
            Field page = list.getClass().getDeclaredField("page");
            page.setAccessible(true);
            // A fragment that has loaded one page holds page 2, which gives 2 − 1 = 1 page loaded.
            return page.getInt(list) - 1;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Each row's first text. */
    private static List<String> titles(RecyclerView rv) {
        // This is the same as rowTexts, and reads better where the first text is a title.
        return rowTexts(rv);
    }

    /**
     * Each row is scrolled to and laid out in turn, so rows far down the list can be read too. A
     * row with no visible text contributes an empty string.
     */
    private static List<String> rowTexts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter(rv).getData().size(); i++) {
            List<String> t = texts(row(rv, i));
            out.add(t.isEmpty() ? "" : t.get(0));
        }
        return out;
    }

    /** A banner's page view, laid out. */
    private static View page(ViewPager pager, int index) {
        // The pager jumps to the page without animation and is then laid out at 1080x480 so its
        // children get real positions.
        pager.setCurrentItem(index, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 480);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The child whose left edge equals the pager's scroll offset is the page in view.
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no banner page " + index);
    }

    // ---- server-side set-up and look-ups (over http, as the app does) ----

    /** One of the user's course orders as the order list (istab 1 all, 2 unpaid, 3 paid) and detail give it. */
    private static JsonObject myOrder(String uid, int tab, int index) {
        // The row comes from the list endpoint for the chosen tab. The detail endpoint is asked
        // for the same order id because only the detail carries the payment method.
        JsonObject row = post("Index/AppMyorder/getMyorderlist.html", "uid", uid, "projectid", "1", "istab", String.valueOf(tab))
                .getAsJsonArray("list").get(index).getAsJsonObject();
        JsonObject detail = post("Index/AppMyorder/getMyorderfind.html", "uid", uid, "id", row.get("id").getAsString())
                .getAsJsonObject("list");
        // The detail's payment field is copied onto the list row, so a caller reads both from a
        // single object.
        row.add("payment", detail.get("payment"));
        return row;
    }
}
