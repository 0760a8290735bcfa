// Part of the backend stand-in: the business circle's paths (shops, shop goods, circle orders, evaluations).
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The circle's shops are rows of "shops" with shopid other than 1 (1 is the self-run mall): shopname,
 * companyname, logo, score, industry (the "shopIndustries" hyid), province, city, county, address, lat,
 * lng, telephone, mobile, starttime, endtime, licenseimg, intro, content, freight (the delivery fee of an
 * order, as MallRoutes' checkout shows it). Their goods are rows of "goods" with that shopid and a shopcatid of "shopCats"
 * (catId, shopid, catName); goods, specs and carts are MallRoutes' (their fields there).
 *
 * Circle orders are rows of "circleOrders": orderid, orderno ("SQ..."), userid, shopid, shopname,
 * telePhone (the shop's), the contact and address, goodsmoney, delivermoney, totalmoney, realmoney,
 * goodsnumbersum, sktOrderGoods (the lines), paytype (-1 unpaid; 1 Alipay, 2 WeChat, 3 pocket money,
 * 4 balance), the times, autotaketime and shoporderstatus: 1 unpaid, 2 paid (waiting for the shop),
 * 3/4 taken by the shop, 5 done (to be evaluated), 6 evaluated, 7 cancelled or refunded. Placing an
 * order takes its goods out of stock and out of the cart; cancelling puts the stock back.
 */
class CircleRoutes {

    /** How far a shop may be to count as nearby, in metres. */
    private static final double NEARBY = 10000;
    /** How long an unpaid order waits for its payment, and a taken order for the user's confirmation. */
    private static final long PAY_TIME = 30 * 60 * 1000L;
    private static final long CONFIRM_TIME = 24 * 60 * 60 * 1000L;

    static void add(Backend b) {
        b.route("/api/sktshopindustry/shopIndustryList", in -> StartRoutes.paged(b.table("shopIndustries"), in, "list"));
        b.route("/api/sktgoods/autarkyGoodsRecommend", in -> {
            JsonArray recom = new JsonArray();
            for (JsonElement e : b.table("goods")) {
                JsonObject goods = e.getAsJsonObject();
                if (Backend.str(goods, "shopid").equals(Backend.str(in, "shopid")) && goods.get("isRecom").getAsInt() == 1) {
                    recom.add(goods);
                }
            }
            return StartRoutes.paged(recom, in, "sktGoodsListRecom", "sktGoodsListRecomtotal");
        });
        b.route("/api/sktshops/getSktShopsByNearby", in -> {
            double lat = in.get("lat").getAsDouble();
            double lng = in.get("lng").getAsDouble();
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject shop : shops(b)) {
                double distance = distance(lat, lng, shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble());
                if (distance <= NEARBY) {
                    JsonObject row = new JsonObject();
                    row.add("shopid", shop.get("shopid"));
                    row.add("logo", shop.get("logo"));
                    row.add("shopname", shop.get("shopname"));
                    row.add("score", shop.get("score"));
                    row.addProperty("distance", String.format(Locale.ROOT, "%.1f", distance));
                    near.add(row);
                }
            }
            Collections.sort(near, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject x, JsonObject y) {
                    return Double.compare(x.get("distance").getAsDouble(), y.get("distance").getAsDouble());
                }
            });
            return Collections.singletonMap("list", near);
        });
        // The shops of one industry in the located province, city and district, as the map's markers.
        b.route("/api/sktshops/countryCityShop", in -> {
            JsonArray list = new JsonArray();
            for (JsonObject shop : shops(b)) {
                if (Backend.str(shop, "province").equals(Backend.str(in, "province"))
                        && Backend.str(shop, "city").equals(Backend.str(in, "city"))
                        && Backend.str(shop, "county").equals(Backend.str(in, "country"))
                        && Backend.str(shop, "industry").equals(Backend.str(in, "industry"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("shopId", Backend.str(shop, "shopid"));
                    row.addProperty("shopName", Backend.str(shop, "shopname"));
                    row.addProperty("companyName", Backend.str(shop, "companyname"));
                    row.addProperty("shengName", Backend.str(shop, "province"));
                    row.addProperty("shiName", Backend.str(shop, "city"));
                    row.addProperty("quName", Backend.str(shop, "county"));
                    row.addProperty("address", Backend.str(shop, "address"));
                    row.addProperty("telephone", Backend.str(shop, "telephone"));
                    row.addProperty("startTime", Backend.str(shop, "starttime"));
                    row.addProperty("endTime", Backend.str(shop, "endtime"));
                    row.addProperty("lat", Backend.str(shop, "lat"));
                    row.addProperty("lng", Backend.str(shop, "lng"));
                    list.add(row);
                }
            }
            return list;
        });
        b.route("/api/sktshops/getSktShopById", in -> {
            JsonObject shop = b.find("shops", "shopid", Backend.str(in, "shopid"));
            if (shop == null) {
                return Backend.answer(1, "店铺不存在");
            }
            return Collections.singletonMap("sktShops", shop);
        });
        b.route("/api/sktshopcats/list", in -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("shopCats")) {
                if (Backend.str(e.getAsJsonObject(), "shopid").equals(Backend.str(in, "shopid"))) {
                    list.add(e);
                }
            }
            return Collections.singletonMap("list", list);
        });
        b.route("/api/sktgoods/list", in -> {
            JsonArray goods = new JsonArray();
            for (JsonElement e : b.table("goods")) {
                JsonObject row = e.getAsJsonObject();
                if (Backend.str(row, "shopid").equals(Backend.str(in, "shopid"))
                        && Backend.str(row, "shopcatid").equals(Backend.str(in, "shopcatid"))) {
                    goods.add(row);
                }
            }
            return StartRoutes.paged(goods, in, "list");
        });

        // The chosen cart lines of one shop become an unpaid order; the goods leave the stock and the cart.
        b.route("/api/sktgoods/placeAnOrder", in -> {
            String userid = Backend.str(in, "usersid");
            String shopid = Backend.str(in, "shopid");
            JsonObject shop = b.find("shops", "shopid", shopid);
            List<String> cartids = new ArrayList<>();
            for (String id : Backend.str(in, "cartid").replaceAll("[\\[\\]\" ]", "").split(",")) {
                if (!id.isEmpty()) {
                    cartids.add(id);
                }
            }
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : b.table("carts")) {
                JsonObject cart = e.getAsJsonObject();
                if (cartids.contains(Backend.str(cart, "cartid")) && Backend.str(cart, "userid").equals(userid)
                        && Backend.str(cart, "shopid").equals(shopid)) {
                    lines.add(cart);
                }
            }
            if (shop == null || lines.isEmpty()) {
                return Backend.answer(1, "购物车中没有商品");
            }
            for (JsonObject cart : lines) {
                JsonObject spec = MallRoutes.spec(b, Backend.str(cart, "goodsid"), Backend.str(cart, "goodsspecid"));
                if (spec == null || spec.get("stock").getAsInt() < cart.get("cartnum").getAsInt()) {
                    return Backend.answer(1, "库存不足");
                }
            }
            int id = Backend.nextId(b.table("circleOrders"), "orderid");
            Date now = new Date();
            JsonArray orderGoods = new JsonArray();
            double goodsmoney = 0;
            int count = 0;
            for (JsonObject cart : lines) {
                int num = cart.get("cartnum").getAsInt();
                JsonObject goods = b.find("goods", "goodsid", Backend.str(cart, "goodsid"));
                MallRoutes.takeStock(b, goods, MallRoutes.spec(b, Backend.str(cart, "goodsid"), Backend.str(cart, "goodsspecid")), num);
                JsonObject line = new JsonObject();
                line.addProperty("goodsid", Backend.str(cart, "goodsid"));
                line.addProperty("goodsspecid", Backend.str(cart, "goodsspecid"));
                line.addProperty("goodsname", Backend.str(goods, "goodsname"));
                line.addProperty("goodsimg", Backend.str(goods, "goodsimg"));
                line.addProperty("goodsspecnames", Backend.str(cart, "goodsspecname"));
                line.addProperty("goodsprice", cart.get("shopprice").getAsDouble());
                line.addProperty("goodsnum", num);
                orderGoods.add(line);
                goodsmoney += num * cart.get("shopprice").getAsDouble();
                count += num;
                b.table("carts").remove(cart);
            }
            double delivermoney = shop.get("freight").getAsDouble();
            JsonObject order = new JsonObject();
            order.addProperty("orderid", String.valueOf(id));
            order.addProperty("orderno", "SQ" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(now) + id);
            order.addProperty("userid", userid);
            order.addProperty("shopid", shopid);
            order.addProperty("shopname", Backend.str(shop, "shopname"));
            order.addProperty("telePhone", Backend.str(shop, "telephone").isEmpty() ? Backend.str(shop, "mobile") : Backend.str(shop, "telephone"));
            order.addProperty("username", Backend.str(in, "username"));
            order.addProperty("userphone", Backend.str(in, "userphone"));
            order.addProperty("useraddress", Backend.str(in, "useraddress"));
            order.addProperty("goodsmoney", WalletRoutes.money(goodsmoney));
            order.addProperty("delivermoney", WalletRoutes.money(delivermoney));
            order.addProperty("totalmoney", WalletRoutes.money(goodsmoney + delivermoney));
            order.addProperty("realmoney", "0");
            order.addProperty("goodsnumbersum", count);
            order.addProperty("paytype", -1);
            order.addProperty("shoporderstatus", 1);
            order.addProperty("createTime", MallRoutes.time(now));
            order.addProperty("autotaketime", MallRoutes.time(new Date(now.getTime() + PAY_TIME)));
            order.add("sktOrderGoods", orderGoods);
            b.table("circleOrders").add(order);

            JsonObject sktOrders = new JsonObject();
            for (String field : new String[]{"orderid", "orderno", "shopid", "delivermoney"}) {
                sktOrders.add(field, order.get(field));
            }
            JsonObject data = new JsonObject();
            data.addProperty("shopid", shopid);
            data.add("sktOrders", sktOrders);
            return data;
        });

        // Paying a circle order; other orders go on to the route registered before this one.
        final Backend.Route previousPayment = b.routes.get("/api/orderpay/payment");
        b.route("/api/orderpay/payment", in -> {
            JsonObject order = b.find("circleOrders", "orderno", Backend.str(in, "orderNo"));
            if (order == null) {
                return previousPayment != null ? previousPayment.answer(in) : Backend.answer(1, "订单不存在");
            }
            if (!Backend.str(order, "userid").equals(Backend.str(in, "userId")) || order.get("shoporderstatus").getAsInt() != 1) {
                return Backend.answer(1, "订单不能支付");
            }
            String payType = Backend.str(in, "payType");
            if ("1".equals(payType)) {
                return WalletRoutes.alipay(Backend.str(order, "orderno"), order.get("totalmoney").getAsDouble(), Backend.str(order, "shopname"));
            }
            if ("2".equals(payType)) {
                // WeChat pays in its app; the order stays unpaid until submitAndPay.
                return Backend.answer(0, "请在微信中完成支付");
            }
            if (!"3".equals(payType) && !"4".equals(payType)) {
                return Backend.answer(1, "不支持的支付方式");
            }
            JsonObject user = b.find("users", "uid", Backend.str(order, "userid"));
            JsonObject refused = WalletRoutes.take(b, user, "3".equals(payType) ? WalletRoutes.WALLET : WalletRoutes.BALANCE,
                    order.get("totalmoney").getAsDouble(), Backend.str(order, "orderno"), "商圈订单支付");
            if (refused != null) {
                return refused;
            }
            paid(order, Integer.parseInt(payType));
            return Backend.answer(0, "支付成功");
        });
        // After a payment the app confirms the order; an Alipay or WeChat order is paid by this.
        final Backend.Route previousSubmit = b.routes.get("/api/sktgoods/submitAndPay");
        b.route("/api/sktgoods/submitAndPay", in -> {
            JsonObject order = b.find("circleOrders", "orderno", Backend.str(in, "orderno"));
            if (order == null) {
                return previousSubmit != null ? previousSubmit.answer(in) : Backend.answer(1, "订单不存在");
            }
            int status = order.get("shoporderstatus").getAsInt();
            if (!Backend.str(order, "userid").equals(Backend.str(in, "userid")) || status == 7) {
                return Backend.answer(1, "订单不能提交");
            }
            if (status == 1) {
                int paytype = in.get("paytype").getAsInt();
                if (paytype != 1 && paytype != 2) {
                    return Backend.answer(1, "订单未支付");
                }
                paid(order, paytype);
            }
            return Backend.answer(0, "提交成功");
        });
        // Gives the money of a paid circle order back (when its confirmation failed) and closes it.
        final Backend.Route previousRefund = b.routes.get("/api/sktgoods/sktOrderRefund");
        b.route("/api/sktgoods/sktOrderRefund", in -> {
            JsonObject order = b.find("circleOrders", "orderno", Backend.str(in, "orderno"));
            if (order == null) {
                return previousRefund != null ? previousRefund.answer(in) : Backend.answer(1, "订单不存在");
            }
            int paytype = order.get("paytype").getAsInt();
            if (!Backend.str(order, "userid").equals(Backend.str(in, "userid")) || order.get("shoporderstatus").getAsInt() != 2) {
                return Backend.answer(1, "订单不能退款");
            }
            if (paytype == 3 || paytype == 4) {
                JsonObject user = b.find("users", "uid", Backend.str(order, "userid"));
                WalletRoutes.move(b, user, paytype == 3 ? WalletRoutes.WALLET : WalletRoutes.BALANCE,
                        order.get("totalmoney").getAsDouble(), Backend.str(order, "orderno"), "商圈订单退款");
            }
            close(b, order, 0);
            return Backend.answer(0, "退款成功");
        });

        b.route("/api/sktuserorders/list", in -> {
            int tab = Backend.str(in, "shoporderstatus").isEmpty() ? 0 : Integer.parseInt(Backend.str(in, "shoporderstatus"));
            JsonArray list = new JsonArray();
            JsonArray orders = b.table("circleOrders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                int status = order.get("shoporderstatus").getAsInt();
                if (Backend.str(order, "userid").equals(Backend.str(in, "userid"))
                        && (tab == 0 || tab == status && tab <= 2 || tab == 3 && (status == 3 || status == 4)
                        || tab == 4 && (status == 5 || status == 6))) {
                    list.add(order);
                }
            }
            // Sq_OrderActivity asks for page 0, meaning the first.
            JsonObject page = new JsonObject();
            page.addProperty("pageSize", Backend.str(in, "pageSize"));
            page.addProperty("pageNum", String.valueOf(Math.max(1, Integer.parseInt(Backend.str(in, "pageNum")))));
            return StartRoutes.paged(list, page, "list");
        });
        b.route("/api/sktuserorders/orderDetails", in -> {
            JsonObject order = b.find("circleOrders", "orderid", Backend.str(in, "orderid"));
            if (order == null) {
                return Backend.answer(1, "订单不存在");
            }
            JsonObject extension = new JsonObject();
            extension.add("autotaketime", order.get("autotaketime"));
            JsonArray extensions = new JsonArray();
            extensions.add(extension);
            JsonObject data = new JsonObject();
            data.add("list", order);
            data.add("sktOrdersExtensionList", extensions);
            return data;
        });
        // The user confirms that the shop has served the order.
        b.route("/api/sktuserorders/editOrder", in -> {
            JsonObject order = b.find("circleOrders", "orderid", Backend.str(in, "orderid"));
            if (order == null || !Backend.str(order, "userid").equals(Backend.str(in, "userid"))
                    || order.get("shoporderstatus").getAsInt() != 3 && order.get("shoporderstatus").getAsInt() != 4) {
                return Backend.answer(1, "订单不能确认");
            }
            order.addProperty("shoporderstatus", 5);
            order.addProperty("receivetime", MallRoutes.time(new Date()));
            order.addProperty("autotaketime", "");
            return Backend.answer(0, "订单已完成");
        });
        // Cancels an unpaid order for the reason chosen (1-4); its goods go back into stock.
        b.route("/api/sktuserorders/deleteOrder", in -> {
            JsonObject order = b.find("circleOrders", "orderid", Backend.str(in, "orderid"));
            if (order == null || !Backend.str(order, "orderno").equals(Backend.str(in, "orderno"))
                    || order.get("shoporderstatus").getAsInt() != 1) {
                return Backend.answer(1, "订单不能取消");
            }
            close(b, order, Integer.parseInt(Backend.str(in, "cancelreason")));
            return Backend.answer(0, "订单已取消");
        });
        // The user's evaluation of a done order: one review per goods line, shown in the goods' reviews.
        b.route("/api/sktuserorders/editDelivery", in -> {
            JsonObject order = b.find("circleOrders", "orderid", Backend.str(in, "orderid"));
            if (order == null || !Backend.str(order, "userid").equals(Backend.str(in, "userid"))
                    || order.get("shoporderstatus").getAsInt() != 5) {
                return Backend.answer(1, "订单不能评价");
            }
            JsonObject user = b.find("users", "uid", Backend.str(order, "userid"));
            String now = MallRoutes.time(new Date());
            for (JsonElement e : order.getAsJsonArray("sktOrderGoods")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject appraise = new JsonObject();
                appraise.addProperty("goodsid", Backend.str(line, "goodsid"));
                appraise.addProperty("userid", Backend.str(order, "userid"));
                appraise.addProperty("orderno", Backend.str(order, "orderno"));
                appraise.addProperty("userImg", Backend.str(user, "img"));
                appraise.addProperty("userName", Backend.str(user, "nickname"));
                appraise.addProperty("createtime", now);
                appraise.addProperty("goodsscore", Integer.parseInt(Backend.str(in, "goodsscore")));
                appraise.addProperty("content", Backend.str(in, "content"));
                appraise.addProperty("goodsspecName", Backend.str(line, "goodsspecnames"));
                appraise.addProperty("images", "");
                b.table("appraises").add(appraise);
            }
            order.addProperty("shoporderstatus", 6);
            return Backend.answer(0, "评价成功");
        });
        b.route("/api/sktuserorders/selectDeliverys", in -> {
            JsonObject appraise = b.find("appraises", "orderno", Backend.str(in, "orderno"));
            if (appraise == null) {
                return Backend.answer(1, "订单还没有评价");
            }
            return Collections.singletonMap("sktGoodsAppraises", appraise);
        });
    }

    /** The circle's shops: every shop but the self-run mall, which has no place. */
    private static List<JsonObject> shops(Backend b) {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement e : b.table("shops")) {
            if (e.getAsJsonObject().has("lat")) {
                shops.add(e.getAsJsonObject());
            }
        }
        return shops;
    }

    private static void paid(JsonObject order, int paytype) {
        Date now = new Date();
        order.addProperty("shoporderstatus", 2);
        order.addProperty("paytype", paytype);
        order.addProperty("realmoney", Backend.str(order, "totalmoney"));
        order.addProperty("paymenttime", MallRoutes.time(now));
        order.addProperty("autotaketime", MallRoutes.time(new Date(now.getTime() + CONFIRM_TIME)));
    }

    /** Closes an order (cancelled with a reason, or 0 when refunded) and puts its goods back into stock. */
    private static void close(Backend b, JsonObject order, int reason) {
        for (JsonElement e : order.getAsJsonArray("sktOrderGoods")) {
            JsonObject line = e.getAsJsonObject();
            MallRoutes.putBack(b, Backend.str(line, "goodsid"), Backend.str(line, "goodsspecid"), line.get("goodsnum").getAsInt());
        }
        order.addProperty("shoporderstatus", 7);
        order.addProperty("cancelreason", reason);
        order.addProperty("closedTime", MallRoutes.time(new Date()));
        order.addProperty("autotaketime", "");
    }

    /** Metres between two points on the earth. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
