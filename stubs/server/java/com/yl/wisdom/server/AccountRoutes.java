// Part of the backend stand-in: the account paths (login, SMS codes, WeChat login, register, password).
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Users are rows of the "users" table: uid, phone, password, the profile fields of the login answer
 * (img, sex, name, trueName, idNumber, qrCode, recommendCode, recommendRewardType, isRecharge,
 * openid, nickname), isGetRed, the chat account (huanxinUsername, huanxinPassword), the area codes and
 * site chosen when registering, and the session token of the last login.
 *
 * An SMS code is sent in two steps: /api/authsms gives a one-time token for the phone, and a send path
 * (/api/sms/sendSms, registByPhone, forgetUserPwdSMS) that gets that token makes a 6-digit code, keeps
 * it in b.smsCodes and prints it. A path that checks a code uses it up.
 */
class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void add(Backend b) {
        // phone -> the one-time token that lets a code be sent to it
        Map<String, String> smsTokens = new HashMap<>();
        // phone -> the token that /api/auth gave for a login
        Map<String, String> loginTokens = new HashMap<>();
        // phone -> its forgotten-password code that was checked, which the new password must come with once
        Map<String, String> resetCodes = new HashMap<>();

        b.route("/api/authsms", giveToken(smsTokens));
        b.route("/api/sms/sendSms", in -> {
            String phone = Backend.str(in, "phone");
            if (!takeSmsToken(smsTokens, phone, Backend.str(in, "token"))) {
                return Backend.answer(1, "token无效，请重新获取验证码");
            }
            send(b, phone, Backend.str(in, "type"));
            return Backend.answer(0, "验证码已发送");
        });
        b.route("/api/member/userCheckPhone", in ->
                Collections.singletonMap("state", b.find("users", "phone", Backend.str(in, "phone")) == null ? "0" : "1"));

        b.route("/api/auth", giveToken(loginTokens));
        b.route("/api/login/userLogin", in -> {
            String phone = Backend.str(in, "phone");
            JsonObject user = b.find("users", "phone", phone);
            if (user == null) {
                return Backend.answer(1, "该手机号未注册");
            }
            String token = Backend.str(in, "token");
            if (!token.isEmpty() && !token.equals(loginTokens.remove(phone))) {
                return Backend.answer(1, "登录已失效，请重新登录");
            }
            String mobileCode = Backend.str(in, "mobileCode");
            if (!mobileCode.isEmpty()) {
                if (!takeCode(b, phone, mobileCode)) {
                    return Backend.answer(1, "验证码错误");
                }
            } else if (!Backend.str(in, "password").equals(Backend.str(user, "password"))) {
                return Backend.answer(1, "密码错误");
            }
            return login(b, user);
        });
        b.route("/api/volun/volunInfo", in -> {
            JsonObject volunteer = b.find("volunteers", "id", Backend.str(in, "id"));
            if (volunteer == null) {
                return Backend.answer(1, "没有该义工");
            }
            return Collections.singletonMap("ylVolunteersInfo", volunteer);
        });

        b.route("/api/member/checkRegistWX", in -> {
            String openid = Backend.str(in, "openid");
            boolean known = !openid.isEmpty() && b.find("users", "openid", openid) != null;
            return Collections.singletonMap("wx", known ? "1" : "0");
        });
        b.route("/api/member/registWX", in -> {
            String openid = Backend.str(in, "openid");
            if (openid.isEmpty()) {
                return Backend.answer(1, "微信授权失败");
            }
            String phone = Backend.str(in, "phone");
            if (phone.isEmpty()) {
                JsonObject user = b.find("users", "openid", openid);
                if (user == null) {
                    return Backend.answer(1, "请先绑定手机号");
                }
                return login(b, user);
            }
            if (!takeCode(b, phone, Backend.str(in, "mobileCode"))) {
                return Backend.answer(1, "验证码错误");
            }
            JsonObject user = b.find("users", "phone", phone);
            if (user != null && !Backend.str(user, "openid").isEmpty() && !Backend.str(user, "openid").equals(openid)) {
                return Backend.answer(1, "该手机号已绑定其他微信");
            }
            boolean created = user == null;
            if (created) {
                user = newUser(b, phone, "");
            }
            user.addProperty("openid", openid);
            user.addProperty("unionid", Backend.str(in, "unionid"));
            // A new user takes the WeChat profile; a user who had one keeps it and gets only what was missing.
            for (String field : new String[]{"img", "name", "nickname", "sex"}) {
                if (created || Backend.str(user, field).isEmpty()) {
                    user.addProperty(field, Backend.str(in, field));
                }
            }
            return login(b, user);
        });

