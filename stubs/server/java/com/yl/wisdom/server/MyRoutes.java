// Part of the backend stand-in: the personal centre and settings (profile, phone, pay password, addresses, real name, report).
package com.yl.wisdom.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The profile is kept on the "users" row: img, name (the nickname the app shows), sex ("0" man, "1"
 * woman), phone, payPwd, and the real-name fields trueName, idNumber and isRealNameVerified ("1" once
 * verified). The My tab's balances, member details, order counts and sign-in state come from the other
 * areas' paths; the address list from MallRoutes.
 *
 * Changing the phone or the pay password takes two steps: the code sent to the user's present phone is
 * checked first (…Next), which lets the user's change be made once.
 *
 * Addresses are rows of "addresses": id, userId, name, userPhone, shengName, shiName, quName (the area
 * names), detailAddr, isDefault ("1" for the one default address of a user), lat, lng. Reports are rows
 * of "reports": id, userId, content, createDate; a user may report once a day.
 */
class MyRoutes {

    static void add(Backend b) {
        // uids whose present phone was checked, so they may set a new phone / a new pay password once
        Set<String> phoneChecked = new HashSet<>();
        Set<String> payPwdChecked = new HashSet<>();

        b.route("/api/member/getImg", b.forUser("uid", "userId", (in, user) -> {
            if (Backend.str(in, "img").isEmpty()) {
                return Backend.answer(1, "请选择头像");
            }
            user.addProperty("img", Backend.str(in, "img"));
            return Backend.answer(0, "修改成功");
        }));
        b.route("/api/member/getNick", b.forUser("uid", "userId", (in, user) -> {
            String nick = Backend.str(in, "nick").trim();
            if (nick.isEmpty()) {
                return Backend.answer(1, "昵称不能为空");
            }
            user.addProperty("name", nick);
            return profile(user, "修改成功");
        }));
        b.route("/api/member/getSex", b.forUser("uid", "userId", (in, user) -> {
            String sex = Backend.str(in, "sex");
            if (!sex.equals("0") && !sex.equals("1")) {
                return Backend.answer(1, "请选择性别");
            }
            user.addProperty("sex", sex);
            return profile(user, "修改成功");
        }));

        b.route("/api/member/updateUserPhoneNext", b.forUser("uid", "uid", (in, user) -> checkPresentPhone(b, in, user, phoneChecked)));
        b.route("/api/member/updateUserPhone", in -> {
            JsonObject user = b.find("users", "uid", Backend.str(in, "uid"));
            String phone = Backend.str(in, "phone");
            if (user == null || !phoneChecked.contains(Backend.str(user, "uid"))) {
                return Backend.answer(1, "请先验证原手机号");
            }
            if (b.find("users", "phone", phone) != null) {
                return Backend.answer(1, "该手机号已注册");
            }
            if (!AccountRoutes.takeCode(b, phone, Backend.str(in, "mobileCode"))) {
                return Backend.answer(1, "验证码错误");
            }
            phoneChecked.remove(Backend.str(user, "uid"));
            user.addProperty("phone", phone);
            return Backend.answer(0, "修改成功，请重新登录");
        });

        b.route("/api/member/updateUserPayPwdNext", b.forUser("uid", "uid", (in, user) -> checkPresentPhone(b, in, user, payPwdChecked)));
        b.route("/api/member/updateUserPayPwd", in -> {
            JsonObject user = b.find("users", "uid", Backend.str(in, "uid"));
            if (user == null || !payPwdChecked.contains(Backend.str(user, "uid"))) {
                return Backend.answer(1, "请先验证手机号");
            }
            String payPwd = Backend.str(in, "payPwd");
            if (!payPwd.matches("\\d{6}")) {
                return Backend.answer(1, "支付密码为6位数字");
            }
            payPwdChecked.remove(Backend.str(user, "uid"));
            user.addProperty("payPwd", payPwd);
            return Backend.answer(0, "设置成功");
        });

        b.route("/api/adress/add", b.forUser("uid", "userId", (in, user) -> {
            String userId = Backend.str(in, "userId");
            JsonObject province = b.find("areas", "id", Backend.str(in, "province"));
            JsonObject city = b.find("areas", "id", Backend.str(in, "city"));
            JsonObject county = b.find("areas", "id", Backend.str(in, "county"));
            if (province == null || city == null || county == null) {
                return Backend.answer(1, "请选择所在地区");
            }
            for (String field : new String[]{"name", "userPhone", "detailAddr"}) {
                if (Backend.str(in, field).isEmpty()) {
                    return Backend.answer(1, "请将信息填写完整");
                }
            }
            boolean isDefault = "1".equals(Backend.str(in, "isDefault"));
            int last = 0;
            for (JsonElement e : b.table("addresses")) {
                JsonObject row = e.getAsJsonObject();
                String id = Backend.str(row, "id");
                if (id.matches("a\\d+")) {
                    last = Math.max(last, Integer.parseInt(id.substring(1)));
                }
                if (isDefault && Backend.str(row, "userId").equals(userId)) {
                    row.addProperty("isDefault", "0");
                }
            }
            JsonObject address = new JsonObject();
            address.addProperty("id", "a" + (last + 1));
            address.addProperty("userId", userId);
            address.addProperty("name", Backend.str(in, "name"));
            address.addProperty("userPhone", Backend.str(in, "userPhone"));
            address.addProperty("shengName", Backend.str(province, "name"));
            address.addProperty("shiName", Backend.str(city, "name"));
            address.addProperty("quName", Backend.str(county, "name"));
            address.addProperty("detailAddr", Backend.str(in, "detailAddr"));
            address.addProperty("isDefault", isDefault ? "1" : "0");
            address.addProperty("lat", Double.parseDouble(Backend.str(in, "lat")));
            address.addProperty("lng", Double.parseDouble(Backend.str(in, "lng")));
            b.table("addresses").add(address);
            return Backend.answer(0, "添加成功");
        }));

        b.route("/api/reality/toReality", b.forUser("phone", "phone", (in, user) -> {
            String name = Backend.str(in, "name");
            String idcard = Backend.str(in, "idcard").toUpperCase();
            if (name.isEmpty() || !validIdNumber(idcard)) {
                return Backend.answer(1, "姓名与身份证号不符");
            }
            user.addProperty("trueName", name);
            user.addProperty("idNumber", idcard);
            user.addProperty("isRealNameVerified", "1");
            return Backend.answer(0, "认证成功");
        }));

        b.route("/api/ylreport/selectYlReportIsOk", in ->
                Collections.singletonMap("isok", !reportedToday(b, Backend.str(in, "userId"))));
        b.route("/api/ylreport/add", b.forUser("uid", "userId", (in, user) -> {
            String userId = Backend.str(in, "userId");
            if (Backend.str(in, "content").trim().isEmpty()) {
                return Backend.answer(1, "请先填写您的意见和建议！");
            }
            if (reportedToday(b, userId)) {
                return Backend.answer(1, "今天已经提交过了~");
            }
            JsonObject report = new JsonObject();
            report.addProperty("id", b.table("reports").size() + 1);
            report.addProperty("userId", userId);
            report.addProperty("content", Backend.str(in, "content"));
            report.addProperty("createDate", LocalDate.now().toString());
            b.table("reports").add(report);
            return Backend.answer(0, "提交成功");
        }));
    }

