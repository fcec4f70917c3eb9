// Stand-in backend routes (see Server.java): orders, coupons, payments, wallet, invoices, contracts,
// delivery addresses. Payment routes create or update the order but answer UNPAID: only a free
// course's claim or TestPayments.markPaid (tests only) makes an order paid, and a balance payment only spends
// money a paid top-up brought in.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static server.AccountRoutes.isPhone;
import static server.AccountRoutes.money;
import static server.Server.done;
import static server.Server.fail;
import static server.Server.o;
import static server.Server.ok;
import static server.Server.page;
import static server.Server.route;
import static server.Store.i;
import static server.Store.s;

class OrderRoutes {

    static void register() {
        // OrderInfoBean: a new unpaid order for course id, or the unpaid order oid again.
        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            Store.Order o = r.s.orders.get(r.get("oid"));
            if (o != null && (!o.uid.equals(u.uid) || o.status != 0)) {
                return fail("订单状态已变更");
            }
            if (o == null) {
                JsonObject c = r.s.byId("courses", r.get("id"));
                String error = orderable(r.s, u, c);
                if (error != null) {
                    return fail(error);
                }
                o = openOrder(r.s, u, c);
            }
            JsonObject c = r.s.byId("courses", o.courseId);
            return ok(o("id", o.id, "trade_no", o.tradeNo, "title", o.title, "introduce", s(c, "introduce"),
                    "picture", r.img(s(c, "picture")), "price", money(o.price),
                    "types", "live".equals(s(c, "kind")) ? "直播课程" : "视频课程", "location", location(u), "agreement", i(c, "agreement")));
        }, "Index/AppMyorder/setGenerateOrder.html");

        // OneCoursePayBean: the unpaid order of a cheap course (buy_type 1).
        route(r -> {
            Store.User u = r.user();
            JsonObject c = r.s.byId("courses", r.get("id"));
            if (u == null) {
                return fail("请先登录");
            }
            String error = orderable(r.s, u, c);
            if (error != null) {
                return fail(error);
            }
            Store.Order o = openOrder(r.s, u, c);
            return ok(o("id", o.id, "cid", s(c, "id"), "title", o.title, "price", money(o.price), "is_jxstatus", 0));
        }, "Index/AppMyorder/getOnecourse.html");

        // DiscountPriceBean: the course price less the user's coupon "make".
        route(r -> {
            Store.User u = r.user();
            JsonObject c = r.s.byId("courses", r.get("id"));
            if (u == null || c == null) {
                return fail("课程不存在");
            }
            double price = CourseRoutes.price(c);
            JsonObject coupon = userCoupon(r.s, u, r.get("make"), price);
            double off = coupon == null ? 0 : Math.min(price, Store.d(coupon, "discount_number"));
            return ok(o("pay_price", money(price - off), "coupon_id", coupon == null ? "" : s(coupon, "id"),
                    "make", r.get("make"), "chajia", money(off)));
        }, "Index/AppMyorder/getOrdercourse.html");

        // ExchangeCoupon: a redeem code's coupon id and value.
        route(r -> {
            JsonObject c = null;
            for (JsonObject x : r.s.list("coupons")) {
                c = s(x, "code").equalsIgnoreCase(r.get("iptcoupous")) ? x : c;
            }
            if (c == null || expired(c)) {
                return fail("优惠码无效或已过期");
            }
            return ok(o("id", s(c, "id"), "price", s(c, "discount_number")));
        }, "Index/AppMyorder/checkcoupous");

        // istab 1 unused, 2 used, 3 expired.
        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject uc : u.coupons) {
                JsonObject c = r.s.byId("coupons", i(uc, "coupon"));
                int tab = i(uc, "isuse") == 1 ? 2 : expired(c) ? 3 : 1;
                if (String.valueOf(tab).equals(r.get("istab"))) {
                    list.add(coupon(c, uc));
                }
            }
            return ok(page(list, r.num("page", 1), r.num("limit", 20)));
        }, "Index/AppCoupon/getCouponlist.html");

        route(r -> {
            Store.User u = r.user();
            JsonObject course = r.s.byId("courses", r.get("id"));
            if (u == null) {
                return fail("请先登录");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject uc : u.coupons) {
                JsonObject c = r.s.byId("coupons", i(uc, "coupon"));
                if (i(uc, "isuse") == 0 && !expired(c) && (course == null || CourseRoutes.price(course) >= i(c, "money_up"))) {
                    list.add(coupon(c, uc));
                }
            }
            return ok(page(list, r.num("page", 1), r.num("limit", 20)));
        }, "Index/AppCoupon/getChoicelist.html");

        // WeChat / Alipay: the order gets its discount and way of payment, and stays unpaid.
        route(r -> {
            Store.Order o = payable(r);
            if (o == null) {
                return fail("订单不存在或已支付");
            }
            discount(r, o, true);
            o.payway = "微信支付";
            return ok(wxPay(o));
        }, "Index/AppPay/wechat_pay.html");

        route(r -> {
            Store.Order o = payable(r);
            if (o == null) {
                return fail("订单不存在或已支付");
            }
            discount(r, o, true);
            o.payway = "支付宝";
            return ok(aliPay(o));
        }, "Index/AppPay/alipay.html");

        // Balance: pays only when the balance (from paid top-ups) covers the price; a refusal changes nothing.
        route(r -> {
            Store.Order o = payable(r);
            if (o == null) {
                return fail("订单不存在或已支付");
            }
            Store.User u = r.user();
            if (u.balance + 1e-9 < discount(r, o, false)) {
                return fail("余额不足，请先充值");
            }
            u.balance -= discount(r, o, true);
            r.s.paid(o, "余额支付");
            return o("code", 1, "msg", "支付成功", "list", o.tradeNo);
        }, "Index/AppPay/yue_pay");

        route(r -> {
            Store.User u = r.user();
            return u == null ? fail("请先登录") : ok(money(u.balance));
        }, "Index/AppPay/getuser");

        // Top-up: type 1 WeChat (WxPayBean), 2 Alipay (order string), with img a bank transfer proof.
        route(r -> {
            Store.User u = r.user();
            double amount;
            try {
                amount = Double.parseDouble(r.get("money"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (u == null) {
                return fail("请先登录");
            }
            if (amount <= 0) {
                return fail("请输入正确的充值金额");
            }
            Store.Order o = r.s.newOrder(u, "recharge", 0, "余额充值", amount);
            if (!r.get("img").isEmpty()) {
                o.payway = "转账汇款";
                return ok("凭证已提交，等待审核");
            }
            o.payway = "1".equals(r.get("type")) ? "微信支付" : "支付宝";
            return ok("1".equals(r.get("type")) ? wxPay(o) : aliPay(o));
        }, "Index/AppPay/chongorder");

        // Transfer proof upload (multipart file0..n, or form "file"): an unpaid top-up awaiting review.
        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            List<String> urls = new ArrayList<>();
            for (byte[] img : r.files.values()) {
                String name = "proof_" + r.s.newId();
                r.s.uploads.put(name, img);
                urls.add(r.img(name));
            }
            if (urls.isEmpty()) {
                return fail("请上传转账凭证");
            }
            double amount = r.num("money", 0);
            if (amount > 0) {
                r.s.newOrder(u, "recharge", 0, "余额充值", amount).payway = "转账汇款";
            }
            String all = String.join(",", urls);
            return o("code", 1, "msg", "上传成功", "img", all, "list", all);
        }, "index/AppPay/uploads");

        // istab 1 all, 2 unpaid, 3 paid, 4 paid and not invoiced (course orders of the project).
        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            List<JsonObject> list = new ArrayList<>();
            List<Store.Order> all = new ArrayList<>(r.s.orders.values());
            for (int k = all.size() - 1; k >= 0; k--) {
                Store.Order o = all.get(k);
                JsonObject c = r.s.byId("courses", o.courseId);
                int tab = r.num("istab", 1);
                if (!o.uid.equals(u.uid) || c == null || i(c, "projectid") != r.project()
                        || tab == 2 && o.status != 0 || tab == 3 && o.status != 1 || tab == 4 && (o.status != 1 || o.invoiced)) {
                    continue;
                }
                list.add(o("id", o.id, "cid", s(c, "id"), "buy_type", "cheap".equals(s(c, "kind")) ? 1 : 2, "pay_status", o.status,
                        "is_sign", i(c, "agreement") == 1 ? o.isSign : 1, "trade_no", o.tradeNo, "title", o.title,
                        "introduce", s(c, "introduce"), "pay_price", money(o.payPrice),
                        "create_time", Store.date(o.created, "yyyy-MM-dd HH:mm"), "picture", r.img(s(c, "picture"))));
            }
            return ok(page(list, r.num("page", 1), r.num("limit", 20)));
        }, "Index/AppMyorder/getMyorderlist.html");

        route(r -> {
            Store.Order o = mine(r, r.get("id"));
            if (o == null) {
                return fail("订单不存在");
            }
            JsonObject c = r.s.byId("courses", o.courseId);
            return ok(o("pay_status", o.status, "title", o.title, "introduce", s(c, "introduce"), "picture", r.img(s(c, "picture")),
                    "pay_price", money(o.payPrice), "trade_no", o.tradeNo, "create_time", Store.date(o.created, "yyyy-MM-dd HH:mm"),
                    "finsh_time", o.finished == 0 ? "" : Store.date(o.finished, "yyyy-MM-dd HH:mm"), "payment", o.payway));
        }, "Index/AppMyorder/getMyorderfind.html");

        route(r -> {
            Store.Order o = mine(r, r.get("id"));
            if (o == null) {
                return fail("订单不存在");
            }
            if (o.status != 0 || !"9".equals(r.get("pay_status"))) {
                return fail("订单不能取消");
            }
            o.status = 9;
            return done("订单已取消");
        }, "Index/AppMyorder/setMyorderpey.html");

        registerInvoices();
        registerContracts();
        registerAddresses();
    }

    private static void registerInvoices() {
        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            List<Store.Order> chosen = new ArrayList<>();
            double sum = 0;
            for (String id : r.get("orderid").split(",")) {
                Store.Order o = mine(r, id.trim());
                if (o == null || o.status != 1 || o.invoiced) {
                    return fail("订单不能开具发票");
                }
                chosen.add(o);
                sum += o.payPrice;
            }
            if (r.get("title").isEmpty()) {
                return fail("请填写发票抬头");
            }
            if (!r.get("email").contains("@")) {
                return fail("请填写正确的邮箱");
            }
            if ("1".equals(r.get("opening_type")) && r.get("number").isEmpty()) {   // 1 企业单位, 2 个人
                return fail("请填写税号");
            }
            for (Store.Order o : chosen) {
                o.invoiced = true;
            }
            r.s.invoices.add(o("id", r.s.newId(), "uid", u.uid, "opening_type", r.num("opening_type", 1), "status", 0,
                    "title", r.get("title"), "number", r.get("number"), "content", r.get("content"), "total_sum", money(sum),
                    "email", r.get("email"), "create_time", Store.date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")));
            return done("提交成功");
        }, "Index/AppMyorder/invoiceAdd.html");

        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int k = r.s.invoices.size() - 1; k >= 0; k--) {
                JsonObject inv = r.s.invoices.get(k);
                if (s(inv, "uid").equals(r.get("uid"))) {
                    list.add(inv);
                }
            }
            return r.user() == null ? fail("请先登录") : ok(page(list, r.num("page", 1), r.num("limit", 20)));
        }, "Index/AppMyorder/getInvoiceList.html");

        route(r -> {
            for (JsonObject inv : r.s.invoices) {
                if (s(inv, "id").equals(r.get("id")) && s(inv, "uid").equals(r.get("uid"))) {
                    return ok(inv);
                }
            }
            return fail("发票不存在");
        }, "Index/AppMyorder/getInvoicefind.html");
    }

    private static void registerContracts() {
        // ContractStateBean: paid orders whose course needs a signed agreement not yet signed.
        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            int unsign = 0;
            for (Store.Order o : r.s.orders.values()) {
                JsonObject c = r.s.byId("courses", o.courseId);
                unsign += o.uid.equals(u.uid) && o.status == 1 && o.isSign == 0 && i(c, "agreement") == 1 ? 1 : 0;
            }
            return ok(o("unsign", unsign));
        }, "index/AppsignContract/getUserUnsignOrderStatus");

        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            if (u.realname.isEmpty() || u.idcard.isEmpty()) {
                return fail("暂无实名信息");
            }
            return ok(o("truename", u.realname, "idcardno", u.idcard, "mobile", u.phone));
        }, "Index/AppsignContract/HistoryRealname.html");

        // SignContractBean (flat): signing an order's agreement gives the signing page.
        route(r -> {
            Store.User u = r.user();
            Store.Order o = mine(r, r.get("orderid"));
            JsonObject c = o == null ? null : r.s.byId("courses", o.courseId);
            String error = u == null ? "请先登录"
                    : o == null || o.status != 1 ? "订单未支付"
                    : i(c, "agreement") != 1 ? "该课程无需签署合同"
                    : o.isSign == 1 ? "合同已签署"
                    : r.get("truename").isEmpty() ? "请填写真实姓名"
                    : !r.get("idcardno").matches("\\d{17}[\\dXx]") ? "身份证号格式不正确"
                    : !isPhone(r.get("mobile")) ? "手机号格式不正确" : null;
            if (error != null) {
                return fail(error);
            }
            u.realname = r.get("truename");
            u.idcard = r.get("idcardno");
            o.isSign = 1;
            String flowid = "F" + r.s.newId();
            r.s.contracts.add(o("id", r.s.contracts.size() + 1, "agreementname", "课程服务协议-" + o.title, "uid", u.uid,
                    "username", u.realname, "cid", c.get("id"), "projectid", c.get("projectid"), "initialvalue", money(o.payPrice),
                    "createtime", System.currentTimeMillis() / 1000, "signstate", 1, "flowid", flowid, "downloadstate", 0,
                    "accountid", null, "file_url", null, "isDown", false, "state", 0));
            return o("code", 1, "msg", "提交成功", "url", r.file("sign_" + flowid + ".html"));
        }, "Index/AppsignContract/SignContractstart");

        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : r.s.contracts) {
                if (s(c, "uid").equals(r.get("uid"))) {
                    list.add(c);
                }
            }
            return r.user() == null ? fail("请先登录") : ok(o("data", list));
        }, "Index/AppMyAgreement/getAgreementList.html");

        route(r -> {
            for (JsonObject c : r.s.contracts) {
                if (s(c, "flowid").equals(r.get("flowid"))) {
                    return ok(o("fileUrl", r.file("contract_" + s(c, "flowid") + ".pdf")));
                }
            }
            return fail("合同不存在");
        }, "Index/AppMyAgreement/getAgreementUrl.html");
    }

    private static void registerAddresses() {
        route(r -> {
            Store.User u = r.user();
            return u == null ? fail("请先登录") : ok(page(u.addresses, r.num("page", 1), r.num("limit", 20)));
        }, "Index/AppRecegaress/get_uid_recegaresslist.html");

        // Adds an address, or edits the one named by id.
        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("请先登录");
            }
            String error = r.get("name").isEmpty() ? "请填写收货人"
                    : !isPhone(r.get("handset")) ? "手机号格式不正确"
                    : r.get("region").isEmpty() ? "请选择所在地区"
                    : r.get("detailed").isEmpty() ? "请填写详细地址" : null;
            if (error != null) {
                return fail(error);
            }
            JsonObject a = null;
            for (JsonObject x : u.addresses) {
                a = s(x, "id").equals(r.get("id")) ? x : a;
            }
            if (r.has("id") && a == null) {
                return fail("地址不存在");
            }
            boolean isDefault = "1".equals(r.get("default_status")) || u.addresses.isEmpty() && a == null;
            if (isDefault) {
                for (JsonObject x : u.addresses) {
                    x.addProperty("default_status", 0);
                }
            }
            if (a == null) {
                a = o("id", Integer.parseInt(r.s.newId()));
                u.addresses.add(a);
            }
            a.addProperty("name", r.get("name"));
            a.addProperty("handset", r.get("handset"));
            a.addProperty("region", r.get("region"));
            a.addProperty("detailed", r.get("detailed"));
            a.addProperty("default_status", isDefault ? 1 : 0);
            return done("保存成功");
        }, "Index/AppRecegaress/recegaress_addup.html");

        route(r -> {
            for (Store.User u : r.s.users.values()) {
                for (Iterator<JsonObject> it = u.addresses.iterator(); it.hasNext(); ) {
                    if (s(it.next(), "id").equals(r.get("id"))) {
                        it.remove();
                        return done("删除成功");
                    }
                }
            }
            return fail("地址不存在");
        }, "Index/AppRecegaress/del_recegaress.html");
    }

    // ---- helpers ----

    private static String orderable(Store st, Store.User u, JsonObject c) {
        return c == null ? "课程不存在"
                : st.owns(u, i(c, "id")) ? "您已购买该课程"
                : CourseRoutes.price(c) <= 0 ? "免费课程请直接领取" : null;
    }

    /** The user's unpaid order of the course, or a new one. */
    private static Store.Order openOrder(Store st, Store.User u, JsonObject c) {
        for (Store.Order o : st.orders.values()) {
            if (o.uid.equals(u.uid) && o.courseId == i(c, "id") && o.status == 0) {
                return o;
            }
        }
        return st.newOrder(u, "course", i(c, "id"), s(c, "title"), CourseRoutes.price(c));
    }

    private static Store.Order mine(Server.Req r, String id) {
        Store.Order o = r.s.orders.get(id);
        return o != null && o.uid.equals(r.get("uid")) && !"recharge".equals(o.kind) ? o : null;
    }

    /** The unpaid order a pay route names (did, else a new one for course id). */
    private static Store.Order payable(Server.Req r) {
        Store.User u = r.user();
        if (u == null) {
            return null;
        }
        Store.Order o = mine(r, r.get("did"));
        if (o == null && r.get("did").isEmpty()) {
            JsonObject c = r.s.byId("courses", r.get("id"));
            if (orderable(r.s, u, c) == null) {
                o = openOrder(r.s, u, c);
            }
        }
        return o == null || o.status != 0 ? null : o;
    }

    /**
     * The order's price less the chosen coupon (make) and a redeem code's coupon (collect_id) on top, as the order
     * screen shows it; a field not sent keeps the one the order holds from an earlier pay attempt. keep stores them.
     */
    private static double discount(Server.Req r, Store.Order o, boolean keep) {
        String make = r.get("make").isEmpty() ? o.make : r.get("make");
        String collect = r.get("collect_id").isEmpty() ? o.collect : r.get("collect_id");
        JsonObject coupon = userCoupon(r.s, r.user(), make, o.price);
        JsonObject code = r.s.byId("coupons", collect);
        code = code != null && code != coupon && !expired(code) && o.price >= i(code, "money_up") ? code : null;
        double pay = Math.max(0, o.price - (coupon == null ? 0 : Store.d(coupon, "discount_number"))
                - (code == null ? 0 : Store.d(code, "discount_number")));
        if (keep) {
            o.make = make;
            o.collect = collect;
            o.couponId = coupon != null ? i(coupon, "id") : code != null ? i(code, "id") : 0;
            o.payPrice = pay;
        }
        return pay;
    }

    /** The seeded coupon the user holds unused under this make code, if it applies to price. */
    private static JsonObject userCoupon(Store st, Store.User u, String make, double price) {
        for (JsonObject uc : u.coupons) {
            JsonObject c = st.byId("coupons", i(uc, "coupon"));
            if (i(uc, "isuse") == 0 && s(c, "make").equals(make) && !expired(c) && price >= i(c, "money_up")) {
                return c;
            }
        }
        return null;
    }

    private static boolean expired(JsonObject c) {
        return LocalDate.parse(s(c, "effective_time")).isBefore(LocalDate.now());
    }

    private static JsonObject coupon(JsonObject c, JsonObject uc) {
        return o("id", s(c, "id"), "coupon_id", i(c, "id"), "make", s(c, "make"), "isuse", i(uc, "isuse"),
                "coupon_type", i(c, "coupon_type"), "discount_type", i(c, "discount_type"), "money_up", i(c, "money_up"),
                "discount_number", s(c, "discount_number"), "userule", s(c, "userule"), "effective_time", s(c, "effective_time"),
                "create_time", "2024-01-01");
    }

    private static String location(Store.User u) {
        for (JsonObject a : u.addresses) {
            if (i(a, "default_status") == 1) {
                return s(a, "name") + " " + s(a, "handset") + " " + s(a, "region") + s(a, "detailed");
            }
        }
        return "请选择收货地址";
    }

    /** WxPayBean for an order; the stand-in pays nothing, the order stays unpaid. */
    private static JsonObject wxPay(Store.Order o) {
        // In this stub the pay parameters are built locally. prepayid is the trade number with a
        // prefix, noncestr is taken from a hash of the trade number and time, and sign hashes only
        // the trade number and amount. In WeChat Pay, by contrast, the prepay id comes from
        // WeChat's order API, the nonce is random, and the app sign covers every field returned
        // here and is made with the merchant's key.
        long ts = System.currentTimeMillis() / 1000;
        return o("appid", "wx_stand_in", "partnerid", "1900000109", "prepayid", "prepay_" + o.tradeNo, "package", "Sign=WXPay",
                "noncestr", LiveRoutes.sign(o.tradeNo + ts).substring(0, 16), "timestamp", ts,
                "sign", LiveRoutes.sign("wx|" + o.tradeNo + "|" + money(o.payPrice)));
    }

    private static String aliPay(Store.Order o) {
        // In this stub out_trade_no and total_amount are top-level parameters, and sign is a hex
        // hash of the trade number and amount. An Alipay app-pay order string, by contrast,
        // carries charset, sign_type, timestamp, version and a biz_content holding the trade
        // number and amount, and is signed with the merchant's private key.
        return "app_id=stand_in&method=alipay.trade.app.pay&out_trade_no=" + o.tradeNo + "&total_amount=" + money(o.payPrice)
                + "&sign=" + LiveRoutes.sign("ali|" + o.tradeNo + "|" + money(o.payPrice));
    }
}