        b.route("/api/member/registByPhone", in -> {
            String phone = Backend.str(in, "phone");
            if (!takeSmsToken(smsTokens, phone, Backend.str(in, "token"))) {
                return Backend.answer(1, "token无效，请重新获取验证码");
            }
            if (b.find("users", "phone", phone) != null) {
                return Backend.answer(1, "该手机号已注册");
            }
            send(b, phone, "1");
            return Backend.answer(0, "验证码已发送");
        });
        b.route("/api/member/regist", in -> {
            String phone = Backend.str(in, "phone");
            if (phone.isEmpty() || Backend.str(in, "passWord").isEmpty()) {
                return Backend.answer(1, "手机号和密码不能为空");
            }
            if (b.find("users", "phone", phone) != null) {
                return Backend.answer(1, "该手机号已注册");
            }
            if (!takeCode(b, phone, Backend.str(in, "mobileCode"))) {
                return Backend.answer(1, "验证码错误");
            }
            JsonObject user = newUser(b, phone, Backend.str(in, "passWord"));
            for (String field : new String[]{"province", "city", "county", "site", "device"}) {
                user.addProperty(field, Backend.str(in, field));
            }
            JsonObject inviter = Backend.str(in, "code").isEmpty() ? null
                    : b.find("users", "recommendCode", Backend.str(in, "code"));
            if (inviter != null) {
                user.addProperty("inviterUid", Backend.str(inviter, "uid"));
            }
            return login(b, user);
        });
        b.route("/api/ylsiteinfo/shareSite", in -> {
            String province = areaName(b, Backend.str(in, "province"));
            String city = areaName(b, Backend.str(in, "city"));
            String county = areaName(b, Backend.str(in, "county"));
            JsonArray sites = new JsonArray();
            for (JsonElement e : b.table("sites")) {
                JsonObject site = e.getAsJsonObject();
                if (Backend.str(site, "province").equals(province) && Backend.str(site, "city").equals(city)
                        && Backend.str(site, "country").equals(county)) {
                    sites.add(site);
                }
            }
            return sites;
        });
        b.route("/api/area/listArea/", in -> {
            JsonArray areas = new JsonArray();
            for (JsonElement e : b.table("areas")) {
                if (Backend.str(e.getAsJsonObject(), "parentId").equals(Backend.str(in, "parentId"))) {
                    areas.add(e);
                }
            }
            return areas;
        });

