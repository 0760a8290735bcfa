// Part of the backend stand-in: service stations (applications for a station, the user's bound station) and
// paying a merchant from a scanned code.
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class StationRoutes {

    /** The states of a station application (SiteInfo.siteEnable): in review, refused, approved. */
    static final String IN_REVIEW = "1";
    static final String REFUSED = "2";
    static final String APPROVED = "3";

    /** The fields of an application that the form must fill (besides the optional siteMobile). */
    static final String[] FIELDS = {"siteName", "siteCard", "sitePhone", "siteCompane", "siteCode", "workTime",
            "siteAddress", "siteProvince", "siteCity", "siteCounty", "siteCarda", "siteCardb", "siteLicense"};

    static void add(Backend b) {
        // A user's station applications (table siteApplications: the form's fields, the names of its area codes, the
        // state siteEnable and the reviewer's note siteNote).
        b.route("/api/ylsiteinfo/getYlSiteInfo", in -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : b.table("siteApplications")) {
                if (Backend.str(e.getAsJsonObject(), "userId").equals(Backend.str(in, "userId"))) {
                    mine.add(e);
                }
            }
            return mine;
        });
        b.route("/api/ylsiteinfo/addYlSiteInfo", in -> {
            String userId = Backend.str(in, "userId");
            if (b.find("users", "uid", userId) == null) {
                return Backend.answer(1, "用户不存在");
            }
            for (JsonElement e : b.table("siteApplications")) {
                JsonObject old = e.getAsJsonObject();
                String state = Backend.str(old, "siteEnable");
                if (Backend.str(old, "userId").equals(userId) && (IN_REVIEW.equals(state) || APPROVED.equals(state))) {
                    return Backend.answer(1, IN_REVIEW.equals(state) ? "您的站点申请正在审核" : "您的站点已通过审核");
                }
            }
            JsonObject refused = missing(in);
            if (refused != null) {
                return refused;
            }
            int id = 0;
            for (JsonElement e : b.table("siteApplications")) {
                id = Math.max(id, Integer.parseInt(Backend.str(e.getAsJsonObject(), "id")));
            }
            JsonObject application = new JsonObject();
            application.addProperty("id", String.valueOf(id + 1));
            application.addProperty("userId", userId);
            fill(b, application, in);
            application.addProperty("siteEnable", IN_REVIEW);
            application.addProperty("siteNote", "");
            b.table("siteApplications").add(application);
            return Backend.answer(0, "提交成功，请等待审核");
        });
        // Changing a refused application sends it back into review.
        b.route("/api/ylsiteinfo/editYlSiteInfo", in -> {
            JsonObject application = b.find("siteApplications", "id", Backend.str(in, "id"));
            if (application == null || !Backend.str(application, "userId").equals(Backend.str(in, "userId"))) {
                return Backend.answer(1, "站点申请不存在");
            }
            if (!REFUSED.equals(Backend.str(application, "siteEnable"))) {
                return Backend.answer(1, "只有未通过审核的申请可以修改");
            }
            JsonObject refused = missing(in);
            if (refused != null) {
                return refused;
            }
            fill(b, application, in);
            application.addProperty("siteEnable", IN_REVIEW);
            application.addProperty("siteNote", "");
            return Backend.answer(0, "修改成功，请等待审核");
        });

        // The service station a user is bound to (users.site, chosen when registering).
        b.route("/api/member/getSite", in -> {
            JsonObject user = b.find("users", "uid", Backend.str(in, "uid"));
            JsonObject site = user == null ? null : b.find("sites", "id", Backend.str(user, "site"));
            if (site == null) {
                return Backend.answer(1, "未绑定服务站点");
            }
            JsonObject info = new JsonObject();
            info.addProperty("shengname", Backend.str(site, "province"));
            info.addProperty("shiname", Backend.str(site, "city"));
            info.addProperty("quname", Backend.str(site, "country"));
            info.addProperty("siteCompane", Backend.str(site, "siteCompance"));
            return Collections.singletonMap("ylSiteInfo", info);
        });
        b.route("/api/member/bindSite", in -> {
            JsonObject user = b.find("users", "uid", Backend.str(in, "uid"));
            if (user == null) {
                return Backend.answer(1, "用户不存在");
            }
            if (b.find("sites", "id", Backend.str(in, "siteId")) == null) {
                return Backend.answer(1, "服务站点不存在");
            }
            user.addProperty("site", Backend.str(in, "siteId"));
            return Backend.answer(0, "绑定成功");
        });

        // Paying a merchant from its code (businessType 2: ino is the shop, payMoney the amount). Balance (4) and
        // pocket money (3) are taken here; Alipay (1) and WeChat (2) get what their apps pay with and the payment
        // stays unpaid, as only their apps can pay it. Other payments go on to the route registered before this one.
        Backend.Route otherPayment = b.routes.get("/api/orderpay/payment");
        b.route("/api/orderpay/payment", in -> {
            if (!"2".equals(Backend.str(in, "businessType"))) {
                return otherPayment != null ? otherPayment.answer(in) : Backend.answer(1, "订单不存在");
            }
            JsonObject shop = b.find("shops", "shopid", Backend.str(in, "ino"));
            if (shop == null) {
                return Backend.answer(1, "商家不存在");
            }
            JsonObject user = b.find("users", "uid", Backend.str(in, "userId"));
            if (user == null) {
                return Backend.answer(1, "用户不存在");
            }
            double money;
            try {
                money = Double.parseDouble(Backend.str(in, "payMoney"));
            } catch (NumberFormatException e) {
                money = 0;
            }
            if (!(money > 0)) {
                return Backend.answer(1, "付款金额有误");
            }
            String payType = Backend.str(in, "payType");
            if (!"1".equals(payType) && !"2".equals(payType) && !"3".equals(payType) && !"4".equals(payType)) {
                return Backend.answer(1, "不支持的支付方式");
            }
            Date now = new Date();
            JsonObject pay = new JsonObject();
            pay.addProperty("payNo", "SM" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(now)
                    + (b.table("scanPays").size() + 1));
            pay.addProperty("userid", Backend.str(user, "uid"));
            pay.addProperty("shopid", Backend.str(shop, "shopid"));
            pay.addProperty("money", money);
            pay.addProperty("payType", Integer.parseInt(payType));
            pay.addProperty("createTime", MallRoutes.time(now));
            if ("3".equals(payType) || "4".equals(payType)) {
                String field = "3".equals(payType) ? "wallet" : "balance";
                double has = user.has(field) ? user.get(field).getAsDouble() : 0;
                if (has < money) {
                    return Backend.answer(1, "3".equals(payType) ? "零钱不足" : "余额不足");
                }
                user.addProperty(field, MallRoutes.round(has - money));
                JsonObject record = new JsonObject();
                record.addProperty("userid", Backend.str(user, "uid"));
                record.addProperty("bType", "3".equals(payType) ? WalletRoutes.WALLET : WalletRoutes.BALANCE);
                record.addProperty("money", -money);
                record.addProperty("orderno", Backend.str(pay, "payNo"));
                record.addProperty("remark", "扫码付款-" + Backend.str(shop, "shopname"));
                record.addProperty("createTime", MallRoutes.time(now));
                b.table("ybalances").add(record);
                pay.addProperty("paid", true);
                b.table("scanPays").add(pay);
                return Backend.answer(0, "支付成功");
            }
            pay.addProperty("paid", false);
            b.table("scanPays").add(pay);
            String total = String.format(Locale.US, "%.2f", money);
            if ("1".equals(payType)) {
                return Collections.singletonMap("orderString", "out_trade_no=" + Backend.str(pay, "payNo")
                        + "&total_amount=" + total + "&subject=" + Backend.str(shop, "shopname"));
            }
            // WeChat's prepay order, under data.data as WXPayBean reads it.
            JsonObject prepay = new JsonObject();
            prepay.addProperty("prepayid", "wx" + Backend.str(pay, "payNo"));
            prepay.addProperty("partnerid", "shop" + Backend.str(shop, "shopid"));
            prepay.addProperty("noncestr", Backend.str(pay, "payNo"));
            prepay.addProperty("timestamp", now.getTime() / 1000);
            prepay.addProperty("sign", Integer.toHexString((Backend.str(pay, "payNo") + total).hashCode()));
            Map<String, Object> wechat = new HashMap<>();
            wechat.put("code", 0);
            wechat.put("msg", "success");
            wechat.put("data", prepay);
            return wechat;
        });
    }

    /** The refusal of a form with a field left empty, or null when all are filled. */
    private static JsonObject missing(JsonObject in) {
        for (String field : FIELDS) {
            if (Backend.str(in, field).trim().isEmpty()) {
                return Backend.answer(1, "请填写完整信息");
            }
        }
        return null;
    }

    /** Copies the form's fields, its coordinates and the names of its area codes into the application. */
    private static void fill(Backend b, JsonObject application, JsonObject in) {
        for (String field : FIELDS) {
            application.addProperty(field, Backend.str(in, field).trim());
        }
        application.addProperty("siteMobile", Backend.str(in, "siteMobile").trim());
        application.addProperty("siteLat", Backend.str(in, "siteLat"));
        application.addProperty("siteLgt", Backend.str(in, "siteLgt"));
        application.addProperty("shengname", areaName(b, Backend.str(in, "siteProvince")));
        application.addProperty("shiname", areaName(b, Backend.str(in, "siteCity")));
        application.addProperty("quname", areaName(b, Backend.str(in, "siteCounty")));
    }

    private static String areaName(Backend b, String id) {
        JsonObject area = b.find("areas", "id", id);
        return area == null ? "" : Backend.str(area, "name");
    }
}