    /** The first step of a change: the code sent to the user's present phone; a right one lets the change be made. */
    private static JsonObject checkPresentPhone(Backend b, JsonObject in, JsonObject user, Set<String> checked) {
        if (!Backend.str(user, "phone").equals(Backend.str(in, "phone"))) {
            return Backend.answer(1, "手机号与账号不符");
        }
        if (!AccountRoutes.takeCode(b, Backend.str(in, "phone"), Backend.str(in, "mobileCode"))) {
            return Backend.answer(1, "验证码错误");
        }
        checked.add(Backend.str(user, "uid"));
        return Backend.answer(0, "验证成功");
    }

    /** The answer of a profile change: the user's name and sex as they now are. */
    private static JsonObject profile(JsonObject user, String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("name", Backend.str(user, "name"));
        data.addProperty("sex", Backend.str(user, "sex"));
        JsonObject out = Backend.answer(0, msg);
        out.add("data", data);
        return out;
    }

    /**
     * A resident ID number as issued: 15 digits (the old form), or 17 digits and the check character that
     * the national standard computes from them (weights 2^(17-i) mod 11).
     */
    private static boolean validIdNumber(String id) {
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return id.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    private static boolean reportedToday(Backend b, String userId) {
        String today = LocalDate.now().toString();
        for (JsonElement e : b.table("reports")) {
            JsonObject report = e.getAsJsonObject();
            if (Backend.str(report, "userId").equals(userId) && Backend.str(report, "createDate").equals(today)) {
                return true;
            }
        }
        return false;
    }
}
