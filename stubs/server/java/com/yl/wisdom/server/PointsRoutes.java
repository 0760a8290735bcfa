// Part of the backend stand-in: points, sign-in and sharing (points mall, redeem, records, daily sign-in, red-packet sharing, invitations).
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Points are users.score (an int); every change is a row of "scores": userid, scoreType ("0" in,
 * "1" out), score (the amount), remarks, createTime.
 *
 * Points mall: goods are rows of "scoreGoods" (goodsid, shopid, goodsname, marketprice = the points it
 * costs, goodsimg, gallery, goodsdesc, goodsstock); a redemption is a row of "scoreOrders" (orderid,
 * orderno, userid, goodsid, goodsname, goodsimg, cartnum, goodsmoney = points taken, username,
 * userphone, useraddress, orderstatus "0" waiting to ship / "1" shipped, createTime, expressid,
 * expressno, deliverytime).
 *
 * Daily sign-in: one row of "signs" a user (userid, signDays, lastSignDate yyyy-MM-dd, isGetRed). Days
 * in a row count up to seven; a missed day or a finished week starts again at one. Each sign-in gives
 * SIGN_SCORE points; the seventh day's cash packet (SIGN_RED) goes to the user's red-packet money.
 *
 * Share-to-unlock red packet: rows of "shareRedPackets" (id, userid, money = what it opened with,
 * createTime, endTime, status "0" open / "1" cashed out, cashTime). Friends who help on the shared page
 * are rows of "shareHelps" (redPackageId, img, account, money, createTime); the packet is worth its
 * opening money plus their help. At CASH_OUT it can be cashed out to pocket money. users.isGetRed is "1"
 * once the user has opened the red packet (and while one is held) and "0" after it is cashed out.
 *
 * Invitations: users.inviterUid names who invited a user. The team is everyone below the user. Each
 * STAGE_PEOPLE invitees of the user's invitees not yet counted ("shareRedRewards": userid, uid) give a
 * red packet of STAGE_RED; each TEAM_GROUP team members give a share reward of TEAM_REWARD to pocket
 * money (users.shareGroups holds the groups already rewarded).
 */
class PointsRoutes {

    static final int SIGN_SCORE = 10;
    static final double SIGN_RED = 5.00;
    static final double BIG_RED_START = 160.00;
    static final int BIG_RED_DAYS = 3;
    static final double CASH_OUT = 200.00;
    static final int STAGE_PEOPLE = 5;
    static final double STAGE_RED = 10.00;
    static final int TEAM_GROUP = 5;
    static final double TEAM_REWARD = 20.00;

