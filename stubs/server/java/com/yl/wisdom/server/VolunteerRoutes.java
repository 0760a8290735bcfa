// Part of the backend stand-in: the volunteers' paths (order pool, grabbing, volunteer orders, contribution value),
// the volunteer check by phone, and the H5 pages the app opens in its web view (with the paths those pages call).
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Volunteers serve the pension orders of "ylOrders" (see PensionRoutes): a paid order that no volunteer
 * has (userOrderStatus2 "1", no volId) is in the pool; grabbing it makes it the volunteer's, to be served
 * ("2"); finishing it makes it served ("6") and credits the volunteer with the order's money as
 * contribution value. A volunteer's "待服务" orders are those in state "2", "已完成" those in "6" or "7".
 *
 * Contribution value is kept in "volContributions": id, volId, conType ("1" earned, "0" used), conExplain,
 * inMoney (negative when used) and createtime. A volunteer's contribution is the sum of all their rows.
 */
class VolunteerRoutes {

    static void add(Backend b) throws IOException {
        b.route("/api/ylorders/selectVolOrderPool", in -> {
            JsonObject volunteer = b.find("volunteers", "id", Backend.str(in, "volId"));
            if (volunteer == null) {
                return Backend.answer(1, "请先注册义工");
            }
            JsonArray pool = new JsonArray();
            JsonArray orders = b.table("ylOrders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if ("1".equals(Backend.str(order, "userOrderStatus2")) && Backend.str(order, "volId").isEmpty()) {
                    pool.add(forVolunteer(order));
                }
            }
            JsonObject data = counts(b, Backend.str(in, "volId"));
            data.add("ordersList", StartRoutes.page(pool, in));
            data.addProperty("total", pool.size());
            return data;
        });

        // The first volunteer to ask gets the order; any later one is refused.
        b.route("/api/ylorders/nowSnatchOrderButton", in -> {
            if (b.find("volunteers", "id", Backend.str(in, "volId")) == null) {
                return Backend.answer(1, "请先注册义工");
            }
            JsonObject order = b.find("ylOrders", "orderNo", Backend.str(in, "orderNo"));
            if (order == null || !"1".equals(Backend.str(order, "userOrderStatus2")) || !Backend.str(order, "volId").isEmpty()) {
                return Backend.answer(1, "订单已被抢");
            }
            order.addProperty("volId", Backend.str(in, "volId"));
            order.addProperty("jieTime", PensionRoutes.now());
            order.addProperty("userOrderStatus2", "2");
            return Backend.answer(0, "抢单成功");
        });

        b.route("/api/ylorders/selectVolStatusCount", in -> counts(b, Backend.str(in, "volId")));

