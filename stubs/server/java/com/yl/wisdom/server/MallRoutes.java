// Part of the backend stand-in: the self-run mall's buying paths (goods, cart, confirm order, pay).
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Goods are rows of "goods"; a goods item with isspec 1 has its spec groups in "specItems" (goodsid,
 * catname, itemid, itemname) and one row per combination in "goodsSpecs" (id, goodsid, specids = the
 * item ids sorted and comma-joined, specprice, marketprice, specstock). A goods item without specs is
 * bought under the spec key "ISNO" at its shopprice from its goodsstock.
 *
 * Cart lines are rows of "carts" (cartid, userid, shopid, goodsid, goodsspecid, goodsspecname, cartnum,
 * shopprice = unit price), one per user, shop, goods and spec; the mall and the business circle share them.
 *
 * Orders are rows of "orders" (orderid, orderno, userid, shopid, orderstatus, autarkystatus, paytype, goodsmoney,
 * delivermoney, memberbenefits, totalmoney, realmoney, username, userphone, useraddress, the times of its steps,
 * expressno, expressname, isappraise, cancelreason, sktOrderGoodsList = the lines): made unpaid (orderstatus -2) from cart
 * lines or a buy-now item, which leave the cart and take the stock; paid from the user's pocket money
 * (wallet, payType 3) or balance (payType 4) after the pay password is checked, or confirmed paid by
 * submitAndPay once Alipay (1) or WeChat (2) said so on the phone.
 *
 * The order pay paths hand orders that aren't the mall's on to the route registered before them.
 */
class MallRoutes {

    static final String NO_SPEC = "ISNO";
    static final int UNPAID = -2;
    static final int PAID = 0;
    /** OrderFragment's tabs: 1 waiting for payment, 2 waiting for shipment. */
    static final int TAB_UNPAID = 1;
    static final int TAB_PAID = 2;
    static final int PAY_ALIPAY = 1;
    static final int PAY_WECHAT = 2;
    static final int PAY_WALLET = 3;
    static final int PAY_BALANCE = 4;
    /** How long an unpaid order waits for its payment. */
    static final long PAY_MINUTES = 30;

