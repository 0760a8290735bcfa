// Part of the backend stand-in: the pension services' paths (catalogue, service detail, orders, ratings).
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The catalogue is the "serverTypes" table: level 1 categories, level 2 services (parentId = a level 1
 * id; skillsName and skills, the volunteer skills a customer may ask for) and level 3 items (parentId =
 * a level 2 id, parentIds = "level1,level2"; typeMoney the unit price, litelCount/litelMoney a package
 * of that many units for that money, num non-empty when a count is chosen, re_open_door_time non-empty
 * when a visit time is needed, re_server_sex non-empty when a sex is chosen).
 *
 * Pension orders are rows of "ylOrders": id, orderNo, userId, the contact and address, orderMoney
 * (worked out from the catalogue), ylOrdersServerList, skills, payType, the times, volId and
 * userOrderStatus2, the order's state: 0 unpaid, 1 paid (waiting for a volunteer), 2 taken by a
 * volunteer, 6 served (to be rated), 7 rated, 4 cancelled, 5 refunded. The list shows the coarser
 * userOrderStatus: 0 unpaid, 1 waiting, 2 to be served, 3 done, 4 refunded, 5 cancelled. moneyTaken holds
 * the payType (3 pocket money, 4 balance) while money taken by /api/orderpay/payment awaits ylOrderPay.
 * Ratings are rows of "serverAppraises". A user's address for an order is read from "addresses".
 */
class PensionRoutes {