        // orderStatus "1": the volunteer's orders to be served; "2": those served.
        b.route("/api/ylorders/selectVolYlOrderList", in -> {
            String volId = Backend.str(in, "volId");
            String status = Backend.str(in, "orderStatus");
            JsonArray list = new JsonArray();
            JsonArray orders = b.table("ylOrders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (!volId.isEmpty() && volId.equals(Backend.str(order, "volId"))
                        && ("1".equals(status) ? toServe(order) : "2".equals(status) && served(order))) {
                    list.add(forVolunteer(order));
                }
            }
            return StartRoutes.paged(list, in, "ylOrdersList");
        });

        // The volunteer who has the order marks it served and earns its money as contribution value
        // (worked out from the order, not taken from the app).
        b.route("/api/ylorders/overYlOrderButton", in -> {
            JsonObject order = b.find("ylOrders", "id", Backend.str(in, "id"));
            if (order == null || Backend.str(in, "volId").isEmpty() || !Backend.str(in, "volId").equals(Backend.str(order, "volId"))) {
                return Backend.answer(1, "订单不存在");
            }
            if (!toServe(order)) {
                return Backend.answer(1, "订单不是待服务状态");
            }
            order.addProperty("userOrderStatus2", "6");
            order.addProperty("overTime", PensionRoutes.now());
            JsonArray ledger = b.table("volContributions");
            JsonObject row = new JsonObject();
            row.addProperty("id", Backend.nextId(ledger, "id"));
            row.addProperty("volId", Backend.str(order, "volId"));
            row.addProperty("conType", "1");
            row.addProperty("conExplain", "服务订单" + Backend.str(order, "orderNo"));
            row.addProperty("inMoney", Backend.str(order, "orderMoney"));
            row.addProperty("createtime", PensionRoutes.now());
            ledger.add(row);
            return Backend.answer(0, "订单已完成");
        });

        // One kind of the volunteer's records, newest first, each month led by a row with id 0 that
        // carries the month (createtime) and the month's sum; with the volunteer's whole contribution.
        b.route("/api/ylVolContribution/listVolInfo", in -> {
            String volId = Backend.str(in, "volId");
            if (b.find("volunteers", "id", volId) == null) {
                return Backend.answer(1, "请先注册义工");
            }
            double contribution = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.table("volContributions")) {
                JsonObject row = e.getAsJsonObject();
                if (volId.equals(Backend.str(row, "volId"))) {
                    contribution += Double.parseDouble(Backend.str(row, "inMoney"));
                    if (Backend.str(in, "conType").equals(Backend.str(row, "conType"))) {
                        rows.add(row);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (List<JsonObject> month : WalletRoutes.byMonth(rows, "createtime")) {
                double sum = 0;
                for (JsonObject row : month) {
                    sum += Double.parseDouble(Backend.str(row, "inMoney"));
                }
                JsonObject head = new JsonObject();
                head.addProperty("id", 0);
                head.addProperty("createtime", Backend.str(month.get(0), "createtime").substring(0, 7) + "-01 00:00:00");
                head.addProperty("inMoney", String.valueOf(sum));
                list.add(head);
                for (JsonObject row : month) {
                    list.add(row);
                }
            }
            JsonObject data = StartRoutes.paged(list, in, "list");
            data.addProperty("contribution", contribution);
            return data;
        });

        b.route("/api/volun/checkedVolByphone2", in -> {
            String phone = Backend.str(in, "phone");
            JsonObject volunteer = phone.isEmpty() ? null : b.find("volunteers", "volunteersPhone", phone);
            if (volunteer == null) {
                return Backend.answer(1, "该手机号还不是义工");
            }
            return Collections.singletonMap("ylVolunteersInfos", volunteer);
        });

        // The H5 pages' own path: registers a volunteer (the register page then hands the new id to the app).
        b.route("/api/volun/registVolunteer", in -> {
            String name = Backend.str(in, "volunteersName").trim();
            String phone = Backend.str(in, "volunteersPhone").trim();
            if (name.isEmpty() || phone.isEmpty()) {
                return Backend.answer(1, "请填写姓名和手机号");
            }
            if (b.find("volunteers", "volunteersPhone", phone) != null) {
                return Backend.answer(1, "该手机号已是义工");
            }
            JsonArray volunteers = b.table("volunteers");
            JsonObject volunteer = new JsonObject();
            volunteer.addProperty("id", "v" + (volunteers.size() + 1));
            volunteer.addProperty("volunteersName", name);
            volunteer.addProperty("volunteersPhone", phone);
            volunteer.addProperty("volunteersNumber", String.format("YG%04d", volunteers.size() + 1));
            for (String field : new String[]{"volunteersAddress", "img", "lat", "lng"}) {
                volunteer.addProperty(field, Backend.str(in, field));
            }
            volunteers.add(volunteer);
            JsonObject user = b.find("users", "phone", phone);
            if (user != null && !Backend.str(user, "memberType").contains("3")) {
                user.addProperty("memberType", Backend.str(user, "memberType") + "3");
            }
            return Collections.singletonMap("id", Backend.str(volunteer, "id"));
        });

        // One picture; the answer carries its address at the top (ImgGoBean.fileUrl), not under data.
        b.route("/api/common/upload", in -> {
            JsonArray files = in.getAsJsonArray("files");
            if (files == null || files.size() == 0) {
                return Backend.answer(1, "请选择文件");
            }
            JsonObject out = Backend.answer(0, "success");
            out.addProperty("fileUrl", b.url() + "/files/" + files.get(0).getAsString());
            return out;
        });

        // The H5 app at APP_URL.HTTP: one page whose hash routes (#/VolunteerServeNative, #/VolunteerQuery,
        // #/VolunteerRegisterAndroid) are the volunteer pages.
        b.page("/", new String(Files.readAllBytes(Paths.get(Backend.DIR, "web", "index.html")), StandardCharsets.UTF_8));
    }

    /** A volunteer's counts: orders to be served and orders served. */
    private static JsonObject counts(Backend b, String volId) {
        int toServe = 0;
        int served = 0;
        for (JsonElement e : b.table("ylOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (!volId.isEmpty() && volId.equals(Backend.str(order, "volId"))) {
                toServe += toServe(order) ? 1 : 0;
                served += served(order) ? 1 : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("witeServer", toServe);
        data.addProperty("endServer", served);
        return data;
    }

    private static boolean toServe(JsonObject order) {
        return "2".equals(Backend.str(order, "userOrderStatus2"));
    }

    private static boolean served(JsonObject order) {
        String status = Backend.str(order, "userOrderStatus2");
        return "6".equals(status) || "7".equals(status);
    }

    /** An order as the volunteer screens show it: with the money the volunteer earns by serving it. */
    private static JsonObject forVolunteer(JsonObject order) {
        JsonObject row = order.deepCopy();
        row.addProperty("orderVolMoney", Backend.str(order, "orderMoney"));
        return row;
    }
}