    static void add(Backend b) {
        b.route("/api/sktgoods/goodsDetail", in -> {
            JsonObject goods = b.find("goods", "goodsid", Backend.str(in, "goodsid"));
            if (goods == null) {
                return Backend.answer(1, "商品不存在");
            }
            return Collections.singletonMap("good", goods);
        });
        b.route("/api/sktgoods/showSktGoods", in -> {
            JsonObject goods = b.find("goods", "goodsid", Backend.str(in, "goodsid"));
            if (goods == null) {
                return Backend.answer(1, "商品不存在");
            }
            return Collections.singletonMap("sktGoods", goods);
        });
        b.route("/api/sktgoods/getSktGoodsSpecsByGoodID", in -> {
            String goodsid = Backend.str(in, "goodsid");
            JsonArray groups = new JsonArray();
            for (JsonElement e : b.table("specItems")) {
                JsonObject item = e.getAsJsonObject();
                if (!Backend.str(item, "goodsid").equals(goodsid)) {
                    continue;
                }
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (Backend.str(g.getAsJsonObject(), "catname").equals(Backend.str(item, "catname"))) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("catname", Backend.str(item, "catname"));
                    group.add("sktSpecItemsList", new JsonArray());
                    groups.add(group);
                }
                JsonObject shown = new JsonObject();
                shown.addProperty("itemid", Backend.str(item, "itemid"));
                shown.addProperty("itemname", Backend.str(item, "itemname"));
                group.getAsJsonArray("sktSpecItemsList").add(shown);
            }
            JsonObject data = new JsonObject();
            data.add("list", groups);
            // The spec the user already has in the cart for this goods is the one shown chosen.
            for (JsonElement e : b.table("carts")) {
                JsonObject cart = e.getAsJsonObject();
                if (Backend.str(cart, "userid").equals(Backend.str(in, "userid"))
                        && Backend.str(cart, "goodsid").equals(goodsid)
                        && !Backend.str(cart, "goodsspecid").equals(NO_SPEC)) {
                    JsonObject check = new JsonObject();
                    check.addProperty("specids", Backend.str(cart, "goodsspecid"));
                    data.add("sktGoodsSpecsIsCheck", check);
                }
            }
            return data;
        });
        b.route("/api/sktgoods/checkSktGoodsSpecsIsOk", in -> {
            JsonObject spec = spec(b, Backend.str(in, "goodsid"), Backend.str(in, "specids"));
            if (spec == null) {
                return Backend.answer(1, "该规格不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("num", spec.get("stock").getAsInt());
            data.add("sktGoodsSpecs", spec);
            JsonObject cart = cartLine(b, Backend.str(in, "userid"), Backend.str(in, "shopid"),
                    Backend.str(in, "goodsid"), spec.get("specids").getAsString());
            // The circle's screens send no userid here: then the line of that shop, goods and spec.
            for (int i = 0; cart == null && !in.has("userid") && i < b.table("carts").size(); i++) {
                JsonObject line = b.table("carts").get(i).getAsJsonObject();
                if (Backend.str(line, "shopid").equals(Backend.str(in, "shopid")) && Backend.str(line, "goodsid").equals(Backend.str(in, "goodsid"))
                        && Backend.str(line, "goodsspecid").equals(spec.get("specids").getAsString())) {
                    cart = line;
                }
            }
            JsonObject inCart = new JsonObject();
            inCart.addProperty("cartnum", cart == null ? 0 : cart.get("cartnum").getAsInt());
            inCart.addProperty("goodsspecname", cart == null ? "" : Backend.str(cart, "goodsspecname"));
            data.add("sktCarts", inCart);
            return data;
        });
        b.route("/api/sktcarts/addSktCarts", in -> {
            String userid = Backend.str(in, "userid");
            String shopid = Backend.str(in, "shopid");
            String goodsid = Backend.str(in, "goodsid");
            JsonObject spec = spec(b, goodsid, Backend.str(in, "goodsspecid"));
            if (spec == null) {
                return Backend.answer(1, "该规格不存在");
            }
            String specids = spec.get("specids").getAsString();
            int num = (int) Double.parseDouble(Backend.str(in, "cartnum"));
            JsonObject cart = cartLine(b, userid, shopid, goodsid, specids);
            if (num <= 0) {
                if (cart != null) {
                    b.table("carts").remove(cart);
                }
                return Backend.answer(0, "已移出购物车");
            }
            if (num > spec.get("stock").getAsInt()) {
                return Backend.answer(1, "库存不足");
            }
            if (cart == null) {
                cart = new JsonObject();
                cart.addProperty("cartid", Backend.nextId(b.table("carts"), "cartid"));
                cart.addProperty("userid", userid);
                cart.addProperty("shopid", shopid);
                cart.addProperty("goodsid", goodsid);
                cart.addProperty("goodsspecid", specids);
                b.table("carts").add(cart);
            }
            cart.addProperty("goodsspecname", Backend.str(in, "goodsspecname"));
            cart.addProperty("cartnum", num);
            cart.addProperty("shopprice", spec.get("specprice").getAsDouble());
            return Backend.answer(0, "已加入购物车");
        });
        b.route("/api/sktcarts/list", in -> {
            JsonArray lines = new JsonArray();
            for (JsonElement e : b.table("carts")) {
                JsonObject cart = e.getAsJsonObject();
                if (Backend.str(cart, "userid").equals(Backend.str(in, "userid"))
                        && Backend.str(cart, "shopid").equals(Backend.str(in, "shopid"))) {
                    lines.add(shown(b, cart));
                }
            }
            return StartRoutes.paged(lines, in, "list");
        });
        b.route("/api/sktcarts/remove/", in -> {
            int removed = 0;
            for (String id : ids(in.get("cartids"))) {
                JsonObject cart = b.find("carts", "cartid", id);
                if (cart != null) {
                    b.table("carts").remove(cart);
                    removed++;
                }
            }
            return removed > 0 ? Backend.answer(0, "删除成功") : Backend.answer(1, "请选择要删除的商品");
        });
        b.route("/api/sktcarts/deleteCart", in -> {
            // The circle's screens name the spec by its id (sktGoodsSpecs.id, 0 for goods without specs).
            JsonObject spec = b.find("goodsSpecs", "id", Backend.str(in, "goodsspecid"));
            JsonObject cart = cartLine(b, Backend.str(in, "userid"), Backend.str(in, "shopid"),
                    Backend.str(in, "goodsid"), spec == null ? NO_SPEC : Backend.str(spec, "specids"));
            if (cart == null) {
                return Backend.answer(1, "购物车里没有该商品");
            }
            b.table("carts").remove(cart);
            return Backend.answer(0, "删除成功");
        });
        b.route("/api/sktgoods/upOrderSelectCarAndAdresses", in -> {
            List<JsonObject> lines = new ArrayList<>();
            Object refused = orderLines(b, in, lines);
            if (refused != null) {
                return refused;
            }
            String shopid = Backend.str(in, "shopid");
            JsonObject shop = b.find("shops", "shopid", shopid);
            JsonArray shownLines = new JsonArray();
            for (JsonObject line : lines) {
                shownLines.add(shown(b, line));
            }
            JsonObject address = null;
            for (JsonElement e : b.table("addresses")) {
                JsonObject row = e.getAsJsonObject();
                if (Backend.str(row, "userId").equals(Backend.str(in, "usersid")) && "1".equals(Backend.str(row, "isDefault"))) {
                    address = row;
                }
            }
            double goodsMoney = goodsMoney(lines);
            double freight = freight(shop);
            JsonObject data = new JsonObject();
            data.add("ylUserAdress", address == null ? new JsonObject() : address);
            data.add("sktCartsList", shownLines);
            data.add("sktShops", shop == null ? new JsonObject() : shop);
            data.addProperty("shopid", shopid);
            data.addProperty("freight", freight);
            data.addProperty("countTotle", goodsMoney);
            data.addProperty("memberBenefits", 0.0);
            data.addProperty("countAll", round(goodsMoney + freight));
            return data;
        });
        b.route("/api/sktgoods/autarkyNowBuySktGoods", in -> {
            List<JsonObject> lines = new ArrayList<>();
            Object refused = orderLines(b, in, lines);
            if (refused != null) {
                return refused;
            }
            for (JsonObject line : lines) {
                JsonObject spec = spec(b, Backend.str(line, "goodsid"), Backend.str(line, "goodsspecid"));
                if (line.get("cartnum").getAsInt() > spec.get("stock").getAsInt()) {
                    return Backend.answer(1, "库存不足");
                }
            }
            JsonObject shop = b.find("shops", "shopid", Backend.str(in, "shopid"));
            double goodsMoney = goodsMoney(lines);
            double freight = freight(shop);
            JsonArray table = b.table("orders");
            Date now = new Date();
            JsonObject order = new JsonObject();
            String orderid = String.valueOf(Backend.nextId(table, "orderid"));
            order.addProperty("orderid", orderid);
            order.addProperty("orderno", "SKT" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(now) + orderid);
            order.addProperty("userid", Backend.str(in, "usersid"));
            order.addProperty("shopid", Backend.str(in, "shopid"));
            order.addProperty("orderstatus", UNPAID);
            order.addProperty("autarkystatus", TAB_UNPAID);
            order.addProperty("paytype", 0);
            order.addProperty("goodsmoney", goodsMoney);
            order.addProperty("delivermoney", freight);
            order.addProperty("memberbenefits", 0.0);
            order.addProperty("totalmoney", round(goodsMoney + freight));
            order.addProperty("realmoney", 0.0);
            order.addProperty("username", Backend.str(in, "username"));
            order.addProperty("userphone", Backend.str(in, "userphone"));
            order.addProperty("useraddress", Backend.str(in, "useraddress"));
            order.addProperty("createTime", time(now));
            order.addProperty("paymenttime", "");
            order.addProperty("deliverytime", "");
            order.addProperty("receivetime", "");
            order.addProperty("closedTime", "");
            order.addProperty("autotaketime", time(new Date(now.getTime() + PAY_MINUTES * 60 * 1000)));
            order.addProperty("expressno", "");
            order.addProperty("isappraise", 0);
            order.addProperty("cancelreason", 0);
            JsonArray goodsList = new JsonArray();
            int lineId = nextLineId(table);
            for (JsonObject line : lines) {
                JsonObject goods = b.find("goods", "goodsid", Backend.str(line, "goodsid"));
                JsonObject spec = spec(b, Backend.str(line, "goodsid"), Backend.str(line, "goodsspecid"));
                JsonObject item = new JsonObject();
                item.addProperty("id", lineId++);
                item.addProperty("goodsid", Backend.str(line, "goodsid"));
                item.addProperty("goodsspecid", NO_SPEC.equals(Backend.str(line, "goodsspecid")) ? "" : Backend.str(line, "goodsspecid"));
                item.addProperty("goodsname", Backend.str(goods, "goodsname"));
                item.addProperty("goodsimg", Backend.str(goods, "goodsimg"));
                item.addProperty("goodsspecnames", Backend.str(line, "goodsspecname"));
                item.addProperty("goodsprice", line.get("shopprice").getAsDouble());
                item.addProperty("goodsnum", line.get("cartnum").getAsInt());
                item.addProperty("score", 0);
                goodsList.add(item);
                takeStock(b, goods, spec, line.get("cartnum").getAsInt());
                // Ordered cart lines leave the cart.
                b.table("carts").remove(line);
            }
            order.add("sktOrderGoodsList", goodsList);
            table.add(order);
            return Collections.singletonMap("sktOrders", order);
        });

        Backend.Route otherPayment = b.routes.get("/api/orderpay/payment");
        b.route("/api/orderpay/payment", in -> {
            JsonObject order = b.find("orders", "orderno", Backend.str(in, "orderNo"));
            if (order == null && otherPayment != null) {
                return otherPayment.answer(in);
            }
            if (order == null || !Backend.str(order, "userid").equals(Backend.str(in, "userId"))) {
                return Backend.answer(1, "订单不存在");
            }
            int status = order.get("orderstatus").getAsInt();
            if (status != UNPAID) {
                return Backend.answer(1, status < 0 ? "订单已关闭" : "订单已支付");
            }
            double money = order.get("totalmoney").getAsDouble();
            int payType = Integer.parseInt(Backend.str(in, "payType"));
            if (payType == PAY_WALLET || payType == PAY_BALANCE) {
                JsonObject user = b.find("users", "uid", Backend.str(order, "userid"));
                JsonObject refused = WalletRoutes.take(b, user, payType == PAY_WALLET ? WalletRoutes.WALLET : WalletRoutes.BALANCE,
                        money, Backend.str(order, "orderno"), "商城购物");
                if (refused != null) {
                    return refused;
                }
                paid(order, payType);
                return Backend.answer(0, "支付成功");
            }
            if (payType == PAY_ALIPAY) {
                // The order string the Alipay app pays; the order stays unpaid until submitAndPay.
                return WalletRoutes.alipay(Backend.str(order, "orderno"), money, Backend.str(order, "orderno"));
            }
            if (payType == PAY_WECHAT) {
                return WalletRoutes.wechat(Backend.str(order, "orderno"), "mall", Backend.str(order, "orderid"), money);
            }
            return Backend.answer(1, "不支持的支付方式");
        });
        Backend.Route otherSubmit = b.routes.get("/api/sktgoods/submitAndPay");
        b.route("/api/sktgoods/submitAndPay", in -> {
            JsonObject order = b.find("orders", "orderno", Backend.str(in, "orderno"));
            if (order == null && otherSubmit != null) {
                return otherSubmit.answer(in);
            }
            if (order == null || !Backend.str(order, "userid").equals(Backend.str(in, "userid"))) {
                return Backend.answer(1, "订单不存在");
            }
            int payType = Integer.parseInt(Backend.str(in, "paytype"));
            int status = order.get("orderstatus").getAsInt();
            if (status < 0 && status != UNPAID) {
                return Backend.answer(1, "订单已关闭");
            }
            if (status == UNPAID) {
                // Alipay and WeChat are paid in their apps, which told the phone; balance and pocket
                // money are paid only through /api/orderpay/payment.
                if (payType != PAY_ALIPAY && payType != PAY_WECHAT) {
                    return Backend.answer(1, "订单未支付");
                }
                paid(order, payType);
            }
            return Backend.answer(0, "支付成功");
        });

        b.route("/api/member/getUserPayPwd", in -> {
            JsonObject user = b.find("users", "uid", Backend.str(in, "uid"));
            if (user == null || Backend.str(user, "payPwd").isEmpty()) {
                return Backend.answer(1, "未设置支付密码");
            }
            return Backend.answer(0, "已设置支付密码");
        });
        b.route("/api/alipay/conformBlance", in -> {
            JsonObject user = b.find("users", "uid", Backend.str(in, "uid"));
            if (user == null || Backend.str(user, "payPwd").isEmpty()) {
                return Backend.answer(1, "请先设置支付密码");
            }
            if (!Backend.str(user, "payPwd").equals(Backend.str(in, "password"))) {
                return Backend.answer(1, "支付密码错误");
            }
            return Backend.answer(0, "密码正确");
        });
        b.route("/api/alipay/changeTransfer", b.forUser("uid", "uid", (in, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("money", user.has("wallet") ? user.get("wallet").getAsDouble() : 0);
            data.addProperty("balanceMoney", user.has("balance") ? user.get("balance").getAsDouble() : 0);
            return data;
        }));
        b.route("/api/adress/list", in -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.table("addresses")) {
                if (Backend.str(e.getAsJsonObject(), "userId").equals(Backend.str(in, "userId"))) {
                    rows.add(e);
                }
            }
            return Collections.singletonMap("list", StartRoutes.page(rows, in));
        });
        b.route("/api/sktgoodsappraises/list", in -> {
            JsonArray rows = new JsonArray();
            JsonArray all = b.table("appraises");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (Backend.str(all.get(i).getAsJsonObject(), "goodsid").equals(Backend.str(in, "goodsid"))) {
                    rows.add(all.get(i));
                }
            }
            return StartRoutes.paged(rows, in, "list");
        });
    }

    /** The shop's delivery charge per order (0 when it names none). */
    private static double freight(JsonObject shop) {
        return shop != null && shop.has("freight") ? shop.get("freight").getAsDouble() : 0;
    }

    /**
     * The spec a goods item is bought under: {id, specids, specprice, marketprice, stock}; "ISNO" (or
     * nothing) for goods without specs. Null for an unknown goods item or spec.
     */
    static JsonObject spec(Backend b, String goodsid, String specids) {
        JsonObject goods = b.find("goods", "goodsid", goodsid);
        if (goods == null) {
            return null;
        }
        JsonObject spec = new JsonObject();
        if (specids.isEmpty() || NO_SPEC.equals(specids)) {
            spec.addProperty("id", 0);
            spec.addProperty("specids", NO_SPEC);
            spec.addProperty("specprice", goods.get("shopprice").getAsDouble());
            spec.addProperty("marketprice", goods.get("marketprice").getAsDouble());
            spec.addProperty("stock", goods.get("goodsstock").getAsInt());
            return spec;
        }
        List<String> ids = new ArrayList<>(Arrays.asList(specids.split(",")));
        Collections.sort(ids);
        String key = String.join(",", ids);
        for (JsonElement e : b.table("goodsSpecs")) {
            JsonObject row = e.getAsJsonObject();
            if (Backend.str(row, "goodsid").equals(goodsid) && Backend.str(row, "specids").equals(key)) {
                spec.addProperty("id", row.get("id").getAsInt());
                spec.addProperty("specids", key);
                spec.addProperty("specprice", row.get("specprice").getAsDouble());
                spec.addProperty("marketprice", row.get("marketprice").getAsDouble());
                spec.addProperty("stock", row.get("specstock").getAsInt());
                return spec;
            }
        }
        return null;
    }

    /** Takes the number from the stock of the spec (of the goods itself for "ISNO"); a negative number puts it back. */
    static void takeStock(Backend b, JsonObject goods, JsonObject spec, int num) {
        if (NO_SPEC.equals(spec.get("specids").getAsString())) {
            goods.addProperty("goodsstock", goods.get("goodsstock").getAsInt() - num);
            return;
        }
        JsonObject row = b.find("goodsSpecs", "id", spec.get("id").getAsString());
        row.addProperty("specstock", row.get("specstock").getAsInt() - num);
    }

    /** Puts an order line's number back into the stock of its goods and spec, when they still exist. */
    static void putBack(Backend b, String goodsid, String specids, int num) {
        JsonObject spec = spec(b, goodsid, specids);
        if (spec != null) {
            takeStock(b, b.find("goods", "goodsid", goodsid), spec, -num);
        }
    }

    private static JsonObject cartLine(Backend b, String userid, String shopid, String goodsid, String specids) {
        for (JsonElement e : b.table("carts")) {
            JsonObject cart = e.getAsJsonObject();
            if (Backend.str(cart, "userid").equals(userid) && Backend.str(cart, "shopid").equals(shopid)
                    && Backend.str(cart, "goodsid").equals(goodsid) && Backend.str(cart, "goodsspecid").equals(specids)) {
                return cart;
            }
        }
        return null;
    }

    /** A cart line as the screens read it: the row with its goods and spec. */
    private static JsonObject shown(Backend b, JsonObject cart) {
        JsonObject line = cart.deepCopy();
        JsonObject goods = b.find("goods", "goodsid", Backend.str(cart, "goodsid"));
        JsonObject sktGoods = new JsonObject();
        sktGoods.addProperty("goodsid", Backend.str(cart, "goodsid"));
        sktGoods.addProperty("goodsname", Backend.str(goods, "goodsname"));
        sktGoods.addProperty("goodsimg", Backend.str(goods, "goodsimg"));
        sktGoods.addProperty("shopprice", goods.get("shopprice").getAsDouble());
        line.add("sktGoods", sktGoods);
        JsonObject spec = spec(b, Backend.str(cart, "goodsid"), Backend.str(cart, "goodsspecid"));
        JsonObject sktGoodsSpecs = new JsonObject();
        sktGoodsSpecs.addProperty("id", spec.get("id").getAsInt());
        sktGoodsSpecs.addProperty("specids", spec.get("specids").getAsString());
        sktGoodsSpecs.addProperty("specprice", spec.get("specprice").getAsDouble());
        line.add("sktGoodsSpecs", sktGoodsSpecs);
        return line;
    }

    /**
     * The lines an order is made of: the user's cart lines named by cartid (submitType 1), or one line
     * for goodsid/specid/cartnum (buy now). Returns a refusal, or null when the lines were found.
     */
    private static Object orderLines(Backend b, JsonObject in, List<JsonObject> lines) {
        String userid = Backend.str(in, "usersid");
        if ("1".equals(Backend.str(in, "submitType"))) {
            for (String id : ids(in.get("cartid"))) {
                JsonObject cart = b.find("carts", "cartid", id);
                if (cart == null || !Backend.str(cart, "userid").equals(userid)) {
                    return Backend.answer(1, "购物车里没有该商品");
                }
                lines.add(cart);
            }
            if (lines.isEmpty()) {
                return Backend.answer(1, "请先选择要结算的商品");
            }
            return null;
        }
        JsonObject spec = spec(b, Backend.str(in, "goodsid"), Backend.str(in, "specid"));
        if (spec == null) {
            return Backend.answer(1, "该规格不存在");
        }
        int num = (int) Double.parseDouble(Backend.str(in, "cartnum"));
        if (num <= 0) {
            return Backend.answer(1, "请选择购买数量");
        }
        JsonObject line = new JsonObject();
        line.addProperty("userid", userid);
        line.addProperty("shopid", Backend.str(in, "shopid"));
        line.addProperty("goodsid", Backend.str(in, "goodsid"));
        line.addProperty("goodsspecid", spec.get("specids").getAsString());
        line.addProperty("goodsspecname", Backend.str(in, "specidname"));
        line.addProperty("cartnum", num);
        line.addProperty("shopprice", spec.get("specprice").getAsDouble());
        lines.add(line);
        return null;
    }

    /** Ids sent as a JSON array, or as text "1,2" or "[1,2]". */
    private static List<String> ids(JsonElement value) {
        List<String> ids = new ArrayList<>();
        if (value == null || value.isJsonNull()) {
            return ids;
        }
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                ids.add(e.getAsString().trim());
            }
            return ids;
        }
        for (String id : value.getAsString().replace("[", "").replace("]", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static double goodsMoney(List<JsonObject> lines) {
        double money = 0;
        for (JsonObject line : lines) {
            money += line.get("cartnum").getAsInt() * line.get("shopprice").getAsDouble();
        }
        return round(money);
    }

    private static void paid(JsonObject order, int payType) {
        order.addProperty("orderstatus", PAID);
        order.addProperty("autarkystatus", TAB_PAID);
        order.addProperty("paytype", payType);
        order.addProperty("realmoney", order.get("totalmoney").getAsDouble());
        order.addProperty("paymenttime", time(new Date()));
    }

    private static int nextLineId(JsonArray orders) {
        int max = 0;
        for (JsonElement e : orders) {
            for (JsonElement item : e.getAsJsonObject().getAsJsonArray("sktOrderGoodsList")) {
                max = Math.max(max, item.getAsJsonObject().get("id").getAsInt());
            }
        }
        return max + 1;
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }
}