    static void add(Backend b) {
        b.route("/api/servertype/selectServerTypeFirst", in ->
                Collections.singletonMap("list", StartRoutes.page(types(b, "1", null), in)));
        b.route("/api/servertype/selectServerTypeSecAndThird", in ->
                Collections.singletonMap("list", StartRoutes.page(types(b, Backend.str(in, "typeLevel"), Backend.str(in, "parentId")), in)));
        b.route("/api/servertype/selectServerTypeThree", in -> {
            JsonObject item = b.find("serverTypes", "id", Backend.str(in, "id"));
            if (item == null) {
                return Backend.answer(1, "没有该服务");
            }
            JsonObject data = new JsonObject();
            for (String field : Arrays.asList("re_open_door_time", "num", "re_server_sex")) {
                data.addProperty(field, Backend.str(item, field));
            }
            data.add("ylServerType", item);
            return data;
        });
        b.route("/api/servertype/selectServerTypeInfo", in -> {
            JsonObject item = b.find("serverTypes", "id", Backend.str(in, "id"));
            if (item == null) {
                return Backend.answer(1, "没有该服务");
            }
            return Collections.singletonMap("ylServerType", item);
        });
        b.route("/api/serverappraise/selectServerAppraise", in -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("serverAppraises")) {
                JsonObject appraise = e.getAsJsonObject();
                if (ids(Backend.str(appraise, "serverId")).contains(Backend.str(in, "serverId"))) {
                    JsonObject row = appraise.deepCopy();
                    JsonObject user = b.find("users", "uid", Backend.str(appraise, "userId"));
                    if (user != null) {
                        JsonObject member = new JsonObject();
                        member.addProperty("img", Backend.str(user, "img"));
                        member.addProperty("name", Backend.str(user, "nickname"));
                        row.add("ylMemberUser", member);
                    }
                    list.add(row);
                }
            }
            return Collections.singletonMap("list", list);
        });

        // The items chosen on the service screen, priced from the catalogue, with the user's address
        // and the skills of their service, for the order screen.
        b.route("/api/ylorders/jumpOrder", in -> {
            JsonArray chosen = in.getAsJsonArray("list");
            if (chosen == null || chosen.size() == 0) {
                return Backend.answer(1, "请选择服务");
            }
            JsonArray lines = new JsonArray();
            JsonObject service = null;
            String userId = "";
            for (JsonElement e : chosen) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = b.find("serverTypes", "id", Backend.str(line, "serverId"));
                if (item == null || !"3".equals(Backend.str(item, "typeLevel"))) {
                    return Backend.answer(1, "没有该服务");
                }
                if (!Backend.str(item, "re_open_door_time").isEmpty() && Backend.str(line, "upTheDourTime").isEmpty()) {
                    return Backend.answer(1, "请选择上门时间");
                }
                service = b.find("serverTypes", "id", Backend.str(item, "parentId"));
                userId = Backend.str(line, "userId");
                lines.add(line(item, line, count(line)));
            }
            JsonObject data = new JsonObject();
            data.add("ylOrdersServerList", lines);
            JsonObject address = address(b, userId);
            if (address != null) {
                data.add("ylUserAdress", address);
            }
            if (service != null && service.has("skills")) {
                JsonObject skills = new JsonObject();
                skills.addProperty("name", Backend.str(service, "skillsName"));
                skills.add("skillsList", service.get("skills").deepCopy());
                data.add("ylSkills", skills);
            }
            return data;
        });

        // Places the order, unpaid; its money is worked out from the catalogue, not taken from the app.
        b.route("/api/ylorders/submitYLOrdersAndPay", in -> {
            if (b.find("users", "uid", Backend.str(in, "userId")) == null) {
                return Backend.answer(1, "请先登录");
            }
            if (Backend.str(in, "userAdress").isEmpty()) {
                return Backend.answer(1, "请选择服务地址");
            }
            JsonArray chosen = in.getAsJsonArray("ylOrdersServerList");
            if (chosen == null || chosen.size() == 0) {
                return Backend.answer(1, "请选择服务");
            }
            double money = 0;
            JsonArray lines = new JsonArray();
            for (JsonElement e : chosen) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = b.find("serverTypes", "id", Backend.str(line, "serverId"));
                if (item == null || !"3".equals(Backend.str(item, "typeLevel"))) {
                    return Backend.answer(1, "没有该服务");
                }
                money += price(item, count(line));
                lines.add(line(item, line, count(line)));
            }
            JsonArray orders = b.table("ylOrders");
            int id = Backend.nextId(orders, "id");
            JsonObject order = new JsonObject();
            order.addProperty("id", String.valueOf(id));
            order.addProperty("orderNo", "YL" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
            for (String field : Arrays.asList("userId", "userName", "userPhone", "userAdress", "userLat", "userLgt",
                    "userSex", "serverId2", "serverName2", "ref1", "skillsIds", "skillsNames")) {
                order.addProperty(field, Backend.str(in, field));
            }
            order.addProperty("orderMoney", String.valueOf(money));
            order.add("ylOrdersServerList", lines);
            order.addProperty("createTime", now());
            order.addProperty("userOrderStatus2", "0");
            orders.add(order);
            JsonObject ylOrders = new JsonObject();
            for (String field : Arrays.asList("id", "orderNo", "orderMoney")) {
                ylOrders.add(field, order.get(field));
            }
            return Collections.singletonMap("ylOrders", ylOrders);
        });

        // Pays a pension order (businessType 1): balance (4) and pocket money (3) are taken here, and
        // /api/ylorders/ylOrderPay then marks the order paid; Alipay (1) and WeChat (2) get what their
        // apps pay with, and the order stays unpaid until the app says they paid. Other orders are
        // handed on to the route registered before this one (StationRoutes', for scan payments).
        Backend.Route otherPayment = b.routes.get("/api/orderpay/payment");
        b.route("/api/orderpay/payment", in -> {
            JsonObject order = b.find("ylOrders", "orderNo", Backend.str(in, "orderNo"));
            if (order == null && otherPayment != null) {
                return otherPayment.answer(in);
            }
            if (order == null) {
                return Backend.answer(1, "订单不存在");
            }
            if (!"0".equals(Backend.str(order, "userOrderStatus2")) || order.has("moneyTaken")) {
                return Backend.answer(1, "订单已支付");
            }
            double money = Double.parseDouble(Backend.str(order, "orderMoney"));
            String payType = Backend.str(in, "payType");
            if ("3".equals(payType) || "4".equals(payType)) {
                JsonObject user = b.find("users", "uid", Backend.str(order, "userId"));
                JsonObject refused = WalletRoutes.take(b, user, bType(payType), money, Backend.str(order, "orderNo"), "养老服务");
                if (refused != null) {
                    return refused;
                }
                order.addProperty("moneyTaken", payType);
                return Backend.answer(0, "支付成功");
            }
            if ("1".equals(payType)) {
                return WalletRoutes.alipay(Backend.str(order, "orderNo"), money, Backend.str(order, "serverName2"));
            }
            if ("2".equals(payType)) {
                return WalletRoutes.wechat(Backend.str(order, "orderNo"), "pension", Backend.str(order, "id"), money);
            }
            return Backend.answer(1, "不支持的支付方式");
        });

        // Gives back money taken for an order that was then not marked paid.
        Backend.Route otherRefund = b.routes.get("/api/sktgoods/sktOrderRefund");
        b.route("/api/sktgoods/sktOrderRefund", in -> {
            JsonObject order = b.find("ylOrders", "orderNo", Backend.str(in, "orderno"));
            if (order == null && otherRefund != null) {
                return otherRefund.answer(in);
            }
            if (order == null) {
                return Backend.answer(1, "订单不存在");
            }
            if (!"0".equals(Backend.str(order, "userOrderStatus2")) || !order.has("moneyTaken")) {
                return Backend.answer(1, "该订单不能退款");
            }
            String payType = Backend.str(order, "moneyTaken");
            double money = Double.parseDouble(Backend.str(order, "orderMoney"));
            JsonObject user = b.find("users", "uid", Backend.str(order, "userId"));
            WalletRoutes.move(b, user, bType(payType), money, Backend.str(order, "orderNo"), "养老服务退款");
            order.remove("moneyTaken");
            order.addProperty("userOrderStatus2", "5");
            return Backend.answer(0, "退款成功");
        });

        // Marks an unpaid order paid: balance and pocket money once /api/orderpay/payment took the money,
        // Alipay and WeChat when their apps told the phone it was paid.
        b.route("/api/ylorders/ylOrderPay", in -> {
            JsonObject order = b.find("ylOrders", "orderNo", Backend.str(in, "orderNo"));
            if (order == null || !Backend.str(order, "userId").equals(Backend.str(in, "userId"))) {
                return Backend.answer(1, "订单不存在");
            }
            if (!"0".equals(Backend.str(order, "userOrderStatus2"))) {
                return Backend.answer(1, "订单不是待付款状态");
            }
            String payType = Backend.str(in, "payType");
            if (!"1".equals(payType) && !"2".equals(payType) && !payType.equals(Backend.str(order, "moneyTaken"))) {
                return Backend.answer(1, "订单未支付");
            }
            order.remove("moneyTaken");
            order.addProperty("userOrderStatus2", "1");
            order.addProperty("payType", Backend.str(in, "payType"));
            order.addProperty("payTime", now());
            if (!Backend.str(in, "ref1").isEmpty()) {
                order.addProperty("ref1", Backend.str(in, "ref1"));
            }
            return Backend.answer(0, "支付成功");
        });

        b.route("/api/ylorders/selectUserYlOrderList", in -> {
            String status = Backend.str(in, "userOrderStatus");
            JsonArray list = new JsonArray();
            JsonArray orders = b.table("ylOrders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (Backend.str(order, "userId").equals(Backend.str(in, "userId"))
                        && (status.isEmpty() || status.equals(listStatus(order)))) {
                    JsonObject row = order.deepCopy();
                    row.addProperty("userOrderStatus", listStatus(order));
                    list.add(row);
                }
            }
            return StartRoutes.paged(list, in, "ylOrdersList");
        });

        b.route("/api/ylorders/selectUserYlOrderById", in -> {
            JsonObject order = b.find("ylOrders", "id", Backend.str(in, "id"));
            if (order == null) {
                return Backend.answer(1, "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("ylOrders", order);
            JsonObject volunteer = b.find("volunteers", "id", Backend.str(order, "volId"));
            if (volunteer != null) {
                data.add("ylVolunteersInfo", volunteer);
                if (volunteer.has("skills")) {
                    data.addProperty("ylSkillsStrs", Backend.str(volunteer, "skills"));
                }
                JsonObject site = b.find("sites", "id", Backend.str(volunteer, "siteId"));
                if (site != null) {
                    JsonObject siteInfo = new JsonObject();
                    siteInfo.addProperty("siteCompane", Backend.str(site, "siteCompance"));
                    data.add("ylSiteInfo", siteInfo);
                }
            }
            return data;
        });

        // Cancels an order that is not paid yet.
        b.route("/api/ylorders/ylOrdersQuXiao", in -> {
            JsonObject order = b.find("ylOrders", "orderNo", Backend.str(in, "orderNo"));
            if (order == null) {
                return Backend.answer(1, "订单不存在");
            }
            if (!"0".equals(Backend.str(order, "userOrderStatus2"))) {
                return Backend.answer(1, "订单已付款，不能取消");
            }
            order.addProperty("userOrderStatus2", "4");
            return Backend.answer(0, "订单已取消");
        });

        // The customer rates a served order once; the order is then rated.
        b.route("/api/serverappraise/saveServerAppraise", in -> {
            JsonObject order = b.find("ylOrders", "orderNo", Backend.str(in, "orderNo"));
            if (order == null || !Backend.str(order, "userId").equals(Backend.str(in, "userId"))) {
                return Backend.answer(1, "订单不存在");
            }
            if (!"6".equals(Backend.str(order, "userOrderStatus2"))) {
                return Backend.answer(1, "该订单不能评价");
            }
            if (!Arrays.asList("1", "2", "3").contains(Backend.str(in, "starsType"))) {
                return Backend.answer(1, "请选择评价");
            }
            JsonObject appraise = new JsonObject();
            for (String field : Arrays.asList("orderNo", "serverId", "userId", "volId", "starsType", "content")) {
                appraise.addProperty(field, Backend.str(in, field));
            }
            appraise.addProperty("createTime", now());
            b.table("serverAppraises").add(appraise);
            order.addProperty("userOrderStatus2", "7");
            return Backend.answer(0, "评价成功");
        });
        b.route("/api/serverappraise/findServerAppraise", in -> {
            JsonObject appraise = b.find("serverAppraises", "orderNo", Backend.str(in, "orderNo"));
            if (appraise == null) {
                return Backend.answer(1, "暂无评价");
            }
            return Collections.singletonMap("ylServerAppraises", appraise);
        });
    }

    /** The account a payType takes from: pocket money (3) or balance (4), as the bType of "ybalances". */
    private static String bType(String payType) {
        return "3".equals(payType) ? WalletRoutes.WALLET : WalletRoutes.BALANCE;
    }

    /** The catalogue rows of a level, under a parent when one is given. */
    private static JsonArray types(Backend b, String level, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table("serverTypes")) {
            JsonObject type = e.getAsJsonObject();
            if (Backend.str(type, "typeLevel").equals(level)
                    && (parentId == null || Backend.str(type, "parentId").equals(parentId))) {
                out.add(type);
            }
        }
        return out;
    }

    /** An order line for a catalogue item as the app chose it, priced from the catalogue. */
    private static JsonObject line(JsonObject item, JsonObject chosen, int count) {
        JsonObject line = new JsonObject();
        line.addProperty("typeName", Backend.str(item, "typeName"));
        line.addProperty("typeNames", Backend.str(chosen, "typeNames"));
        line.addProperty("serverId", Backend.str(item, "id"));
        line.addProperty("serverIds", Backend.str(item, "parentIds"));
        line.addProperty("serverMoney", item.get("typeMoney").getAsDouble());
        line.addProperty("serverNum", count);
        line.addProperty("upTheDourTime", Backend.str(chosen, "upTheDourTime"));
        line.addProperty("userSex", Backend.str(chosen, "userSex"));
        line.addProperty("orderText", Backend.str(chosen, "orderText"));
        return line;
    }

    private static int count(JsonObject chosen) {
        return Backend.str(chosen, "serverNum").isEmpty() ? 0 : Integer.parseInt(Backend.str(chosen, "serverNum"));
    }

    /** What a count of an item costs: its package price covers litelCount units, each unit more costs typeMoney. */
    static double price(JsonObject item, int count) {
        double unit = item.get("typeMoney").getAsDouble();
        int packCount = item.has("litelCount") ? item.get("litelCount").getAsInt() : 0;
        double packMoney = item.has("litelMoney") ? item.get("litelMoney").getAsDouble() : 0;
        if (packCount > 0 && packMoney > 0) {
            return count > packCount ? packMoney + (count - packCount) * unit : packMoney;
        }
        return unit * count;
    }

    /** The user's default address, or the first one, or null. */
    private static JsonObject address(Backend b, String userId) {
        JsonObject first = null;
        for (JsonElement e : b.table("addresses")) {
            JsonObject address = e.getAsJsonObject();
            if (Backend.str(address, "userId").equals(userId)) {
                if ("1".equals(Backend.str(address, "isDefault"))) {
                    return address;
                }
                if (first == null) {
                    first = address;
                }
            }
        }
        return first;
    }

    /** The state the order list shows for an order's state. */
    private static String listStatus(JsonObject order) {
        switch (Backend.str(order, "userOrderStatus2")) {
            case "6":
            case "7":
                return "3";
            case "4":
                return "5";
            case "5":
                return "4";
            default:
                return Backend.str(order, "userOrderStatus2");
        }
    }

    private static List<String> ids(String list) {
        return Arrays.asList(list.split(","));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
