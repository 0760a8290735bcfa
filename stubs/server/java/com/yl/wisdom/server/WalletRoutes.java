// Part of the backend stand-in: the wallet and membership (balance, recharge, pocket money, withdraw, red packets, bank cards, Alipay link, membership).
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A user's money is kept on the "users" row, shared by every area: balance (余额), wallet (零钱, pocket
 * money) and red (红包, red-packet money), with the linked Alipay account in aliName (the holder's name)
 * and identity (the account).
 *
 * Every change of balance or pocket money is a row of "ybalances": userid, bType ("0" balance, "1"
 * pocket money), money (negative when taken), orderno, remark, createTime. Red-packet money moves as rows
 * of "redpackages": userid, redResources ("0" received, "1" cashed out), money, remark, createTime.
 * Top-ups through Alipay or WeChat are rows of "topups" that stay unpaid: no path here confirms them.
 * Withdrawals to Alipay are rows of "withdrawals".
 *
 * Memberships are rows of "memberOrders": userid, orderno, source ("1" annual, "2" VIP), balanceExplain,
 * money, startTime, endTime and status ("0" in the cooling-off period, "1" confirmed, "2" refunded); they
 * are bought with pocket money. users.memberType holds the member digit (0 none, 1 annual, 2 VIP) followed
 * by any other role digits (3 volunteer).
 *
 * Bank cards are rows of "bankcards" (bankcardid, userid, accarea = the bank, accno, phone, type 1 for
 * the default card); the banks to choose from are rows of "banks" (bankname, bankimge, sortLetter).
 */
class WalletRoutes {

    static final String BALANCE = "0";
    static final String WALLET = "1";
    static final double ANNUAL_PRICE = 68.00;
    static final double VIP_PRICE = 198.00;
    static final String IN_COOLING_OFF = "0";
    static final String CONFIRMED = "1";
    static final String REFUNDED = "2";

    static void add(Backend b) {
        b.route("/api/ybalance/getSUM", b.forUser("uid", "userId", (in, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("sumBalance", money(money(user, "balance")));
            data.addProperty("sumWallet", money(money(user, "wallet")));
            data.addProperty("sumRed", money(money(user, "red")));
            data.addProperty("sumScore", user.has("score") ? user.get("score").getAsInt() : 0);
            data.addProperty("sumContribution", contribution(b, user));
            return data;
        }));
        // The records of one account (bType) going in (balanceType 0) or out (1), newest first, each
        // month headed by a row of id 0 that carries the month's sum.
        b.route("/api/ybalance/listyBalance", in -> {
            boolean incoming = BALANCE.equals(Backend.str(in, "balanceType"));
            JsonArray records = b.table("ybalances");
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < records.size(); i++) {
                JsonObject record = records.get(i).getAsJsonObject();
                double amount = record.get("money").getAsDouble();
                if (Backend.str(record, "userid").equals(Backend.str(in, "userId"))
                        && Backend.str(record, "bType").equals(Backend.str(in, "bType")) && (incoming ? amount > 0 : amount < 0)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", i + 1);
                    row.addProperty("balanceExplain", Backend.str(record, "remark"));
                    row.addProperty("createMonth", Backend.str(record, "createTime"));
                    row.addProperty(incoming ? "inMoney" : "outMoney", money(Math.abs(amount)));
                    row.addProperty("balanceType", incoming ? "0" : "1");
                    rows.add(row);
                }
            }
            JsonArray list = new JsonArray();
            for (List<JsonObject> month : byMonth(rows, "createMonth")) {
                double sum = 0;
                for (JsonObject row : month) {
                    sum += Double.parseDouble(Backend.str(row, incoming ? "inMoney" : "outMoney"));
                }
                JsonObject head = new JsonObject();
                head.addProperty("id", 0);
                head.addProperty("createMonth", Backend.str(month.get(0), "createMonth"));
                head.addProperty(incoming ? "inMoney" : "outMoney", money(sum));
                head.addProperty("balanceType", incoming ? "0" : "1");
                list.add(head);
                for (JsonObject row : month) {
                    list.add(row);
                }
            }
            return StartRoutes.paged(list, in, "list");
        });

        // Top-up orders (balance: type 0, pocket money: type 1; source names a membership when one is
        // bought): Alipay (payType 1) gets its order string, WeChat (3) its prepay; both stay unpaid.
        b.route("/api/alipay/top-up", b.forUser("uid", "uid", (in, user) -> {
            double amount = amount(in, "money");
            if (amount <= 0) {
                return Backend.answer(1, "请输入正确的金额");
            }
            String payType = Backend.str(in, "payType");
            if (!"1".equals(payType) && !"3".equals(payType)) {
                return Backend.answer(1, "不支持的支付方式");
            }
            JsonObject topup = new JsonObject();
            String orderno = orderno("CZ", b.table("topups"));
            topup.addProperty("orderno", orderno);
            topup.addProperty("userid", Backend.str(user, "uid"));
            topup.addProperty("money", amount);
            topup.addProperty("payType", payType);
            topup.addProperty("type", Backend.str(in, "type"));
            topup.addProperty("source", Backend.str(in, "source"));
            topup.addProperty("status", "0");
            topup.addProperty("createTime", MallRoutes.time(new Date()));
            b.table("topups").add(topup);
            if ("1".equals(payType)) {
                return alipay(orderno, amount, orderno);
            }
            return wechat(orderno, "wallet", orderno, amount);
        }));
        // Paid from pocket money (after the pay password was checked): source 0 moves it to the balance,
        // source 1 / 2 buys the annual / VIP membership.
        b.route("/api/alipay/changePay", b.forUser("uid", "uid", (in, user) -> {
            double amount = amount(in, "money");
            String source = Backend.str(in, "source");
            if ("0".equals(source)) {
                if (amount <= 0) {
                    return Backend.answer(1, "请输入正确的金额");
                }
                if (money(user, "wallet") < amount) {
                    return Backend.answer(1, "零钱不足");
                }
                String orderno = orderno("CZ", b.table("ybalances"));
                move(b, user, WALLET, -amount, orderno, "充值余额");
                move(b, user, BALANCE, amount, orderno, "零钱充值");
                return Backend.answer(0, "充值成功");
            }
            if (!"1".equals(source) && !"2".equals(source)) {
                return Backend.answer(1, "不支持的充值类型");
            }
            return buyMembership(b, user, source, amount);
        }));
        b.route("/api/member/getUserMemberDetail", b.forUser("uid", "uid", (in, user) -> {
            JsonObject member = new JsonObject();
            member.addProperty("memberType", Backend.str(user, "memberType"));
            member.addProperty("img", Backend.str(user, "img"));
            member.addProperty("qrCode", Backend.str(user, "qrCode"));
            JsonArray memberships = new JsonArray();
            for (JsonObject order : memberships(b, user)) {
                memberships.add(order);
            }
            JsonObject data = new JsonObject();
            data.add("memberUser", member);
            data.add("userBalance", memberships);
            return data;
        }));
        // Ends the cooling-off period of the user's new memberships: they can no longer be refunded.
        b.route("/api/alipay/confirmPayment", in -> {
            JsonObject user = b.find("users", "uid", Backend.str(in, "uid"));
            int confirmed = 0;
            for (JsonObject order : user == null ? Collections.<JsonObject>emptyList() : memberships(b, user)) {
                if (IN_COOLING_OFF.equals(Backend.str(order, "status"))) {
                    order.addProperty("status", CONFIRMED);
                    confirmed++;
                }
            }
            return confirmed > 0 ? Backend.answer(0, "已确认支付") : Backend.answer(1, "没有待确认的会员订单");
        });
        // A membership still in its cooling-off period goes back: the money returns to pocket money and
        // the member level falls to what the user's other memberships give.
        b.route("/api/alipay/refund", in -> {
            JsonObject order = b.find("memberOrders", "orderno", Backend.str(in, "orderno"));
            if (order == null || !Backend.str(order, "userid").equals(Backend.str(in, "uid"))) {
                return Backend.answer(1, "会员订单不存在");
            }
            if (REFUNDED.equals(Backend.str(order, "status"))) {
                return Backend.answer(1, "该会员已退款");
            }
            if (!IN_COOLING_OFF.equals(Backend.str(order, "status"))) {
                return Backend.answer(1, "该会员已确认支付，不能退款");
            }
            JsonObject user = b.find("users", "uid", Backend.str(order, "userid"));
            order.addProperty("status", REFUNDED);
            move(b, user, WALLET, order.get("money").getAsDouble(), Backend.str(order, "orderno"), "会员退款");
            List<JsonObject> left = memberships(b, user);
            String level = "0";
            for (JsonObject other : left) {
                if (Backend.str(other, "source").compareTo(level) > 0) {
                    level = Backend.str(other, "source");
                }
            }
            setMemberLevel(user, level);
            return Backend.answer(0, "退款成功，已退回零钱");
        });

        b.route("/api/member/getYlMemberUserPay", b.forUser("uid", "id", (in, user) -> {
            JsonObject account = new JsonObject();
            account.addProperty("aliName", Backend.str(user, "aliName"));
            account.addProperty("identity", Backend.str(user, "identity"));
            return Collections.singletonMap("ylMemberUser", account);
        }));
        b.route("/api/member/getYlMemberUserPayEdit", b.forUser("uid", "id", (in, user) -> {
            if (Backend.str(in, "aliName").trim().isEmpty() || Backend.str(in, "identity").trim().isEmpty()) {
                return Backend.answer(1, "请填写支付宝姓名和账号");
            }
            user.addProperty("aliName", Backend.str(in, "aliName").trim());
            user.addProperty("identity", Backend.str(in, "identity").trim());
            return Backend.answer(0, "关联成功");
        }));
        // A withdrawal of pocket money to the linked Alipay account.
        b.route("/api/alipay/transfer", b.forUser("uid", "uid", (in, user) -> {
            if (Backend.str(user, "identity").isEmpty() || !Backend.str(user, "identity").equals(Backend.str(in, "identity"))) {
                return Backend.answer(1, "请先关联支付宝");
            }
            double amount = amount(in, "transAmount");
            if (amount < 1) {
                return Backend.answer(1, "每次最低提现1元");
            }
            if (money(user, "wallet") < amount) {
                return Backend.answer(1, "零钱不足");
            }
            String orderno = orderno("TX", b.table("withdrawals"));
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("orderno", orderno);
            withdrawal.addProperty("userid", Backend.str(user, "uid"));
            withdrawal.addProperty("identity", Backend.str(in, "identity"));
            withdrawal.addProperty("identityName", Backend.str(in, "identityName"));
            withdrawal.addProperty("money", MallRoutes.round(amount));
            withdrawal.addProperty("remark", Backend.str(in, "remark"));
            withdrawal.addProperty("createTime", MallRoutes.time(new Date()));
            b.table("withdrawals").add(withdrawal);
            move(b, user, WALLET, -amount, orderno, "提现到支付宝");
            return Backend.answer(0, "提现成功");
        }));

        // Red-packet records received (redResources 0) or cashed out (1), newest first under month heads
        // (rows without redResources), with the user's totals received and cashed out.
        b.route("/api/redpackage/listRedpackage", in -> {
            String userid = Backend.str(in, "userId");
            double received = 0;
            double cashedOut = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : b.table("redpackages")) {
                JsonObject record = e.getAsJsonObject();
                if (!Backend.str(record, "userid").equals(userid)) {
                    continue;
                }
                if ("0".equals(Backend.str(record, "redResources"))) {
                    received += record.get("money").getAsDouble();
                } else {
                    cashedOut += record.get("money").getAsDouble();
                }
                if (Backend.str(record, "redResources").equals(Backend.str(in, "redResources"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("redResources", Backend.str(record, "redResources"));
                    row.addProperty("createMonth", Backend.str(record, "createTime"));
                    row.addProperty("money", record.get("money").getAsDouble());
                    row.addProperty("remark", Backend.str(record, "remark"));
                    rows.add(row);
                }
            }
            JsonArray list = new JsonArray();
            for (List<JsonObject> month : byMonth(rows, "createMonth")) {
                double sum = 0;
                for (JsonObject row : month) {
                    sum += row.get("money").getAsDouble();
                }
                JsonObject head = new JsonObject();
                head.addProperty("createMonth", Backend.str(month.get(0), "createMonth"));
                head.addProperty("money", MallRoutes.round(sum));
                list.add(head);
                for (JsonObject row : month) {
                    list.add(row);
                }
            }
            JsonObject data = StartRoutes.paged(list, in, "list");
            data.addProperty("getmoney", money(received));
            data.addProperty("paymoney", money(cashedOut));
            return data;
        });
        // Cash-out of red-packet money to pocket money (type 2).
        b.route("/api/redpackage/changePay", b.forUser("uid", "uid", (in, user) -> {
            if (!"2".equals(Backend.str(in, "type"))) {
                return Backend.answer(1, "不支持的提现类型");
            }
            double amount = amount(in, "money");
            if (amount <= 0) {
                return Backend.answer(1, "请输入正确的金额");
            }
            if (money(user, "red") < amount) {
                return Backend.answer(1, "红包余额不足");
            }
            moveRed(b, user, -amount, "提现到零钱");
            move(b, user, WALLET, amount, "", "红包提现");
            return Backend.answer(0, "提现成功");
        }));

        b.route("/api/sktusersbankcards/list", in -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : b.table("bankcards")) {
                if (Backend.str(e.getAsJsonObject(), "userid").equals(Backend.str(in, "userid"))) {
                    cards.add(e);
                }
            }
            return StartRoutes.paged(cards, in, "list");
        });
        b.route("/api/sktusersbankcards/editDefault", in -> {
            JsonObject card = b.find("bankcards", "bankcardid", Backend.str(in, "bankcardid"));
            if (card == null) {
                return Backend.answer(1, "银行卡不存在");
            }
            for (JsonElement e : b.table("bankcards")) {
                JsonObject other = e.getAsJsonObject();
                if (Backend.str(other, "userid").equals(Backend.str(card, "userid"))) {
                    other.addProperty("type", other == card ? 1 : 0);
                }
            }
            return Backend.answer(0, "设置成功");
        });
        b.route("/api/sktusersbankcards/remove", in -> {
            JsonObject card = b.find("bankcards", "bankcardid", Backend.str(in, "bankcardid"));
            if (card == null) {
                return Backend.answer(1, "银行卡不存在");
            }
            b.table("bankcards").remove(card);
            return Backend.answer(0, "删除成功");
        });
        b.route("/api/sktusersbankcards/add", b.forUser("uid", "userid", (in, user) -> {
            String userid = Backend.str(in, "userid");
            String accno = Backend.str(in, "accno");
            if (Backend.str(in, "accarea").isEmpty()) {
                return Backend.answer(1, "请选择银行");
            }
            if (!accno.matches("\\d{12,19}")) {
                return Backend.answer(1, "银行卡号不正确");
            }
            boolean first = true;
            for (JsonElement e : b.table("bankcards")) {
                JsonObject other = e.getAsJsonObject();
                if (Backend.str(other, "userid").equals(userid)) {
                    if (Backend.str(other, "accno").equals(accno)) {
                        return Backend.answer(1, "该银行卡已添加");
                    }
                    first = false;
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("bankcardid", String.valueOf(Backend.nextId(b.table("bankcards"), "bankcardid")));
            card.addProperty("userid", userid);
            card.addProperty("accarea", Backend.str(in, "accarea"));
            card.addProperty("accno", accno);
            card.addProperty("phone", Backend.str(in, "phone"));
            // A user's first card is the default one.
            card.addProperty("type", first ? 1 : 0);
            b.table("bankcards").add(card);
            return Backend.answer(0, "添加成功");
        }));
        b.route("/api/sktbanks/list", in -> StartRoutes.paged(b.table("banks"), in, "list"));
        // Checks the SMS code last sent to the phone (and uses it up).
        b.route("/api/member/validationCode", in ->
                AccountRoutes.takeCode(b, Backend.str(in, "phone"), Backend.str(in, "mobileCode"))
                        ? Backend.answer(0, "验证成功") : Backend.answer(1, "验证码错误"));
    }

    /**
     * Buys the annual (source 1) or VIP (2) membership with pocket money. Its end date: a year after
     * the end of the same level held now, else a year from today; a VIP member can't buy the annual one.
     */
    private static JsonObject buyMembership(Backend b, JsonObject user, String source, double amount) throws ParseException {
        boolean vip = "2".equals(source);
        double price = vip ? VIP_PRICE : ANNUAL_PRICE;
        if (Math.abs(amount - price) > 0.001) {
            return Backend.answer(1, "会员价格不正确");
        }
        String level = memberType(user).substring(0, 1);
        if (!vip && "2".equals(level)) {
            return Backend.answer(1, "您已是VIP会员");
        }
        if (money(user, "wallet") < price) {
            return Backend.answer(1, "零钱不足");
        }
        Date now = new Date();
        Calendar end = Calendar.getInstance();
        end.setTime(now);
        List<JsonObject> held = memberships(b, user);
        if (level.equals(source) && !held.isEmpty()) {
            end.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(Backend.str(held.get(0), "endTime")));
        }
        end.add(Calendar.YEAR, 1);
        String orderno = orderno("HY", b.table("memberOrders"));
        JsonObject order = new JsonObject();
        order.addProperty("userid", Backend.str(user, "uid"));
        order.addProperty("orderno", orderno);
        order.addProperty("source", source);
        order.addProperty("balanceExplain", vip ? "居养网VIP" : "居养网年费会员");
        order.addProperty("money", price);
        order.addProperty("startTime", MallRoutes.time(now));
        order.addProperty("endTime", MallRoutes.time(end.getTime()));
        order.addProperty("status", IN_COOLING_OFF);
        b.table("memberOrders").add(order);
        move(b, user, WALLET, -price, orderno, vip ? "购买居养网VIP" : "购买年费会员");
        setMemberLevel(user, source);
        return Backend.answer(0, "购买成功");
    }

    /** The user's memberships that are not refunded and not over, newest first. */
    private static List<JsonObject> memberships(Backend b, JsonObject user) {
        String now = MallRoutes.time(new Date());
        List<JsonObject> held = new ArrayList<>();
        for (JsonElement e : b.table("memberOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (Backend.str(order, "userid").equals(Backend.str(user, "uid")) && !REFUNDED.equals(Backend.str(order, "status"))
                    && Backend.str(order, "endTime").compareTo(now) > 0) {
                held.add(0, order);
            }
        }
        return held;
    }

    /** memberType with its member digit first ("0" when it names none). */
    private static String memberType(JsonObject user) {
        String type = Backend.str(user, "memberType");
        String level = type.contains("2") ? "2" : type.contains("1") ? "1" : "0";
        return level + type.replaceAll("[012]", "");
    }

    private static void setMemberLevel(JsonObject user, String level) {
        user.addProperty("memberType", level + memberType(user).substring(1));
    }

    /**
     * Adds the amount (negative to take it) to the user's balance (bType 0) or pocket money (1), with its
     * record of the amount as given (the callers' amounts are in cents already).
     */
    static void move(Backend b, JsonObject user, String bType, double amount, String orderno, String remark) {
        String field = BALANCE.equals(bType) ? "balance" : "wallet";
        user.addProperty(field, MallRoutes.round(money(user, field) + amount));
        JsonObject record = new JsonObject();
        record.addProperty("userid", Backend.str(user, "uid"));
        record.addProperty("bType", bType);
        record.addProperty("money", amount);
        record.addProperty("orderno", orderno);
        record.addProperty("remark", remark);
        record.addProperty("createTime", MallRoutes.time(new Date()));
        b.table("ybalances").add(record);
    }

    /**
     * Takes an order's money from the user's balance (bType 0) or pocket money (1), with its record; the
     * refusal when there is not enough, else null.
     */
    static JsonObject take(Backend b, JsonObject user, String bType, double money, String orderno, String remark) {
        if (money(user, BALANCE.equals(bType) ? "balance" : "wallet") < money) {
            return Backend.answer(1, BALANCE.equals(bType) ? "余额不足" : "零钱不足");
        }
        move(b, user, bType, -money, orderno, remark);
        return null;
    }

    /** Adds red-packet money to the user (negative to cash it out), with its "redpackages" record. */
    static void moveRed(Backend b, JsonObject user, double amount, String remark) {
        user.addProperty("red", MallRoutes.round(money(user, "red") + amount));
        JsonObject record = new JsonObject();
        record.addProperty("userid", Backend.str(user, "uid"));
        record.addProperty("redResources", amount >= 0 ? "0" : "1");
        record.addProperty("money", MallRoutes.round(Math.abs(amount)));
        record.addProperty("remark", remark);
        record.addProperty("createTime", MallRoutes.time(new Date()));
        b.table("redpackages").add(record);
    }

    /** What the Alipay app pays an order with: its order string. */
    static Map<String, String> alipay(String orderno, double money, String subject) {
        return Collections.singletonMap("orderString", "out_trade_no=" + orderno + "&total_amount=" + money(money) + "&subject=" + subject);
    }

    /** What the WeChat app pays an order with: the partner's prepay of the order number, under data.data as WXPayBean reads it. */
    static JsonObject wechat(String orderno, String partner, String nonce, double money) {
        JsonObject prepay = new JsonObject();
        prepay.addProperty("prepayid", "wx" + orderno);
        prepay.addProperty("partnerid", partner);
        prepay.addProperty("noncestr", nonce);
        prepay.addProperty("timestamp", System.currentTimeMillis() / 1000);
        prepay.addProperty("sign", Integer.toHexString((orderno + money).hashCode()));
        JsonObject wechat = Backend.answer(0, "success");
        wechat.add("data", prepay);
        JsonObject out = Backend.answer(0, "success");
        out.add("data", wechat);
        return out;
    }

    /** The volunteer's whole contribution value ("" for a user who is no volunteer). */
    private static String contribution(Backend b, JsonObject user) {
        JsonObject volunteer = b.find("volunteers", "volunteersPhone", Backend.str(user, "phone"));
        if (volunteer == null) {
            return "";
        }
        double sum = 0;
        for (JsonElement e : b.table("volContributions")) {
            if (Backend.str(e.getAsJsonObject(), "volId").equals(Backend.str(volunteer, "id"))) {
                sum += Double.parseDouble(Backend.str(e.getAsJsonObject(), "inMoney"));
            }
        }
        return money(sum);
    }

    /** Rows sorted newest first by their time field and grouped by month. */
    static List<List<JsonObject>> byMonth(List<JsonObject> rows, final String timeField) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((x, y) -> Backend.str(y, timeField).compareTo(Backend.str(x, timeField)));
        Map<String, List<JsonObject>> months = new LinkedHashMap<>();
        for (JsonObject row : sorted) {
            months.computeIfAbsent(Backend.str(row, timeField).substring(0, 7), k -> new ArrayList<>()).add(row);
        }
        return new ArrayList<>(months.values());
    }

    static double money(JsonObject user, String field) {
        return user.has(field) && !user.get(field).isJsonNull() ? user.get(field).getAsDouble() : 0;
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** The amount a request names, or -1 when it names none that reads as a number. */
    static double amount(JsonObject in, String key) {
        try {
            return MallRoutes.round(Double.parseDouble(Backend.str(in, key)));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String orderno(String prefix, JsonArray table) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + (table.size() + 1);
    }
}
