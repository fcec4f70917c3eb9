// Stand-in backend routes (see Server.java): accounts - SMS codes, register, login (password, SMS
// code, WeChat), password reset, user info and profile edits, subjects (projects).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static server.Server.done;
import static server.Server.fail;
import static server.Server.o;
import static server.Server.ok;
import static server.Server.route;
import static server.Store.i;
import static server.Store.s;

class AccountRoutes {

    static void register() {
        route(r -> {
            String phone = r.get("phone");
            if (!isPhone(phone)) {
                return fail("手机号格式不正确");
            }
            r.s.sendSms(phone);
            return done("验证码已发送");
        }, "Index/ApplrAPI/checkMobile.html");

        // RegisterBean: code 0 means registered.
        route(r -> {
            String phone = r.get("username");
            JsonObject project = r.s.byId("projects", r.get("projectid"));
            String error = !isPhone(phone) ? "手机号格式不正确"
                    : r.s.byPhone(phone) != null ? "该手机号已注册"
                    : r.get("password").isEmpty() ? "密码不能为空"
                    : project == null ? "请选择科目"
                    : !r.s.checkSms(phone, r.get("code")) ? "验证码错误" : null;
            if (error != null) {
                return o("code", 1, "msg", error);
            }
            Store.User u = r.s.newUser(r.s.newId(), phone, r.get("password"), i(project, "id"));
            return o("code", 0, "msg", "注册成功", "uid", u.uid, "projectid", String.valueOf(u.projectid),
                    "projecttitle", s(project, "name"));
        }, "Index/ApplrAPI/reguserinfo");

        // LoginBean: code 2 means logged in.
        route(r -> {
            Store.User u = r.s.byPhone(r.get("username"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!u.password.equals(r.get("password"))) {
                return fail("密码错误");
            }
            return login(r, u);
        }, "Index/ApplrAPI/checkuser.html");

        // SMS-code login, and WeChat binding when unionid is sent (same path).
        route(r -> {
            String phone = r.get("username");
            if (!r.s.checkSms(phone, r.get("checkcode"))) {
                return fail("验证码错误");
            }
            Store.User u = r.s.byPhone(phone);
            if (!r.get("unionid").isEmpty()) {
                if (u == null) {
                    u = r.s.newUser(r.s.newId(), phone, "", 1);
                    if (!r.get("nickname").isEmpty()) {
                        u.nickname = r.get("nickname");
                    }
                }
                u.unionid = r.get("unionid");
            }
            return u == null ? fail("该手机号未注册") : login(r, u);
        }, "Index/ApplrAPI/checkCodeUser.html");

        route(r -> {
            for (Store.User u : r.s.users.values()) {
                if (!r.get("unionid").isEmpty() && r.get("unionid").equals(u.unionid)) {
                    return login(r, u);
                }
            }
            return fail("微信未绑定手机号");
        }, "Index/ApplrAPI/checkUnionidUser.html");

        // forgetUserPassword and updateUserPassword share this path and these fields.
        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                u = r.s.byPhone(r.get("phone"));
            }
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!u.phone.equals(r.get("phone")) || !r.s.checkSms(u.phone, r.get("code"))) {
                return fail("验证码错误");
            }
            if (r.get("password").isEmpty()) {
                return fail("密码不能为空");
            }
            u.password = r.get("password");
            return done("密码修改成功");
        }, "Index/ApplrAPI/resetpassword");

        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("用户不存在");
            }
            JsonObject project = r.s.byId("projects", u.projectid);
            return ok(o("uid", u.uid, "nickname", u.nickname, "headpic", r.img(u.headpic), "head_pic", r.img(u.headpic),
                    "introduce", u.introduce, "realname", u.realname, "mobile", u.phone, "username", u.phone,
                    "projectid", String.valueOf(u.projectid), "projecttitle", s(project, "name"),
                    "money", money(u.balance)));
        }, "Index/ApplrAPI/getUserInfo.html");

        route(r -> edit(r, "nickname"), "Index/ApplrAPI/updateUserNickname.html");
        route(r -> edit(r, "introduce"), "Index/ApplrAPI/updateUserIntroduce.html");
        route(r -> edit(r, "realname"), "Index/ApplrAPI/realname");

        // The picture comes as a form field: "data:image/jpg;base64,<data>".
        route(r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail("用户不存在");
            }
            byte[] img = decodeImage(r.get("file"));
            if (img == null) {
                return fail("图片格式不正确");
            }
            u.headpic = "head_" + u.uid + "_" + r.s.newId();
            r.s.uploads.put(u.headpic, img);
            return o("code", 1, "msg", "头像修改成功", "list", o("head_pic", r.img(u.headpic)));
        }, "Index/ApplrAPI/updateUserHeader.html");

        route(r -> {
            Store.User u = r.user();
            String phone = r.get("phone");
            if (u == null) {
                return fail("用户不存在");
            }
            if (!isPhone(phone)) {
                return fail("手机号格式不正确");
            }
            if (r.s.byPhone(phone) != null) {
                return fail("该手机号已注册");
            }
            if (!r.s.checkSms(phone, r.get("code"))) {
                return fail("验证码错误");
            }
            u.phone = phone;
            return done("手机号修改成功");
        }, "Index/ApplrAPI/updatePhone");

        // SelectSubjectBean: flat {code, list:[...]}.
        route(r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : r.s.list("projects")) {
                list.add(o("id", s(p, "id"), "name", s(p, "name"), "content", s(p, "content"), "project_pic", r.img(s(p, "pic"))));
            }
            return ok(list);
        }, "Index/ApplrAPI/getProjectList.html");

        route(r -> {
            JsonObject project = r.s.byId("projects", r.get("id"));
            if (project == null) {
                return fail("科目不存在");
            }
            Store.User u = r.user();
            if (u != null) {
                u.projectid = i(project, "id");
            }
            return o("code", 1, "msg", "切换成功", "projectid", s(project, "id"), "projecttitle", s(project, "name"));
        }, "Index/AppProject/change_project.html");
    }

    static boolean isPhone(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    private static JsonObject login(Server.Req r, Store.User u) {
        JsonObject project = r.s.byId("projects", u.projectid);
        return o("code", 2, "msg", "登录成功", "uid", u.uid, "projectid", String.valueOf(u.projectid),
                "projecttitle", s(project, "name"), "nickname", u.nickname, "headpic", r.img(u.headpic), "username", u.phone);
    }

    /** UpdateUserPasswordBean-shaped reply to a one-field profile edit. */
    private static JsonObject edit(Server.Req r, String field) {
        Store.User u = r.user();
        String v = r.get(field);
        if (u == null) {
            return fail("用户不存在");
        }
        if (v.isEmpty()) {
            return fail("内容不能为空");
        }
        if (field.equals("nickname")) {
            u.nickname = v;
        } else if (field.equals("introduce")) {
            u.introduce = v;
        } else {
            u.realname = v;
        }
        return done("修改成功");
    }

    /** Bytes of a "data:image/...;base64,..." text (or bare base64), null if not decodable. */
    static byte[] decodeImage(String data) {
        int comma = data.indexOf("base64,");
        String b64 = comma >= 0 ? data.substring(comma + 7) : data;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(b64);
            return bytes.length == 0 ? null : bytes;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
