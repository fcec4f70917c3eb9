/*
 * Drives the app's My-tab screens end to end under Robolectric against a test server, and checks
 * both what each screen shows and what the server stores. Each test creates a fresh account and
 * logs in. It then moves from screen to screen with follow and waits on asynchronous replies with
 * await before asserting. Server state is read two ways: through the app's own HTTP endpoints via
 * post, and by reading the server's store maps reflectively through values and field. Toasts are
 * the main sign of a refusal, so several steps check the latest toast text straight after a tap.
 */
package com.melsatia.zxxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.forum.ForumUserCentreActivity;
import com.melsatia.zxxx.activity.main.MainActivity;
import com.melsatia.zxxx.activity.my.AboutUsActivity;
import com.melsatia.zxxx.activity.my.AddMyAddressActivity;
import com.melsatia.zxxx.activity.my.ChangeIntroduceActivity;
import com.melsatia.zxxx.activity.my.ChangeNickNameActivityActivity;
import com.melsatia.zxxx.activity.my.ChangePasswordActivity;
import com.melsatia.zxxx.activity.my.ChangePhoneActivity;
import com.melsatia.zxxx.activity.my.EditMyAddressActivity;
import com.melsatia.zxxx.activity.my.InvoiceHelpActivity;
import com.melsatia.zxxx.activity.my.InvoiceHistoryActivity;
import com.melsatia.zxxx.activity.my.InvoiceHistoryDetailActivity;
import com.melsatia.zxxx.activity.my.MarkInvoiceActivity;
import com.melsatia.zxxx.activity.my.MyAddressActivity;
import com.melsatia.zxxx.activity.my.MyInvoiceActivity;
import com.melsatia.zxxx.activity.my.MyUserCenterActivity;
import com.melsatia.zxxx.activity.my.MyVipActivity;
import com.melsatia.zxxx.activity.my.MyWalletActivity;
import com.melsatia.zxxx.activity.my.SelectInvoiceOrderActivity;
import com.melsatia.zxxx.bean.AddressListBean;
import com.melsatia.zxxx.bean.InvoiceHistoryBean;
import com.melsatia.zxxx.bean.MyOrderListBean;
import com.melsatia.zxxx.bean.UserDetaislBean;
import com.melsatia.zxxx.fragment.MyFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Profile, addresses, invoices, wallet, VIP / about / learning stats, from the My tab. */
public class ProfileJobsTest extends AppTestSupport {
    // 1. My tab → avatar → profile: a new avatar, nickname, real name and introduction are saved.
    @Test
    public void profileSavesAvatarNicknameRealNameAndIntroduction() throws Exception {
        // A fresh account per test keeps addresses, invoices and top-ups from other tests out of
        // the lists being counted.
        String phone = newUser();
        MainActivity main = login(phone, "123456");
        MyUserCenterActivity center = userCenter(main);
        // The My tab's nickname view is captured before the edits, so the later check proves the
        // tab follows a nickname change made on the profile screen.
        TextView myNick = my(main).getView().findViewById(R.id.tv_nick_name);

        // Granting storage and camera up front lets the avatar chooser go straight to the picker
        // instead of stopping at a permission request.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(center.findViewById(R.id.iv_head));
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Row 1 of the chooser dialog launches the picker for a result with request code 188, and
        // the test then answers that request itself.
        click(row(choose.getRecyclerView(), 1));   // 相册
        ShadowActivity.IntentForResult gallery = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);
        LocalMedia head = photo();
        // Marking the picked photo as cropped, with its crop path set to its own file, hands the
        // profile screen a cropped result without running a crop step.
        head.setCut(true);
        head.setCutPath(head.getPath());
        shadowOf(center).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(head))));
        await(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's headpic and the locally cached user_head must agree, so both the upload and
        // the local save are checked.
        String headUrl = info(phone).get("headpic").getAsString();
        assertTrue(headUrl, headUrl.contains("/img/head_"));
        assertEquals(headUrl, MMKV.defaultMMKV().getString("user_head", ""));

        click(center.findViewById(R.id.tv_nick_name));
        ChangeNickNameActivityActivity nick = follow(center, ChangeNickNameActivityActivity.class);
        save(nick, R.id.et_name, "小林同学");
        await(nick::isFinishing);
        // Both the profile screen and the My tab show the new nickname once the edit screen
        // finishes, with no activity result passed back.
        assertEquals("小林同学", text(center, R.id.tv_user_name));
        assertEquals("小林同学", myNick.getText().toString());

        // The real-name edit reuses the nickname screen class, and the tapped row decides which
        // field it saves.
        click(center.findViewById(R.id.tv_true_name));
        ChangeNickNameActivityActivity real = follow(center, ChangeNickNameActivityActivity.class);
        save(real, R.id.et_name, "林小明");
        await(real::isFinishing);

        click(center.findViewById(R.id.tv_2));
        ChangeIntroduceActivity intro = follow(center, ChangeIntroduceActivity.class);
        save(intro, R.id.et_introduce, "备考一建，每天两小时");
        await(intro::isFinishing);
        // Unlike the name edits, the introduction reaches the profile screen only through the
        // activity result, so the edit screen's result code and intent are passed back by hand to
        // the pending request.
        shadowOf(center).receiveResult(shadowOf(center).getNextStartedActivityForResult().intent,
                shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        assertEquals("备考一建，每天两小时", text(center, R.id.tv_introduce));

        // The server copy is read last, so all three edits are confirmed as stored and not just
        // shown.
        JsonObject me = info(phone);
        assertEquals("小林同学", me.get("nickname").getAsString());
        assertEquals("林小明", me.get("realname").getAsString());
        assertEquals("备考一建，每天两小时", me.get("introduce").getAsString());
    }

    // 1. Profile → password, then phone: each with an SMS code; the new password and phone are the account's.
    @Test
    public void passwordAndPhoneAreChangedWithAnSmsCode() throws Exception {
        String phone = newUser();
        MyUserCenterActivity center = userCenter(login(phone, "123456"));

        click(center.findViewById(R.id.tv_password));
        ChangePasswordActivity password = follow(center, ChangePasswordActivity.class);
        // The password screen fills in the account phone itself, so only the SMS code and the new
        // password are typed.
        assertEquals(phone, text(password, R.id.et_phone));
        click(password.findViewById(R.id.tv_get_code));
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) password.findViewById(R.id.et_code)).setText(smsCode(phone));
        save(password, R.id.et_password, "654321");
        await(password::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The login check with the new password must give code 2, the same code the empty-field
        // test expects for the unchanged password.
        assertEquals(2, post("Index/ApplrAPI/checkuser.html", "username=" + phone + "&password=654321").get("code").getAsInt());

        String newPhone = uniquePhone();
        click(center.findViewById(R.id.tv_phone));
        ChangePhoneActivity change = follow(center, ChangePhoneActivity.class);
        ((EditText) change.findViewById(R.id.et_phone)).setText(newPhone);
        click(change.findViewById(R.id.tv_get_code));
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Appending a digit to the real code makes it wrong, so the server must refuse it and keep
        // the old mobile.
        save(change, R.id.et_code, smsCode(newPhone) + "0");   // a wrong code keeps the old phone
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(phone, info(phone).get("mobile").getAsString());
        // The same screen is reused for the retry with the correct code, so the earlier refusal
        // must have left it open.
        save(change, R.id.et_code, smsCode(newPhone));
        await(change::isFinishing);
        // The account is now found under the new phone because info looks users up by their stored
        // phone.
        assertEquals(newPhone, info(newPhone).get("mobile").getAsString());
        // The profile masks the middle digits: for 13912345678, the first three digits, four stars
        // and the part from index 7 give 139****5678.
        assertEquals(newPhone.substring(0, 3) + "****" + newPhone.substring(7), text(center, R.id.tv_user_phone));
    }

    // 1. Rule: an empty field is refused on each edit screen, and nothing reaches the account.
    @Test
    public void emptyProfileFieldsAreRefused() throws Exception {
        String phone = newUser();
        MyUserCenterActivity center = userCenter(login(phone, "123456"));
        click(center.findViewById(R.id.tv_nick_name));
        ChangeNickNameActivityActivity nick = follow(center, ChangeNickNameActivityActivity.class);
        // Input of blanks only counts as empty for the nickname, so it is refused too.
        save(nick, R.id.et_name, "  ");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        click(center.findViewById(R.id.tv_true_name));
        ChangeNickNameActivityActivity real = follow(center, ChangeNickNameActivityActivity.class);
        save(real, R.id.et_name, "");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        click(center.findViewById(R.id.tv_2));
        ChangeIntroduceActivity intro = follow(center, ChangeIntroduceActivity.class);
        save(intro, R.id.et_introduce, "");
        assertEquals("请输入个人简介", ShadowToast.getTextOfLatestToast());
        click(center.findViewById(R.id.tv_password));
        ChangePasswordActivity password = follow(center, ChangePasswordActivity.class);
        ((EditText) password.findViewById(R.id.et_code)).setText("123456");
        save(password, R.id.et_password, "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        click(center.findViewById(R.id.tv_phone));
        ChangePhoneActivity change = follow(center, ChangePhoneActivity.class);
        ((EditText) change.findViewById(R.id.et_phone)).setText("15917179999");
        save(change, R.id.et_code, "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Idling the main looper for a second lets any delayed finish or reply run before checking
        // that every edit screen is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Activity screen : List.of(nick, real, intro, password, change)) {
            assertFalse(screen.getClass().getSimpleName(), screen.isFinishing());
        }
        JsonObject me = info(phone);
        assertEquals(phone, me.get("mobile").getAsString());
        // A new account starts with an empty real name and introduction, so empty strings here
        // show nothing was saved.
        assertEquals("", me.get("realname").getAsString());
        assertEquals("", me.get("introduce").getAsString());
        // The old password still passes the login check, so the refused password change reached
        // nothing.
        assertEquals(2, post("Index/ApplrAPI/checkuser.html", "username=" + phone + "&password=123456").get("code").getAsInt());
    }

    // 2. Profile → addresses: add one (region from the picker), edit it (a bad phone refused), delete it after confirming.
    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        MyUserCenterActivity center = userCenter(login(newUser(), "123456"));
        click(center.findViewById(R.id.tv_address));
        MyAddressActivity list = follow(center, MyAddressActivity.class);
        BaseQuickAdapter<AddressListBean, ?> rows = adapter(list.findViewById(R.id.rv_list));
        // The list loads through the refresh layout, so the test waits for a full refresh cycle
        // before reading the adapter.
        refreshed(list);
        assertTrue(rows.getData().isEmpty());

        click(list.findViewById(R.id.iv_add));
        AddMyAddressActivity add = follow(list, AddMyAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("林小明");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) add.findViewById(R.id.et_detailed_address)).setText("中山路1号");
        // pickRegion confirms the picker's first choice, which shows here as 江苏省南京市玄武区.
        pickRegion(add);
        assertEquals("江苏省南京市玄武区", text(add, R.id.et_address));
        click(add.findViewById(R.id.bt_save));
        // Saving closes the add screen and the list reloads, and waiting on that reload makes the
        // new row readable.
        refreshed(list);
        assertTrue(add.isFinishing());
        AddressListBean saved = rows.getItem(0);
        assertEquals("江苏省南京市玄武区中山路1号", saved.getRegion() + saved.getDetailed());
        // The first address of an account comes back with default_status 1.
        assertEquals(1, saved.getDefault_status());
        // The row masks the phone the same way as the profile, so 13912345678 becomes 139****5678.
        assertTrue(texts(row(list.findViewById(R.id.rv_list), 0)).contains("林小明 139****5678"));

        // The edit icon sits inside the row, so the adapter's child-click listener is called
        // directly with that view and position 0.
        rows.getOnItemChildClickListener().onItemChildClick(rows, row(list.findViewById(R.id.rv_list), 0).findViewById(R.id.iv_edit), 0);
        EditMyAddressActivity edit = follow(list, EditMyAddressActivity.class);
        assertEquals("中山路1号", text(edit, R.id.et_detailed_address));
        ((EditText) edit.findViewById(R.id.et_phone)).setText("1391234");
        click(edit.findViewById(R.id.bt_save));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13987654321");
        ((EditText) edit.findViewById(R.id.et_detailed_address)).setText("中山路2号");
        click(edit.findViewById(R.id.bt_save));
        refreshed(list);
        assertTrue(edit.isFinishing());
        assertEquals("中山路2号", rows.getItem(0).getDetailed());
        // The same id after the edit shows the address was updated in place and not replaced by a
        // new one.
        assertEquals(saved.getId(), rows.getItem(0).getId());
        assertEquals("13987654321", rows.getItem(0).getHandset());

        // Deleting goes through the edit screen, reopened from the same row.
        rows.getOnItemChildClickListener().onItemChildClick(rows, row(list.findViewById(R.id.rv_list), 0).findViewById(R.id.iv_edit), 0);
        EditMyAddressActivity del = follow(list, EditMyAddressActivity.class);
        click(del.findViewById(R.id.tv_del));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除收货地址么？", confirm.getContentView().getText().toString());
        // Only the positive action of the confirm dialog deletes, and the list is then waited on
        // until its reload comes back empty.
        click(confirm.getActionButton(DialogAction.POSITIVE));
        refreshed(list);
        assertTrue(del.isFinishing() && rows.getData().isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    // 3. My tab → invoices: pick two paid orders, a company invoice, then its history and detail; the help page.
    @Test
    public void anInvoiceForTwoPaidOrdersIsListedInTheHistory() throws Exception {
        String phone = newUser();
        // Two paid orders are made on the server before login, so the invoice order list has
        // exactly two entries to offer.
        paidOrder(phone, 1);
        paidOrder(phone, 2);
        MainActivity main = login(phone, "123456");
        MyInvoiceActivity invoices = myInvoices(main);
        click(invoices.findViewById(R.id.tv_make_invoice));
        SelectInvoiceOrderActivity select = follow(invoices, SelectInvoiceOrderActivity.class);
        BaseQuickAdapter<MyOrderListBean, ?> orders = adapter(select.findViewById(R.id.rv_list));
        await(() -> orders.getData().size() == 2);
        click(select.findViewById(R.id.tv_next));
        // Going on with nothing selected is refused with a toast instead of opening the invoice
        // form.
        assertEquals("请选择订单！", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            // Each row is selected by calling the adapter's item-click listener for positions 0
            // and 1.
            orders.getOnItemClickListener().onItemClick(orders, row(select.findViewById(R.id.rv_list), i), i);
        }
        // The selection screen shows the total of the selected orders with one decimal, 4660.0,
        // while the history and detail later show two decimals, 4660.00.
        assertEquals("4660.0", text(select, R.id.tv_money));
        assertEquals("2笔订单", text(select, R.id.tv_ignore_2));
        click(select.findViewById(R.id.tv_next));

        MarkInvoiceActivity mark = follow(select, MarkInvoiceActivity.class);
        assertEquals("4660.0", text(mark, R.id.tv_money));
        ((EditText) mark.findViewById(R.id.et_head)).setText("南京某建设有限公司");
        ((EditText) mark.findViewById(R.id.et_number)).setText("91320100MA1X000000");
        ((EditText) mark.findViewById(R.id.et_mailbox)).setText("lin@example.com");
        // Submitting the invoice opens the history and closes both the form and the order
        // selection.
        click(mark.findViewById(R.id.tv_button));
        InvoiceHistoryActivity history = follow(mark, InvoiceHistoryActivity.class);
        assertTrue(mark.isFinishing() && select.isFinishing());
        BaseQuickAdapter<InvoiceHistoryBean, ?> issued = adapter(history.findViewById(R.id.rv_list));
        await(() -> issued.getData().size() == 1);
        // A new invoice is listed as 未开票 until it is issued.
        assertTrue(texts(row(history.findViewById(R.id.rv_list), 0)).containsAll(List.of("4660.00元", "未开票")));

        issued.getOnItemClickListener().onItemClick(issued, row(history.findViewById(R.id.rv_list), 0), 0);
        InvoiceHistoryDetailActivity detail = follow(history, InvoiceHistoryDetailActivity.class);
        await(() -> text(detail, R.id.tv_invoice_title).length() > 0);
        assertEquals("南京某建设有限公司", text(detail, R.id.tv_invoice_title));
        // A company invoice shows the tax number row, while the personal-invoice test finds that
        // field hidden on the form.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_invoice_number).getVisibility());
        assertEquals("91320100MA1X000000", text(detail, R.id.tv_invoice_number));
        assertEquals("4660.00", text(detail, R.id.tv_invoice_money));
        assertEquals("lin@example.com", text(detail, R.id.tv_email));
        assertEquals("未开具", text(detail, R.id.tv_invoice_status));

        click(invoices.findViewById(R.id.tv_invoice_help));
        InvoiceHelpActivity help = follow(invoices, InvoiceHelpActivity.class);
        // The help page is a WebView whose last loaded address ends with the invoice help path.
        assertTrue(shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/policy/getkpbz"));
    }

    // 3. Rule: a company invoice needs a tax number, a personal one none; invoiced orders are not offered again.
    @Test
    public void aPersonalInvoiceNeedsNoTaxNumberAndInvoicedOrdersAreNotOfferedAgain() throws Exception {
        String phone = newUser();
        paidOrder(phone, 1);
        MyInvoiceActivity invoices = myInvoices(login(phone, "123456"));
        click(invoices.findViewById(R.id.tv_make_invoice));
        SelectInvoiceOrderActivity select = follow(invoices, SelectInvoiceOrderActivity.class);
        BaseQuickAdapter<MyOrderListBean, ?> orders = adapter(select.findViewById(R.id.rv_list));
        await(() -> orders.getData().size() == 1);
        // Selecting all marks the only order without tapping rows one by one.
        click(select.findViewById(R.id.check_all));
        click(select.findViewById(R.id.tv_next));
        MarkInvoiceActivity mark = follow(select, MarkInvoiceActivity.class);
        ((EditText) mark.findViewById(R.id.et_head)).setText("林小明");
        ((EditText) mark.findViewById(R.id.et_mailbox)).setText("lin@example.com");
        // No tax number was typed while the company type is still selected, so submitting must be
        // refused.
        click(mark.findViewById(R.id.tv_button));
        assertEquals("请输入税号", ShadowToast.getTextOfLatestToast());

        // radio2 switches to a personal invoice, which hides the tax-number field and lets the
        // same form submit.
        click(mark.findViewById(R.id.radio2));
        assertEquals(View.GONE, mark.findViewById(R.id.et_number).getVisibility());
        click(mark.findViewById(R.id.tv_button));
        follow(mark, InvoiceHistoryActivity.class);

        click(invoices.findViewById(R.id.tv_make_invoice));
        SelectInvoiceOrderActivity again = follow(invoices, SelectInvoiceOrderActivity.class);
        BaseQuickAdapter<MyOrderListBean, ?> left = adapter(again.findViewById(R.id.rv_list));
        // Reopening the selection and waiting for its refresh shows the invoiced order is no
        // longer offered.
        refreshed(again);
        assertTrue(left.getData().isEmpty());
    }

    // 4. My tab → wallet: WeChat and Alipay top-ups stay unpaid; a bank transfer's proofs go up as a pending top-up.
    @Test
    public void walletTopUpsStayUnpaidAndATransferProofWaitsForReview() throws Exception {
        String phone = newUser();
        MainActivity main = login(phone, "123456");
        click(main.findViewById(R.id.rb_my));
        click(my(main).getView().findViewById(R.id.tv_user_wallet));
        MyWalletActivity wallet = follow(main, MyWalletActivity.class);
        // A new account's wallet balance shows 0.00 once the server replies.
        await(() -> "0.00".equals(text(wallet, R.id.price_text)));
        Field shown = ToastUtils.class.getDeclaredField("lastToastTime");   // it drops a toast within 1.5 s of the last one
        shown.setAccessible(true);
        // Passing null sets the static field, and zeroing the last-shown time lets the next toast
        // appear.
        shown.setLong(null, 0);
        click(wallet.findViewById(R.id.tv_pay));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        ((EditText) wallet.findViewById(R.id.wallet_edit)).setText("100");
        click(wallet.findViewById(R.id.tv_pay));   // WeChat, selected at the start
        // Each tap creates a recharge order on the server even though no payment follows, so the
        // count grows by one per tap.
        await(() -> topUps(phone).size() == 1);
        click(wallet.findViewById(R.id.zfb_rl));
        click(wallet.findViewById(R.id.tv_pay));
        await(() -> topUps(phone).size() == 2);

        // Choosing bank transfer reveals the proof grid and the add-image button.
        click(wallet.findViewById(R.id.transfer_rl));
        GridView grid = wallet.findViewById(R.id.grid_show_select);
        assertEquals(View.VISIBLE, grid.getVisibility());
        click(wallet.findViewById(R.id.tv_add_img));
        ShadowActivity.IntentForResult gallery = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);
        shadowOf(wallet).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(photo(), photo()))));
        assertEquals(3, grid.getAdapter().getCount());   // two proofs and the "more" tile
        click(wallet.findViewById(R.id.tv_pay));
        await(() -> grid.getAdapter().getCount() == 0);   // cleared once the server took the proofs

        List<String> ways = new ArrayList<>();
        for (Object order : topUps(phone)) {
            // Every top-up, whatever the way, stays at status 0 and keeps the typed amount of
            // 100.0.
            assertEquals(0, field(order, "status"));
            assertEquals(100.0, field(order, "payPrice"));
            ways.add((String) field(order, "payway"));
        }
        // The payway labels come in the order the three top-ups were made.
        assertEquals(List.of("微信支付", "支付宝", "转账汇款"), ways);
        // The balance is still 0.00, so none of the top-ups credited the wallet.
        assertEquals("0.00", post("Index/AppPay/getuser", "uid=" + uid(phone)).get("list").getAsString());
    }

    // 5. My tab → VIP page, About, and the learning stats of the courses owned.
    @Test
    public void vipAboutAndLearningStatsOpenFromTheMyTab() throws Exception {
        String phone = newUser();
        // One paid order gives the learning stats one owned course to list.
        paidOrder(phone, 1);
        MainActivity main = login(phone, "123456");
        click(main.findViewById(R.id.rb_my));
        View my = my(main).getView();

        click(my.findViewById(R.id.iv_my_vip_bg));
        MyVipActivity vip = follow(main, MyVipActivity.class);
        click(vip.findViewById(R.id.tv_button));
        // After the tap the button hides and the VIP time shows.
        assertEquals(View.GONE, vip.findViewById(R.id.tv_button).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tv_vip_time).getVisibility());

        click(my.findViewById(R.id.tv_about));
        AboutUsActivity about = follow(main, AboutUsActivity.class);
        // The About page shows the app's name taken from resources.
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_app_name));

        click(my.findViewById(R.id.tv_user_center));
        ForumUserCentreActivity stats = follow(main, ForumUserCentreActivity.class);
        BaseQuickAdapter<UserDetaislBean.Learn, ?> learn = adapter(stats.findViewById(R.id.recyclerView));
        await(() -> learn.getData().size() == 1);
        // With no study done, the total time is 0.0 and the course row shows 0.0 and 0%.
        assertEquals("0.0", text(stats, R.id.total_time));
        assertTrue(texts(row(stats.findViewById(R.id.recyclerView), 0)).containsAll(List.of("一建工程经济精讲班", "0.0", "0%")));
    }

    // ---- helpers ----

    /** Waits for the screen's list to start refreshing and to finish. */
    private static void refreshed(Activity screen) {
        SmartRefreshLayout layout = screen.findViewById(R.id.refreshLayout);
        boolean[] started = {false};
        // started is a one-element array so the lambda can set it, and once the state leaves None
        // it stays true. The wait then ends at the first later poll that sees None again. For
        // polls seeing None, Refreshing, Refreshing, None the result is false, false, false, true.
        // The refresh must be caught in progress at least once for the wait to end.
        await(() -> (started[0] |= layout.getState() != RefreshState.None) && layout.getState() == RefreshState.None);
    }

    private static MyFragment my(MainActivity main) {
        return fragment(main, MyFragment.class);
    }

    /**
     * Opens the profile once the Home tab's pop-up ad (every new account gets one) has come: its reply lands
     * at any time and would otherwise show its dialog over the ones the tests look at.
     */
    private static MyUserCenterActivity userCenter(MainActivity main) {
        await(() -> home(main).getChildFragmentManager().findFragmentByTag("home_ad") != null);
        return openMy(main, R.id.iv_user_head, MyUserCenterActivity.class);
    }

    private static MyInvoiceActivity myInvoices(MainActivity main) {
        return openMy(main, R.id.tv_invoice, MyInvoiceActivity.class);
    }

    /** Types the text into the field and taps the screen's save button. */
    private static void save(Activity screen, int field, String value) {
        ((EditText) screen.findViewById(field)).setText(value);
        // Every edit screen in this file saves with bt_save, so one helper serves all of them.
        click(screen.findViewById(R.id.bt_save));
    }

    /** Opens the region picker once the province list is read, and confirms its first choice. */
    private static void pickRegion(Activity screen) {
        // A one-element array lets the lambda hand the dialog out.
        Dialog[] picker = new Dialog[1];
        await(() -> {
            // Each try taps the address field again to open a new picker.
            click(screen.findViewById(R.id.et_address));
            picker[0] = ShadowDialog.getLatestDialog();
            // More than three texts in the picker means the province list has loaded, since before
            // that the picker is nearly empty.
            boolean filled = texts(picker[0].getWindow().getDecorView()).size() > 3;
            if (!filled) {
                // A picker that has not filled yet is dismissed, so tries don't stack dialogs and
                // the latest dialog is always the current one.
                picker[0].dismiss();
            }
            return filled;
        });
        // Confirming without scrolling takes the first province, city and district.
        click(withText(picker[0].getWindow().getDecorView(), "确定"));
    }

    private static void grant(String... permissions) {
        // Permissions are granted on the Robolectric shadow of the application, so checks anywhere
        // in the app see them.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(permissions);
    }

    private static JsonObject info(String phone) throws Exception {
        // Users are matched by the phone stored on the server, so after a phone change the account
        // is found by the new number.
        for (Object user : values("users")) {
            if (phone.equals(field(user, "phone"))) {
                // The user's details come from the app's own endpoint, taken from the list object
                // of its reply.
                return post("Index/ApplrAPI/getUserInfo.html", "uid=" + field(user, "uid")).getAsJsonObject("list");
            }
        }
        // An unknown phone fails the test here instead of returning null.
        throw new AssertionError("no user " + phone);
    }

    /** The user's wallet top-up orders on the server, oldest first. */
    private static List<Object> topUps(String phone) {
        try {
            String uid = null;
            for (Object user : values("users")) {
                // Every user is scanned, and the ternary keeps the previous uid when a user
                // doesn't match, so uid ends as the last match or stays null if none matches. A
                // null uid then fails at equals below and surfaces as an AssertionError.
                uid = phone.equals(field(user, "phone")) ? (String) field(user, "uid") : uid;
            }
            List<Object> out = new ArrayList<>();
            for (Object order : values("orders")) {
                // Only orders of kind recharge belong to the wallet, so the same user's paid
                // course orders are left out.
                if (uid.equals(field(order, "uid")) && "recharge".equals(field(order, "kind"))) {
                    out.add(order);
                }
            }
            return out;
        } catch (Exception e) {
            // Failures are rethrown unchecked, so topUps declares no checked exception and can be
            // called inside the await conditions.
            throw new AssertionError(e);
        }
    }

    private static List<Object> values(String map) throws Exception {
        // The map is a private field of the server's Store class read by name, so a renamed field
        // fails here with NoSuchFieldException.
        Field f = server.Store.class.getDeclaredField(map);
        f.setAccessible(true);
        // The values are copied while holding the lock on the store object, so callers iterate a
        // snapshot and not the live map the server changes.
        synchronized (server().store()) {
            return new ArrayList<>(((Map<?, ?>) f.get(server().store())).values());
        }
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so fields inherited from a
        // superclass are not found.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
