// Part of the backend stand-in: the self-run mall's paths after buying (orders, refunds, after-sale, appraisals).
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Orders are rows of "orders" (their fields in MallRoutes, which makes and pays them). Here
 * they are listed by tab, shown, cancelled, deleted, received and appraised; the shop's own steps (shipping,
 * approving an after-sale request) are states of the seeded rows.
 *
 * orderstatus: -2 unpaid, 0/6 waiting for shipment, 1/4 shipped, 9 shipped with receipt extended, 7 received
 * and waiting for the appraisal, 8 appraised, 2/3 finished, -1/-4 cancelled, -3 closed. autarkystatus is the
 * order tab: 1 waiting payment, 2 waiting shipment, 3 shipped, 4 finished, 0 none (cancelled, closed).
 *
 * After-sale requests are rows of "refunds": {id, refundTradeNo, orderNo, refundTo, refundType "1" refund /
 * "2" return and refund / "3" exchange, ref1 proof pictures, ref2 type name, ref3 state, ref4, refundReson,
 * refundOtherReson, refundRemark, refundOrdersgoodsIds, backMoney, createTime, refundTime, expressId,
 * expressName, expressNo, sktOrderGoodsList (the lines asked for), logs [{ref1, complainDesc, createTime}],
 * deadlines [send back by, shop receives by, shop sends by, user receives by]}.
 * ref3: 1 waiting for the shop, 2 approved (refund paid, or goods to send back), 3 sent back, 4 shop received,
 * 6 shop sent the exchange, 7 exchange done, 8/9 refused, 10 recalled by the user, 11 timed out.
 * While a request is open its order lines have score 1 and sktOrderRefunds {refundTradeNo}; score 2 when done.
 *
 * Express companies are rows of "expresses" {expressid, expressname}; where goods go back, the first row of
 * "returnAddresses" {name, phone, address}. Reviews go to "appraises" (read by MallRoutes' list).
 */
class MallOrderRoutes {

    static final int UNPAID = -2;
    static final int RECEIVED = 7;
    static final int APPRAISED = 8;
    static final int EXTENDED = 9;
    static final int CANCELLED = -1;
    static final int CLOSED = -3;
    static final List<Integer> PAID = Arrays.asList(0, 6, 1, 4, 9, 7, 8, 2, 3);
    static final List<Integer> NOT_SENT = Arrays.asList(0, 6);
    static final List<Integer> SENT = Arrays.asList(1, 4, 9);
    static final List<Integer> DELETABLE = Arrays.asList(-1, -4, -3);
    static final List<Integer> APPRAISABLE = Arrays.asList(7, 2, 3);
    /** Days that extending the receipt adds, and that the user and the shop have for each after-sale step. */
    static final int EXTEND_DAYS = 3;
    static final int STEP_DAYS = 7;
    /** The order list's page size (the app names none). */
    static final int ORDER_PAGE = 10;
    static final String[] TYPE_NAMES = {"", "仅退款", "退货退款", "换货"};

    static void add(Backend b) {
        b.route("/api/sktorders/autarkyOrderList", in -> {
            JsonArray rows = new JsonArray();
            for (JsonObject order : orders(b, Backend.str(in, "userid"))) {
                if (!Backend.str(in, "shopid").isEmpty() && !Backend.str(in, "shopid").equals(Backend.str(order, "shopid"))) {
                    continue;
                }
                if (!Backend.str(in, "autarkystatus").isEmpty() && !Backend.str(in, "autarkystatus").equals(Backend.str(order, "autarkystatus"))) {
                    continue;
                }
                rows.add(order);
            }
            int size = Backend.str(in, "pageSize").isEmpty() ? ORDER_PAGE : Integer.parseInt(Backend.str(in, "pageSize"));
            int from = (Backend.str(in, "pageNum").isEmpty() ? 0 : Integer.parseInt(Backend.str(in, "pageNum")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(rows.size(), from + size); i++) {
                page.add(rows.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("sktOrdersList", page);
            data.addProperty("total", rows.size());
            return data;
        });
        b.route("/api/sktorders/autarkyOrderListCount", in -> {
            int[] tabs = new int[4];
            for (JsonObject order : orders(b, Backend.str(in, "userid"))) {
                int tab = order.get("autarkystatus").getAsInt();
                if (tab > 0 && tab < tabs.length) {
                    tabs[tab]++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("daizhifu", tabs[1]);
            data.addProperty("daifahuo", tabs[2]);
            data.addProperty("yifahuo", tabs[3]);
            return data;
        });
        b.route("/api/sktgoods/autarkySktOrderShow", in -> {
            JsonObject order = b.find("orders", "orderno", Backend.str(in, "orderno"));
            if (order == null || !Backend.str(order, "userid").equals(Backend.str(in, "userid"))) {
                return Backend.answer(1, "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("sktOrders", order);
            JsonObject express = null;
            if (!Backend.str(order, "expressname").isEmpty()) {
                express = new JsonObject();
                express.addProperty("expressname", Backend.str(order, "expressname"));
            }
            data.add("sktExpress", express);
            JsonArray extensions = new JsonArray();
            JsonObject extension = new JsonObject();
            extension.addProperty("autotaketime", Backend.str(order, "autotaketime"));
            extensions.add(extension);
            data.add("sktOrdersExtensionList", extensions);
            return data;
        });
        // Extends the automatic receipt of a shipped order, once.
        b.route("/api/sktgoods/autarkyOrderYanChang", in -> {
            JsonObject order = b.find("orders", "orderno", Backend.str(in, "orderno"));
            if (order == null) {
                return Backend.answer(1, "订单不存在");
            }
            int status = order.get("orderstatus").getAsInt();
            if (status == EXTENDED) {
                return Backend.answer(1, "已延长过收货时间");
            }
            if (!SENT.contains(status)) {
                return Backend.answer(1, "订单未发货");
            }
            order.addProperty("orderstatus", EXTENDED);
            order.addProperty("autotaketime", time(new Date(date(Backend.str(order, "autotaketime")).getTime() + days(EXTEND_DAYS))));
            return Backend.answer(0, "已延长收货时间" + EXTEND_DAYS + "天");
        });
        b.route("/api/sktorders/entityOrder", in -> {
            JsonObject order = b.find("orders", "orderid", Backend.str(in, "orderid"));
            if (order == null || !Backend.str(order, "userid").equals(Backend.str(in, "userid"))) {
                return Backend.answer(1, "订单不存在");
            }
            if (!SENT.contains(order.get("orderstatus").getAsInt())) {
                return Backend.answer(1, "订单未发货");
            }
            order.addProperty("orderstatus", RECEIVED);
            order.addProperty("autarkystatus", 4);
            order.addProperty("receivetime", time(new Date()));
            return Backend.answer(0, "确认收货成功");
        });
        // Cancels an unpaid order with the reason chosen (1-4); its goods go back into stock.
        b.route("/api/sktorders/deleteOrder", in -> {
            JsonObject order = b.find("orders", "orderid", Backend.str(in, "orderid"));
            if (order == null || !Backend.str(order, "userid").equals(Backend.str(in, "userid"))) {
                return Backend.answer(1, "订单不存在");
            }
            if (order.get("orderstatus").getAsInt() != UNPAID) {
                return Backend.answer(1, "订单已支付，不能取消");
            }
            order.addProperty("orderstatus", CANCELLED);
            order.addProperty("autarkystatus", 0);
            order.addProperty("cancelreason", Integer.parseInt(Backend.str(in, "cancelreason")));
            order.addProperty("closedTime", time(new Date()));
            for (JsonElement e : order.getAsJsonArray("sktOrderGoodsList")) {
                JsonObject line = e.getAsJsonObject();
                MallRoutes.putBack(b, Backend.str(line, "goodsid"), Backend.str(line, "goodsspecid"), line.get("goodsnum").getAsInt());
            }
            return Backend.answer(0, "订单已取消");
        });
        // Deletes a cancelled or closed order.
        b.route("/api/sktorders/shanchuOrder", in -> {
            JsonObject order = b.find("orders", "orderid", Backend.str(in, "orderid"));
            if (order == null) {
                return Backend.answer(1, "订单不存在");
            }
            if (!DELETABLE.contains(order.get("orderstatus").getAsInt())) {
                return Backend.answer(1, "该订单不能删除");
            }
            b.table("orders").remove(order);
            return Backend.answer(0, "删除成功");
        });
        // After a payment the app could not record: gives back the money taken for the order and closes it.
        Backend.Route otherRefund = b.routes.get("/api/sktgoods/sktOrderRefund");
        b.route("/api/sktgoods/sktOrderRefund", in -> {
            JsonObject order = b.find("orders", "orderno", Backend.str(in, "orderno"));
            if (order == null && otherRefund != null) {
                return otherRefund.answer(in);
            }
            if (order == null || !Backend.str(order, "userid").equals(Backend.str(in, "userid"))) {
                return Backend.answer(1, "订单不存在");
            }
            // What was taken from balance ("0") and pocket money ("1") for the order, less what went back.
            double[] taken = new double[2];
            for (JsonElement e : b.table("ybalances")) {
                JsonObject row = e.getAsJsonObject();
                if (Backend.str(row, "orderno").equals(Backend.str(order, "orderno"))) {
                    taken[WalletRoutes.WALLET.equals(Backend.str(row, "bType")) ? 1 : 0] -= row.get("money").getAsDouble();
                }
            }
            if (MallRoutes.round(taken[0]) <= 0 && MallRoutes.round(taken[1]) <= 0) {
                return Backend.answer(1, "订单没有可退的款项");
            }
            JsonObject user = b.find("users", "uid", Backend.str(order, "userid"));
            for (int type = 0; type < 2; type++) {
                double money = MallRoutes.round(taken[type]);
                if (money > 0) {
                    WalletRoutes.move(b, user, String.valueOf(type), money, Backend.str(order, "orderno"), "商城订单退款");
                }
            }
            order.addProperty("orderstatus", CLOSED);
            order.addProperty("autarkystatus", 0);
            order.addProperty("closedTime", time(new Date()));
            return Backend.answer(0, "已退款");
        });

        b.route("/api/sktorderrefunds/orderRefundsBut", in -> {
            JsonObject order = b.find("orders", "orderno", Backend.str(in, "orderNo"));
            if (order == null || !Backend.str(order, "userid").equals(Backend.str(in, "refundTo"))) {
                return Backend.answer(1, "订单不存在");
            }
            int status = order.get("orderstatus").getAsInt();
            if (!PAID.contains(status)) {
                return Backend.answer(1, "订单未支付，不能申请售后");
            }
            int type = Integer.parseInt(Backend.str(in, "refundType"));
            if (type < 1 || type > 3) {
                return Backend.answer(1, "请选择售后类型");
            }
            if (type != 1 && NOT_SENT.contains(status)) {
                return Backend.answer(1, "商品还未发货，请申请仅退款");
            }
            if (Backend.str(in, "refundOtherReson").isEmpty()) {
                return Backend.answer(1, "请选择原因");
            }
            List<JsonObject> lines = new ArrayList<>();
            double most = 0;
            for (String id : Backend.str(in, "refundOrdersgoodsIds").split(",")) {
                JsonObject line = line(order, id.trim());
                if (line == null) {
                    return Backend.answer(1, "请选择商品");
                }
                if (line.get("score").getAsInt() != 0) {
                    return Backend.answer(1, "该商品已在售后中");
                }
                lines.add(line);
                most += line.get("goodsprice").getAsDouble() * line.get("goodsnum").getAsInt();
            }
            double money = Double.parseDouble(Backend.str(in, "backMoney"));
            if (money < 0 || money > MallRoutes.round(most)) {
                return Backend.answer(1, "退款金额不能超过商品实付金额");
            }
            JsonArray table = b.table("refunds");
            int id = 1;
            for (JsonElement e : table) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            Date now = new Date();
            String tradeNo = "TK" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(now) + id;
            JsonObject refund = new JsonObject();
            refund.addProperty("id", id);
            refund.addProperty("refundTradeNo", tradeNo);
            refund.addProperty("orderNo", Backend.str(order, "orderno"));
            refund.addProperty("refundTo", Backend.str(in, "refundTo"));
            refund.addProperty("refundType", String.valueOf(type));
            refund.addProperty("ref1", Backend.str(in, "ref1"));
            refund.addProperty("ref2", TYPE_NAMES[type]);
            refund.addProperty("ref3", "1");
            refund.addProperty("ref4", Backend.str(order, "orderid"));
            refund.addProperty("refundReson", Backend.str(in, "refundReson"));
            refund.addProperty("refundOtherReson", Backend.str(in, "refundOtherReson"));
            refund.addProperty("refundRemark", Backend.str(in, "refundRemark"));
            refund.addProperty("refundOrdersgoodsIds", Backend.str(in, "refundOrdersgoodsIds"));
            refund.addProperty("backMoney", money);
            refund.addProperty("createTime", time(now));
            refund.addProperty("refundTime", "");
            refund.addProperty("expressId", "");
            refund.addProperty("expressName", "");
            refund.addProperty("expressNo", "");
            JsonArray goods = new JsonArray();
            for (JsonObject line : lines) {
                goods.add(line.deepCopy());
                line.addProperty("score", 1);
                JsonObject open = new JsonObject();
                open.addProperty("refundTradeNo", tradeNo);
                line.add("sktOrderRefunds", open);
            }
            refund.add("sktOrderGoodsList", goods);
            refund.add("logs", new JsonArray());
            JsonArray deadlines = new JsonArray();
            for (int i = 0; i < 4; i++) {
                deadlines.add("");
            }
            refund.add("deadlines", deadlines);
            log(refund, 1, "买家发起了" + TYPE_NAMES[type] + "申请，原因：" + Backend.str(in, "refundOtherReson"));
            table.add(refund);
            return Backend.answer(0, "申请已提交，请等待客服处理");
        });
        b.route("/api/sktorderrefunds/listRefundsByRefundTo", in -> {
            JsonArray rows = new JsonArray();
            JsonArray all = b.table("refunds");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject refund = all.get(i).getAsJsonObject();
                if (Backend.str(refund, "refundTo").equals(Backend.str(in, "refundTo"))) {
                    rows.add(refund);
                }
            }
            return StartRoutes.paged(rows, in, "list");
        });
        b.route("/api/sktorderrefunds/listRefundsInfo", in -> {
            JsonObject refund = b.find("refunds", "refundTradeNo", Backend.str(in, "refundTradeNo"));
            if (refund == null) {
                return Backend.answer(1, "售后单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("sktOrderRefunds", refund);
            JsonArray logs = new JsonArray();
            JsonArray all = refund.getAsJsonArray("logs");
            for (int i = all.size() - 1; i >= 0; i--) {
                logs.add(all.get(i));
            }
            data.add("sktOrderRefundsLogsList", logs);
            JsonArray extensions = new JsonArray();
            for (JsonElement deadline : refund.getAsJsonArray("deadlines")) {
                JsonObject extension = new JsonObject();
                extension.add("autotaketime", deadline);
                extensions.add(extension);
            }
            data.add("sktOrdersExtensionList", extensions);
            return data;
        });
        b.route("/api/sktorderrefunds/refundsRecall", in -> {
            JsonObject refund = mine(b, in);
            if (refund == null) {
                return Backend.answer(1, "售后单不存在");
            }
            String type = Backend.str(refund, "refundType");
            String state = Backend.str(refund, "ref3");
            if (!("1".equals(state) || "2".equals(state) && !"1".equals(type))) {
                return Backend.answer(1, "当前状态不能撤销申请");
            }
            refund.addProperty("ref3", "10");
            log(refund, 10, "买家撤销了" + Backend.str(refund, "ref2") + "申请");
            lines(b, refund, 0);
            return Backend.answer(0, "已撤销申请");
        });
        b.route("/api/sktorderrefunds/orderRefundsReOutbut", in -> {
            JsonArray addresses = b.table("returnAddresses");
            if (addresses.size() == 0) {
                return Backend.answer(1, "暂无寄回地址");
            }
            return addresses.get(0);
        });
        b.route("/api/sktexpress/list", in -> StartRoutes.paged(b.table("expresses"), in, "list"));
        // The user sent the goods back: an approved return or exchange waits for the shop to receive them.
        b.route("/api/sktorderrefunds/orderRefundsReOutSave", in -> {
            JsonObject refund = mine(b, in);
            if (refund == null) {
                return Backend.answer(1, "售后单不存在");
            }
            if ("1".equals(Backend.str(refund, "refundType")) || !"2".equals(Backend.str(refund, "ref3"))) {
                return Backend.answer(1, "当前状态不能寄回商品");
            }
            JsonObject express = b.find("expresses", "expressid", Backend.str(in, "expressId"));
            if (express == null) {
                return Backend.answer(1, "请选择快递公司");
            }
            if (Backend.str(in, "expressNo").isEmpty()) {
                return Backend.answer(1, "请填写快递单号");
            }
            refund.addProperty("ref3", "3");
            refund.addProperty("expressId", Backend.str(express, "expressid"));
            refund.addProperty("expressName", Backend.str(express, "expressname"));
            refund.addProperty("expressNo", Backend.str(in, "expressNo"));
            refund.getAsJsonArray("deadlines").set(1, new JsonPrimitive(time(new Date(System.currentTimeMillis() + days(STEP_DAYS)))));
            log(refund, 3, "买家已寄回商品：" + Backend.str(express, "expressname") + " " + Backend.str(in, "expressNo"));
            return Backend.answer(0, "提交成功，请等待商家收货");
        });
        // The user received the goods the shop sent in exchange: the exchange is done.
        b.route("/api/sktorderrefunds/orderRefundsUserOk", in -> {
            JsonObject refund = mine(b, in);
            if (refund == null) {
                return Backend.answer(1, "售后单不存在");
            }
            if (!"6".equals(Backend.str(refund, "ref3"))) {
                return Backend.answer(1, "商家还未寄出换货商品");
            }
            refund.addProperty("ref3", "7");
            refund.addProperty("refundTime", time(new Date()));
            log(refund, 7, "买家已确认收到换货商品");
            lines(b, refund, 2);
            return Backend.answer(0, "确认收货成功");
        });

        // A review per goods line of a received order (the app sends the order number as orderid).
        b.route("/api/sktgoodsappraises/addSaveBatch", in -> {
            JsonArray list = in.has("list") ? in.getAsJsonArray("list") : new JsonArray();
            if (list.size() == 0) {
                return Backend.answer(1, "没有可评价的商品");
            }
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject item = e.getAsJsonObject();
                JsonObject order = b.find("orders", "orderno", Backend.str(item, "orderid"));
                JsonObject user = b.find("users", "uid", Backend.str(item, "userid"));
                if (order == null || user == null || !Backend.str(order, "userid").equals(Backend.str(item, "userid"))
                        || !APPRAISABLE.contains(order.get("orderstatus").getAsInt())) {
                    return Backend.answer(1, "该订单不能评价");
                }
                JsonObject line = null;
                for (JsonElement g : order.getAsJsonArray("sktOrderGoodsList")) {
                    JsonObject candidate = g.getAsJsonObject();
                    if (Backend.str(candidate, "goodsid").equals(Backend.str(item, "goodsid"))
                            && Backend.str(candidate, "goodsspecid").equals(Backend.str(item, "goodsspecid"))) {
                        line = candidate;
                    }
                }
                if (line == null) {
                    return Backend.answer(1, "订单里没有该商品");
                }
                JsonObject row = new JsonObject();
                row.addProperty("goodsid", Backend.str(item, "goodsid"));
                row.addProperty("userid", Backend.str(item, "userid"));
                row.addProperty("orderno", Backend.str(order, "orderno"));
                row.addProperty("userImg", Backend.str(user, "img"));
                row.addProperty("userName", Backend.str(user, "nickname"));
                row.addProperty("createtime", time(new Date()));
                row.addProperty("goodsscore", (int) Math.round(item.get("goodsscore").getAsDouble()));
                row.addProperty("content", Backend.str(item, "content"));
                row.addProperty("goodsspecName", Backend.str(line, "goodsspecnames"));
                row.addProperty("images", Backend.str(item, "images"));
                rows.add(row);
                if (!orders.contains(order)) {
                    orders.add(order);
                }
            }
            for (JsonObject row : rows) {
                b.table("appraises").add(row);
            }
            for (JsonObject order : orders) {
                order.addProperty("orderstatus", APPRAISED);
                order.addProperty("isappraise", 1);
            }
            return Backend.answer(0, "评价成功");
        });

        b.route("/api/common/uploads", in -> {
            JsonArray files = in.has("files") ? in.getAsJsonArray("files") : new JsonArray();
            if (files.size() == 0) {
                return Backend.answer(1, "请选择文件");
            }
            StringBuilder urls = new StringBuilder();
            for (JsonElement name : files) {
                urls.append(b.url()).append("/files/").append(name.getAsString()).append(",");
            }
            JsonObject out = Backend.answer(0, "上传成功");
            out.addProperty("data", urls.toString());
            return out;
        });
    }

    /** The user's orders, newest first. */
    private static List<JsonObject> orders(Backend b, String userid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table("orders")) {
            if (Backend.str(e.getAsJsonObject(), "userid").equals(userid)) {
                rows.add(e.getAsJsonObject());
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    private static JsonObject line(JsonObject order, String id) {
        for (JsonElement e : order.getAsJsonArray("sktOrderGoodsList")) {
            if (Backend.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The request's after-sale row when it is the user's (refundTo). */
    private static JsonObject mine(Backend b, JsonObject in) {
        JsonObject refund = b.find("refunds", "refundTradeNo", Backend.str(in, "refundTradeNo"));
        return refund != null && Backend.str(refund, "refundTo").equals(Backend.str(in, "refundTo")) ? refund : null;
    }

    /** Sets the score of the order lines a request names: 0 again when recalled, 2 when done. */
    private static void lines(Backend b, JsonObject refund, int score) {
        JsonObject order = b.find("orders", "orderno", Backend.str(refund, "orderNo"));
        if (order == null) {
            return;
        }
        for (String id : Backend.str(refund, "refundOrdersgoodsIds").split(",")) {
            JsonObject line = line(order, id.trim());
            if (line != null) {
                line.addProperty("score", score);
                if (score == 0) {
                    line.remove("sktOrderRefunds");
                }
            }
        }
    }

    private static void log(JsonObject refund, int who, String text) {
        JsonObject log = new JsonObject();
        log.addProperty("ref1", who);
        log.addProperty("complainDesc", text);
        log.addProperty("createTime", time(new Date()));
        refund.getAsJsonArray("logs").add(log);
    }

    private static long days(int days) {
        return days * 24L * 60 * 60 * 1000;
    }

    private static String time(Date date) {
        return MallRoutes.time(date);
    }

    private static Date date(String time) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
    }
}