        b.route("/api/member/forgetUserPwdSMS", in -> {
            String phone = Backend.str(in, "phone");
            if (!takeSmsToken(smsTokens, phone, Backend.str(in, "token"))) {
                return Backend.answer(1, "token无效，请重新获取验证码");
            }
            if (b.find("users", "phone", phone) == null) {
                return Backend.answer(1, "该手机号未注册");
            }
            send(b, phone, "3");
            return Backend.answer(0, "验证码已发送");
        });
        b.route("/api/member/forgetUserPwdNext", in -> {
            String phone = Backend.str(in, "phone");
            if (b.find("users", "phone", phone) == null) {
                return Backend.answer(1, "该手机号未注册");
            }
            if (!takeCode(b, phone, Backend.str(in, "mobileCode"))) {
                return Backend.answer(1, "验证码错误");
            }
            resetCodes.put(phone, Backend.str(in, "mobileCode"));
            return Backend.answer(0, "验证成功");
        });
        b.route("/api/member/forgetUserPwd", in -> {
            String phone = Backend.str(in, "phone");
            JsonObject user = b.find("users", "phone", phone);
            if (user == null || !Backend.str(in, "mobileCode").equals(resetCodes.get(phone))) {
                return Backend.answer(1, "请先验证手机号");
            }
            if (Backend.str(in, "newPwd").isEmpty()) {
                return Backend.answer(1, "密码不能为空");
            }
            resetCodes.remove(phone);
            user.addProperty("password", Backend.str(in, "newPwd"));
            return Backend.answer(0, "密码修改成功");
        });
    }

    /** The route that gives the request's phone a new token, kept in the map and answered at the top. */
    private static Backend.Route giveToken(Map<String, String> tokens) {
        return in -> {
            String phone = Backend.str(in, "phone");
            if (phone.isEmpty()) {
                return Backend.answer(1, "手机号不能为空");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(phone, token);
            JsonObject out = Backend.answer(0, "success");
            out.addProperty("token", token);
            return out;
        };
    }

    /** True when the token is the one given to the phone; the token is used up either way. */
    private static boolean takeSmsToken(Map<String, String> smsTokens, String phone, String token) {
        return !phone.isEmpty() && !token.isEmpty() && token.equals(smsTokens.remove(phone));
    }

    /** "Sends" a new 6-digit code to the phone: keeps it and prints it. */
    private static void send(Backend b, String phone, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (b.smsCodes) {
            b.smsCodes.put(phone, code);
        }
        System.out.println("SMS to " + phone + " (type " + type + "): " + code);
    }

    /** True when the code is the last one sent to the phone, which is then used up. */
    static boolean takeCode(Backend b, String phone, String code) {
        synchronized (b.smsCodes) {
            if (code.isEmpty() || !code.equals(b.smsCodes.get(phone))) {
                return false;
            }
            b.smsCodes.remove(phone);
            return true;
        }
    }

    private static JsonObject newUser(Backend b, String phone, String password) {
        List<Integer> numbers = new ArrayList<>();
        for (JsonElement e : b.table("users")) {
            String uid = Backend.str(e.getAsJsonObject(), "uid");
            if (uid.matches("u\\d+")) {
                numbers.add(Integer.parseInt(uid.substring(1)));
            }
        }
        String uid = "u" + (numbers.isEmpty() ? 1 : Collections.max(numbers) + 1);
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("nickname", phone);
        user.addProperty("isGetRed", "0");
        for (String field : new String[]{"img", "sex", "name", "trueName", "idNumber", "openid"}) {
            user.addProperty(field, "");
        }
        user.addProperty("qrCode", "");
        user.addProperty("recommendCode", "R" + uid.substring(1));
        user.addProperty("recommendRewardType", "0");
        user.addProperty("isRecharge", "0");
        user.addProperty("huanxinUsername", "hx" + uid);
        user.addProperty("huanxinPassword", UUID.randomUUID().toString().substring(0, 8));
        b.table("users").add(user);
        return user;
    }

    /** Starts a session for the user and answers what the login, register and WeChat screens read. */
    private static JsonObject login(Backend b, JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        JsonObject member = new JsonObject();
        member.addProperty("mobile", Backend.str(user, "phone"));
        for (String field : new String[]{"img", "sex", "name", "trueName", "idNumber", "qrCode", "recommendCode",
                "recommendRewardType", "isRecharge", "openid", "nickname"}) {
            member.addProperty(field, Backend.str(user, field));
        }
        JsonObject huanxin = new JsonObject();
        huanxin.addProperty("username", Backend.str(user, "huanxinUsername"));
        huanxin.addProperty("password", Backend.str(user, "huanxinPassword"));
        JsonObject data = new JsonObject();
        data.addProperty("uid", Backend.str(user, "uid"));
        data.addProperty("token", token);
        data.addProperty("isGetRed", Backend.str(user, "isGetRed"));
        data.add("huanxin", huanxin);
        data.add("ylMemberUser", member);
        return Backend.ok(data);
    }

    /** The name of the area with the given code, or "" when there is none. */
    private static String areaName(Backend b, String id) {
        JsonObject area = id.isEmpty() ? null : b.find("areas", "id", id);
        return area == null ? "" : Backend.str(area, "name");
    }
}