    static void add(Backend b) {
        // ---- points mall, redeem, records, points history ----
        b.route("/api/sktgoodsscore/list", in -> {
            JsonArray goods = new JsonArray();
            for (JsonElement e : b.table("scoreGoods")) {
                if (Backend.str(e.getAsJsonObject(), "shopid").equals(Backend.str(in, "shopid"))) {
                    goods.add(e);
                }
            }
            return StartRoutes.paged(goods, in, "list");
        });
        b.route("/api/sktgoodsscore/getUserScore", b.forUser("uid", "uid", (in, user) -> {
            return Collections.singletonMap("score", score(user));
        }));
        b.route("/api/sktgoodsscore/changeScore", b.forUser("uid", "uid", (in, user) -> {
            JsonObject goods = b.find("scoreGoods", "goodsid", Backend.str(in, "goodsid"));
            if (goods == null) {
                return Backend.answer(1, "商品不存在");
            }
            if (Backend.str(in, "useraddress").trim().isEmpty()) {
                return Backend.answer(1, "请选择收货地址");
            }
            int count = Integer.parseInt(Backend.str(in, "cartnum"));
            if (count < 1 || goods.get("goodsstock").getAsInt() < count) {
                return Backend.answer(1, "库存不足");
            }
            int points = goods.get("marketprice").getAsInt() * count;
            if (score(user) < points) {
                return Backend.answer(1, "积分不足");
            }
            goods.addProperty("goodsstock", goods.get("goodsstock").getAsInt() - count);
            JsonArray orders = b.table("scoreOrders");
            int orderid = Backend.nextId(orders, "orderid");
            JsonObject order = new JsonObject();
            order.addProperty("orderid", orderid);
            order.addProperty("orderno", "JF" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + orderid);
            order.addProperty("userid", Backend.str(user, "uid"));
            order.addProperty("goodsid", goods.get("goodsid").getAsInt());
            order.addProperty("goodsname", Backend.str(goods, "goodsname"));
            order.addProperty("goodsimg", Backend.str(goods, "goodsimg"));
            order.addProperty("cartnum", count);
            order.addProperty("goodsmoney", points);
            order.addProperty("username", Backend.str(in, "username"));
            order.addProperty("userphone", Backend.str(in, "userphone"));
            order.addProperty("useraddress", Backend.str(in, "useraddress"));
            order.addProperty("orderstatus", "0");
            order.addProperty("createTime", MallRoutes.time(new Date()));
            order.addProperty("expressid", "");
            order.addProperty("expressno", "");
            order.addProperty("deliverytime", "");
            orders.add(order);
            addScore(b, user, -points, "兑换" + Backend.str(goods, "goodsname"));
            return Backend.answer(0, "兑换成功");
        }));
        // The user's redemptions of one status, newest first.
        b.route("/api/sktordersscore/list", in -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.table("scoreOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (Backend.str(order, "userid").equals(Backend.str(in, "userid"))
                        && Backend.str(order, "orderstatus").equals(Backend.str(in, "orderstatus"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("orderid", order.get("orderid").getAsInt());
                    row.add("goodsmoney", order.get("goodsmoney"));
                    row.addProperty("createTime", Backend.str(order, "createTime"));
                    row.add("sktOrderGoodsList", orderGoods(order));
                    rows.add(row);
                }
            }
            JsonArray list = newestFirst(rows, "createTime");
            return StartRoutes.paged(list, in, "list");
        });
        b.route("/api/sktordersscore/orderDetails", in -> {
            JsonObject order = b.find("scoreOrders", "orderid", Backend.str(in, "orderid"));
            if (order == null || !Backend.str(order, "userid").equals(Backend.str(in, "userid"))) {
                return Backend.answer(1, "订单不存在");
            }
            JsonObject orders = order.deepCopy();
            orders.add("sktOrderGoodsList", orderGoods(order));
            JsonObject data = new JsonObject();
            data.add("sktOrders", orders);
            JsonObject express = Backend.str(order, "expressid").isEmpty() ? null : b.find("expresses", "expressid", Backend.str(order, "expressid"));
            if (express != null) {
                data.add("sktExpress", express);
            }
            return data;
        });
        // The user's points records (all, or only in "0" / out "1"), newest first.
        b.route("/api/score/listScore", in -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.table("scores")) {
                JsonObject record = e.getAsJsonObject();
                if (Backend.str(record, "userid").equals(Backend.str(in, "userId"))
                        && (Backend.str(in, "scoreType").isEmpty() || Backend.str(record, "scoreType").equals(Backend.str(in, "scoreType")))) {
                    boolean incoming = "0".equals(Backend.str(record, "scoreType"));
                    int amount = record.get("score").getAsInt();
                    JsonObject row = new JsonObject();
                    row.addProperty("scoreType", Backend.str(record, "scoreType"));
                    row.addProperty("remarks", Backend.str(record, "remarks"));
                    row.addProperty("name", Backend.str(record, "remarks"));
                    row.addProperty("createMonth", Backend.str(record, "createTime"));
                    row.addProperty("score", amount);
                    row.addProperty("inScore", incoming ? amount : 0);
                    row.addProperty("outScore", incoming ? 0 : amount);
                    rows.add(row);
                }
            }
            JsonArray list = newestFirst(rows, "createMonth");
            return StartRoutes.paged(list, in, "list");
        });

        // ---- daily sign-in ----
        b.route("/api/sign/getUserSignDays", b.forUser("uid", "uid", (in, user) -> {
            JsonObject sign = sign(b, user);
            int days = signDays(sign);
            JsonObject data = new JsonObject();
            data.addProperty("ifSign", LocalDate.now().toString().equals(Backend.str(sign, "lastSignDate")) ? "1" : "0");
            data.addProperty("signDays", String.valueOf(days));
            data.addProperty("isGetRed", days == 7 ? sign.get("isGetRed").getAsInt() : 0);
            data.addProperty("redpackage", WalletRoutes.money(SIGN_RED));
            return data;
        }));
        b.route("/api/sign/signDay", b.forUser("uid", "uid", (in, user) -> {
            JsonObject sign = sign(b, user);
            if (LocalDate.now().toString().equals(Backend.str(sign, "lastSignDate"))) {
                return Backend.answer(1, "今日已签到");
            }
            int days = signDays(sign);
            if (days >= 7 || days == 0) {
                days = 1;
                sign.addProperty("isGetRed", 0);
            } else {
                days++;
            }
            sign.addProperty("signDays", days);
            sign.addProperty("lastSignDate", LocalDate.now().toString());
            addScore(b, user, SIGN_SCORE, "签到");
            JsonObject data = new JsonObject();
            data.addProperty("score", String.valueOf(SIGN_SCORE));
            data.addProperty("redpackage", days == 7 ? WalletRoutes.money(SIGN_RED) : "");
            return data;
        }));
        b.route("/api/sign/getSignRed", b.forUser("uid", "uid", (in, user) -> {
            JsonObject sign = sign(b, user);
            if (signDays(sign) < 7) {
                return Backend.answer(1, "连续签到7天才能领取现金红包");
            }
            if (sign.get("isGetRed").getAsInt() == 1) {
                return Backend.answer(1, "现金红包已领取");
            }
            if (WalletRoutes.amount(in, "money") != SIGN_RED) {
                return Backend.answer(1, "红包金额不正确");
            }
            sign.addProperty("isGetRed", 1);
            WalletRoutes.moveRed(b, user, SIGN_RED, "签到红包");
            return Backend.answer(0, "领取成功，已存入红包");
        }));

        // ---- share-to-unlock red packet ----
        // The "open the red packet" dialog: the user has now received it.
        b.route("/api/login/isGetRed", b.forUser("phone", "phone", (in, user) -> {
            user.addProperty("isGetRed", "1");
            return Collections.singletonMap("isGetRed", 1);
        }));
        // The user's current packet, opened when there is none (the share link may come before the packet).
        b.route("/api/redpackage/getShareId", b.forUser("uid", "uid", (in, user) ->
                Collections.singletonMap("id", Backend.str(openPacket(b, user), "id"))));
        // The current packet's worth and the friends who helped it, newest first.
        b.route("/api/redpackage/listRedpackageByID", in -> {
            JsonObject packet = currentPacket(b, Backend.str(in, "userId"));
            List<JsonObject> helps = packet == null ? Collections.<JsonObject>emptyList() : helps(b, packet);
            JsonArray list = new JsonArray();
            for (int i = helps.size() - 1; i >= 0; i--) {
                JsonObject help = helps.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("img", Backend.str(help, "img"));
                row.addProperty("account", Backend.str(help, "account"));
                row.addProperty("createTime", Backend.str(help, "createTime"));
                row.addProperty("money", WalletRoutes.money(help.get("money").getAsDouble()));
                list.add(row);
            }
            JsonObject data = StartRoutes.paged(list, in, "list");
            data.addProperty("money", packet == null ? 0 : worth(b, packet));
            return data;
        });
        // The user's current packet; a new one when there is none.
        b.route("/api/redpackage/getBigRedPackage", b.forUser("uid", "uid", (in, user) ->
                Collections.singletonMap("money", worth(b, openPacket(b, user)))));
        // The current packet's end, and the users who cashed theirs out, newest first.
        b.route("/api/redpackage/getRedPackageEndTime", in -> {
            JsonObject packet = currentPacket(b, Backend.str(in, "uid"));
            if (packet == null) {
                return Backend.answer(1, "暂无红包");
            }
            List<JsonObject> cashed = new ArrayList<>();
            for (JsonElement e : b.table("shareRedPackets")) {
                JsonObject other = e.getAsJsonObject();
                JsonObject owner = b.find("users", "uid", Backend.str(other, "userid"));
                if ("1".equals(Backend.str(other, "status")) && owner != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", Backend.str(owner, "phone"));
                    row.addProperty("createTime", Backend.str(other, "cashTime"));
                    cashed.add(row);
                }
            }
            JsonArray list = newestFirst(cashed, "createTime");
            JsonObject data = new JsonObject();
            data.addProperty("afterDate", Backend.str(packet, "endTime"));
            data.add("getMoneyList", list);
            return data;
        });
        // Type 1: the share-to-unlock packet, cashed out to pocket money once it is worth CASH_OUT.
        // Other types (red-packet money) go on to the route registered before (WalletRoutes).
        Backend.Route cashOut = b.routes.get("/api/redpackage/changePay");
        b.route("/api/redpackage/changePay", in -> {
            if (!"1".equals(Backend.str(in, "type"))) {
                return cashOut != null ? cashOut.answer(in) : Backend.answer(1, "不支持的提现类型");
            }
            JsonObject user = b.find("users", "uid", Backend.str(in, "uid"));
            JsonObject packet = user == null ? null : currentPacket(b, Backend.str(user, "uid"));
            if (packet == null) {
                return Backend.answer(1, "暂无可提现的红包");
            }
            if (WalletRoutes.amount(in, "money") != CASH_OUT) {
                return Backend.answer(1, "提现金额不正确");
            }
            if (worth(b, packet) < CASH_OUT) {
                return Backend.answer(1, "红包满" + WalletRoutes.money(CASH_OUT) + "元才能提现");
            }
            packet.addProperty("status", "1");
            packet.addProperty("cashTime", MallRoutes.time(new Date()));
            user.addProperty("isGetRed", "0");
            WalletRoutes.move(b, user, WalletRoutes.WALLET, CASH_OUT, "", "拆红包提现");
            return Backend.answer(0, "提现成功");
        });

        // ---- my shares ----
        b.route("/api/share/getUserShare", b.forUser("uid", "uid", (in, user) -> {
            JsonObject data = new JsonObject();
            JsonObject inviter = b.find("users", "uid", Backend.str(user, "inviterUid"));
            if (inviter != null) {
                JsonObject userA = new JsonObject();
                userA.addProperty("name", Backend.str(inviter, "nickname"));
                userA.addProperty("img", Backend.str(inviter, "img"));
                userA.addProperty("mobile", Backend.str(inviter, "phone"));
                data.add("userA", userA);
                data.addProperty("moneyA", WalletRoutes.money(recharged(b, inviter)));
            }
            List<JsonObject> invitees = invitees(b, Backend.str(user, "uid"));
            JsonArray listB = new JsonArray();
            for (JsonObject invitee : invitees) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Backend.str(invitee, "uid"));
                row.addProperty("img", Backend.str(invitee, "img"));
                row.addProperty("name", Backend.str(invitee, "nickname"));
                row.addProperty("createDate", Backend.str(invitee, "createTime"));
                row.addProperty("changeMoney", MallRoutes.round(recharged(b, invitee)));
                listB.add(row);
            }
            data.addProperty("totalB", invitees.size());
            data.add("listB", StartRoutes.page(listB, in));
            List<String> uncounted = uncountedSecondLevel(b, user);
            int stages = uncounted.size() / STAGE_PEOPLE;
            int team = team(b, Backend.str(user, "uid"));
            int groups = team / TEAM_GROUP;
            data.addProperty("sumc", secondLevel(b, user).size());
            data.addProperty("count", team);
            data.addProperty("countc", STAGE_PEOPLE - uncounted.size() % STAGE_PEOPLE);
            data.addProperty("redpackage", MallRoutes.round(stages * STAGE_RED));
            data.add("useridsCC", Backend.GSON.toJsonTree(uncounted.subList(0, stages * STAGE_PEOPLE)));
            data.addProperty("levelAbalance", MallRoutes.round((groups - shareGroups(user)) * TEAM_REWARD));
            data.addProperty("countgroup", String.valueOf(groups));
            return data;
        }));
        // The red packet for the invitees' invitees named (whole stages of them, not counted before).
        b.route("/api/share/getRedPackage", b.forUser("uid", "uid", (in, user) -> {
            List<String> uncounted = uncountedSecondLevel(b, user);
            Set<String> named = new HashSet<>();
            String ids = Backend.str(in, "useridsCC");
            if (ids.startsWith("[")) {
                for (JsonElement e : JsonParser.parseString(ids).getAsJsonArray()) {
                    named.add(e.getAsString());
                }
            }
            if (named.isEmpty() || named.size() % STAGE_PEOPLE != 0 || !uncounted.containsAll(named)) {
                return Backend.answer(1, "暂无可领取的红包");
            }
            double money = MallRoutes.round(named.size() / STAGE_PEOPLE * STAGE_RED);
            if (WalletRoutes.amount(in, "money") != money) {
                return Backend.answer(1, "红包金额不正确");
            }
            for (String uid : named) {
                JsonObject counted = new JsonObject();
                counted.addProperty("userid", Backend.str(user, "uid"));
                counted.addProperty("uid", uid);
                b.table("shareRedRewards").add(counted);
            }
            WalletRoutes.moveRed(b, user, money, "分享红包");
            return Backend.answer(0, "领取成功");
        }));
        // The share reward for the team groups not rewarded yet, to pocket money.
        b.route("/api/share/getChangemoney", b.forUser("uid", "uid", (in, user) -> {
            int groups = team(b, Backend.str(user, "uid")) / TEAM_GROUP;
            double money = MallRoutes.round((groups - shareGroups(user)) * TEAM_REWARD);
            if (money <= 0 || !String.valueOf(groups).equals(Backend.str(in, "countgroup"))) {
                return Backend.answer(1, "暂无可领取的奖励");
            }
            if (WalletRoutes.amount(in, "money") != money) {
                return Backend.answer(1, "奖励金额不正确");
            }
            user.addProperty("shareGroups", groups);
            WalletRoutes.move(b, user, WalletRoutes.WALLET, money, "", "分享奖励");
            return Backend.answer(0, "领取成功");
        }));
    }

    private static int score(JsonObject user) {
        return user.has("score") ? user.get("score").getAsInt() : 0;
    }

    /** Adds the points (negative to take them) to the user, with their record. */
    private static void addScore(Backend b, JsonObject user, int points, String remarks) {
        user.addProperty("score", score(user) + points);
        JsonObject record = new JsonObject();
        record.addProperty("userid", Backend.str(user, "uid"));
        record.addProperty("scoreType", points >= 0 ? "0" : "1");
        record.addProperty("score", Math.abs(points));
        record.addProperty("remarks", remarks);
        record.addProperty("createTime", MallRoutes.time(new Date()));
        b.table("scores").add(record);
    }

    /** The rows sorted newest first by their time field, as a JSON array. */
    private static JsonArray newestFirst(List<JsonObject> rows, String timeField) {
        rows.sort((x, y) -> Backend.str(y, timeField).compareTo(Backend.str(x, timeField)));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row);
        }
        return list;
    }

    private static JsonArray orderGoods(JsonObject order) {
        JsonObject goods = new JsonObject();
        goods.addProperty("goodsimg", Backend.str(order, "goodsimg"));
        goods.addProperty("goodsname", Backend.str(order, "goodsname"));
        JsonArray list = new JsonArray();
        list.add(goods);
        return list;
    }

    /** The user's sign-in row (made on first use). */
    private static JsonObject sign(Backend b, JsonObject user) {
        JsonObject sign = b.find("signs", "userid", Backend.str(user, "uid"));
        if (sign == null) {
            sign = new JsonObject();
            sign.addProperty("userid", Backend.str(user, "uid"));
            sign.addProperty("signDays", 0);
            sign.addProperty("lastSignDate", "");
            sign.addProperty("isGetRed", 0);
            b.table("signs").add(sign);
        }
        return sign;
    }

    /** The days signed in a row that still count: none once a day was missed. */
    private static int signDays(JsonObject sign) {
        String last = Backend.str(sign, "lastSignDate");
        LocalDate today = LocalDate.now();
        if (last.equals(today.toString()) || last.equals(today.minusDays(1).toString())) {
            return sign.get("signDays").getAsInt();
        }
        return 0;
    }

    /** The user's current packet; a new one, worth BIG_RED_START, when there is none. */
    private static JsonObject openPacket(Backend b, JsonObject user) {
        JsonObject current = currentPacket(b, Backend.str(user, "uid"));
        if (current != null) {
            return current;
        }
        JsonArray packets = b.table("shareRedPackets");
        int id = Backend.nextId(packets, "id");
        Date now = new Date();
        Calendar end = Calendar.getInstance();
        end.setTime(now);
        end.add(Calendar.DAY_OF_MONTH, BIG_RED_DAYS);
        JsonObject packet = new JsonObject();
        packet.addProperty("id", id);
        packet.addProperty("userid", Backend.str(user, "uid"));
        packet.addProperty("money", BIG_RED_START);
        packet.addProperty("createTime", MallRoutes.time(now));
        packet.addProperty("endTime", MallRoutes.time(end.getTime()));
        packet.addProperty("status", "0");
        packet.addProperty("cashTime", "");
        packets.add(packet);
        user.addProperty("isGetRed", "1");
        return packet;
    }

    /** The user's open packet that has not ended, or null. */
    private static JsonObject currentPacket(Backend b, String uid) {
        String now = MallRoutes.time(new Date());
        JsonObject current = null;
        for (JsonElement e : b.table("shareRedPackets")) {
            JsonObject packet = e.getAsJsonObject();
            if (Backend.str(packet, "userid").equals(uid) && "0".equals(Backend.str(packet, "status"))
                    && Backend.str(packet, "endTime").compareTo(now) > 0) {
                current = packet;
            }
        }
        return current;
    }

    private static List<JsonObject> helps(Backend b, JsonObject packet) {
        List<JsonObject> helps = new ArrayList<>();
        for (JsonElement e : b.table("shareHelps")) {
            if (Backend.str(e.getAsJsonObject(), "redPackageId").equals(Backend.str(packet, "id"))) {
                helps.add(e.getAsJsonObject());
            }
        }
        helps.sort((x, y) -> Backend.str(x, "createTime").compareTo(Backend.str(y, "createTime")));
        return helps;
    }

    /** What a packet is worth: its opening money and its friends' help. */
    private static double worth(Backend b, JsonObject packet) {
        double worth = packet.get("money").getAsDouble();
        for (JsonObject help : helps(b, packet)) {
            worth += help.get("money").getAsDouble();
        }
        return MallRoutes.round(worth);
    }

    /** The users whom the user invited, in the order they joined. */
    private static List<JsonObject> invitees(Backend b, String uid) {
        List<JsonObject> invitees = new ArrayList<>();
        for (JsonElement e : b.table("users")) {
            if (Backend.str(e.getAsJsonObject(), "inviterUid").equals(uid)) {
                invitees.add(e.getAsJsonObject());
            }
        }
        return invitees;
    }

    /** The uids of the invitees' invitees. */
    private static List<String> secondLevel(Backend b, JsonObject user) {
        List<String> uids = new ArrayList<>();
        for (JsonObject invitee : invitees(b, Backend.str(user, "uid"))) {
            for (JsonObject next : invitees(b, Backend.str(invitee, "uid"))) {
                uids.add(Backend.str(next, "uid"));
            }
        }
        return uids;
    }

    /** The invitees' invitees not yet counted for a red packet. */
    private static List<String> uncountedSecondLevel(Backend b, JsonObject user) {
        List<String> uids = secondLevel(b, user);
        for (JsonElement e : b.table("shareRedRewards")) {
            if (Backend.str(e.getAsJsonObject(), "userid").equals(Backend.str(user, "uid"))) {
                uids.remove(Backend.str(e.getAsJsonObject(), "uid"));
            }
        }
        return uids;
    }

    /** Everyone below the user, at every level. */
    private static int team(Backend b, String uid) {
        int size = 0;
        for (JsonObject invitee : invitees(b, uid)) {
            size += 1 + team(b, Backend.str(invitee, "uid"));
        }
        return size;
    }

    private static int shareGroups(JsonObject user) {
        return user.has("shareGroups") ? user.get("shareGroups").getAsInt() : 0;
    }

    /** What the user has put into the balance by recharging. */
    private static double recharged(Backend b, JsonObject user) {
        double sum = 0;
        for (JsonElement e : b.table("ybalances")) {
            JsonObject record = e.getAsJsonObject();
            if (Backend.str(record, "userid").equals(Backend.str(user, "uid")) && WalletRoutes.BALANCE.equals(Backend.str(record, "bType"))
                    && record.get("money").getAsDouble() > 0 && Backend.str(record, "remark").contains("充值")) {
                sum += record.get("money").getAsDouble();
            }
        }
        return sum;
    }
}
