// Part of the backend stand-in: the auction of old goods (browse, bid, publish, ship, bids).
//
// Tables: "twoSellCats" (hyId, hyName); "twoSellGoods", one row per item (goodsId, userId = seller, goodsCatId,
// goodsCatName, goodsTips, goodsDesc, goodsImg and gallery = comma-joined URLs, createTime, startTime = time
// submitted, goodsAuditTime, goodsAudit = reason refused, goodsStatus 0 under review / 1 passed / -1 refused,
// isSale 1 / 2 taken off shelf by the platform); "twoSellMonies", the auction of each item (id, goodsId,
// ref1 = seller, ref2 = auction number, startMoney, everyMoney, startTime, endTime; once sold buyerId, okPrice;
// litellStatus 7 once shipped); "twoSellOffers" (goodsId, userId, price, createTime, orderNo); "twoSellDelivers"
// (orderNo, goodsId, userId, userName, userPhone, userAddress, deliveryType 1 self / 2 express, express,
// expressNo, deliveryTime, offer). The platform's audit is not a path of the app: it sets goodsStatus.
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class AuctionRoutes {

    static void add(Backend b) {
        b.route("/api/twosellgoods/twoSellCatsList", in -> Collections.singletonMap("twoSellCatsList", b.table("twoSellCats")));

        // The items in auction of a category, for everyone to browse.
        b.route("/api/twosellgoods/shouyetwoSellMoneyList", in -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.table("twoSellMonies")) {
                JsonObject money = e.getAsJsonObject();
                JsonObject goods = goods(b, money);
                if (status(b, money) == 3 && Backend.str(goods, "goodsCatId").equals(Backend.str(in, "catid"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("endTime", Backend.str(money, "endTime"));
                    row.add("twoSellGoods", goods);
                    JsonObject seller = b.find("users", "uid", Backend.str(goods, "userId"));
                    row.addProperty("userimg", Backend.str(seller, "img"));
                    row.addProperty("nickname", Backend.str(seller, "nickname"));
                    row.addProperty("maxPrice", price(b, money));
                    rows.add(row);
                }
            }
            return StartRoutes.paged(rows, in, "twoSellMonies");
        });

        // A seller's items in one state: 1 under review, 2 passed (auction not set), 3 in auction, 4 ended, 5 refused or off shelf.
        b.route("/api/twosellgoods/twoSellMoneyList", in -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.table("twoSellMonies")) {
                JsonObject money = e.getAsJsonObject();
                int status = status(b, money);
                if (Backend.str(money, "ref1").equals(Backend.str(in, "ref1")) && String.valueOf(status).equals(Backend.str(in, "monStatus"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Backend.str(money, "id"));
                    row.addProperty("goodsId", Backend.str(money, "goodsId"));
                    row.addProperty("ref2", Backend.str(money, "ref2"));
                    row.addProperty("monStatus", String.valueOf(status));
                    row.addProperty("endTime", Backend.str(money, "endTime"));
                    row.add("twoSellGoods", goods(b, money));
                    row.addProperty("maxPrice", price(b, money));
                    row.addProperty("maxNum", offers(b, money).size());
                    if (status == 4) {
                        row.addProperty("litellStatus", litellStatus(b, money));
                        JsonObject buyer = b.find("users", "uid", Backend.str(money, "buyerId"));
                        if (buyer != null) {
                            row.addProperty("userimg", Backend.str(buyer, "img"));
                            row.addProperty("nickname", Backend.str(buyer, "nickname"));
                            row.addProperty("okPrice", number(money, "okPrice"));
                        }
                    }
                    rows.add(row);
                }
            }
            return StartRoutes.paged(rows, in, "twoSellMonies");
        });

        b.route("/api/twosellgoods/submitTwoSellGoods", in -> {
            String refused = refused(b, in);
            if (refused != null) {
                return Backend.answer(1, refused);
            }
            String now = PensionRoutes.now();
            JsonObject goods = new JsonObject();
            goods.addProperty("goodsId", "g" + (b.table("twoSellGoods").size() + 1));
            goods.addProperty("userId", Backend.str(in, "userId"));
            goods.addProperty("createTime", now);
            goods.addProperty("startTime", now);
            goods.addProperty("goodsAuditTime", now);
            goods.addProperty("goodsAudit", "");
            goods.addProperty("goodsStatus", 0);
            goods.addProperty("isSale", 1);
            fill(b, goods, in);
            b.table("twoSellGoods").add(goods);
            JsonObject money = new JsonObject();
            money.addProperty("id", "m" + (b.table("twoSellMonies").size() + 1));
            money.addProperty("goodsId", Backend.str(goods, "goodsId"));
            money.addProperty("ref1", Backend.str(in, "userId"));
            money.addProperty("ref2", "PM" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + b.table("twoSellMonies").size());
            b.table("twoSellMonies").add(money);
            return Backend.answer(0, "提交成功，等待审核");
        });

        // An item as its seller wrote it, to show it again.
        b.route("/api/twosellgoods/showTwoSellGoods", in -> {
            JsonObject money = b.find("twoSellMonies", "id", Backend.str(in, "id"));
            if (money == null) {
                return Backend.answer(1, "藏品不存在");
            }
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", Backend.str(money, "goodsId"));
            item.add("twoSellGoods", goods(b, money));
            return Collections.singletonMap("twoSellMoney1", item);
        });

        // The seller sets the auction of a passed item: prices and times (at least an hour).
        b.route("/api/twosellgoods/infoTwoSellGoods", in -> {
            JsonObject money = b.find("twoSellMonies", "id", Backend.str(in, "id"));
            if (money == null || !Backend.str(money, "goodsId").equals(Backend.str(in, "goodsId"))) {
                return Backend.answer(1, "藏品不存在");
            }
            if (status(b, money) != 2) {
                return Backend.answer(1, "藏品不在待拍卖状态");
            }
            double startMoney = number(in, "startMoney");
            double everyMoney = number(in, "everyMoney");
            if (startMoney <= 0 || everyMoney <= 0) {
                return Backend.answer(1, "请填写起拍价和每次加价");
            }
            long start = time(Backend.str(in, "startTime"));
            long end = time(Backend.str(in, "endTime"));
            if (start < 0 || end < 0 || end - start < 60 * 60 * 1000L) {
                return Backend.answer(1, "结束时间与开始时间至少间隔一小时");
            }
            money.addProperty("startMoney", startMoney);
            money.addProperty("everyMoney", everyMoney);
            money.addProperty("startTime", Backend.str(in, "startTime"));
            money.addProperty("endTime", Backend.str(in, "endTime"));
            return Backend.answer(0, "拍卖发起成功");
        });

        // A refused or taken-off item, changed and sent to the audit again.
        b.route("/api/twosellgoods/AuditnoTwoSellGoods", in -> {
            JsonObject goods = b.find("twoSellGoods", "goodsId", Backend.str(in, "goodsId"));
            if (goods == null || !Backend.str(goods, "userId").equals(Backend.str(in, "userId"))) {
                return Backend.answer(1, "藏品不存在");
            }
            if (goods.get("goodsStatus").getAsInt() != -1 && goods.get("isSale").getAsInt() != 2) {
                return Backend.answer(1, "藏品不需要重新提交");
            }
            String refused = refused(b, in);
            if (refused != null) {
                return Backend.answer(1, refused);
            }
            fill(b, goods, in);
            goods.addProperty("goodsStatus", 0);
            goods.addProperty("isSale", 1);
            goods.addProperty("goodsAudit", "");
            goods.addProperty("goodsAuditTime", PensionRoutes.now());
            JsonObject money = b.find("twoSellMonies", "goodsId", Backend.str(goods, "goodsId"));
            for (String field : new String[]{"startMoney", "everyMoney", "startTime", "endTime"}) {
                money.remove(field);
            }
            return Backend.answer(0, "已重新提交审核");
        });

        b.route("/api/twosellgoodsDetils/selectGoodsDetils", in -> {
            JsonObject money = b.find("twoSellMonies", "goodsId", Backend.str(in, "goodsId"));
            if (money == null) {
                return Backend.answer(1, "藏品不存在");
            }
            JsonObject goods = goods(b, money);
            JsonObject moneyList = new JsonObject();
            moneyList.addProperty("startMoney", number(money, "startMoney"));
            moneyList.addProperty("everyMoney", number(money, "everyMoney"));
            moneyList.addProperty("endTime", Backend.str(money, "endTime"));
            moneyList.addProperty("ref2", Backend.str(money, "ref2"));
            JsonObject seller = b.find("users", "uid", Backend.str(goods, "userId"));
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("userId", Backend.str(seller, "uid"));
            userInfo.addProperty("account", Backend.str(seller, "nickname"));
            userInfo.addProperty("img", Backend.str(seller, "img"));
            userInfo.addProperty("phone", Backend.str(seller, "phone"));
            userInfo.addProperty("realName", "1".equals(Backend.str(seller, "isRealNameVerified")) ? 1 : 0);
            int count = 0;
            for (JsonElement e : b.table("twoSellGoods")) {
                if (Backend.str(e.getAsJsonObject(), "userId").equals(Backend.str(seller, "uid"))) {
                    count++;
                }
            }
            userInfo.addProperty("count", count);
            JsonObject data = new JsonObject();
            data.add("moneyList", moneyList);
            data.add("goodsList", goods);
            data.add("offerList", offerList(b, money));
            data.add("userInfo", userInfo);
            return data;
        });

        b.route("/api/twosellgoodsDetils/selectOfferDetils", in -> {
            JsonObject money = b.find("twoSellMonies", "goodsId", Backend.str(in, "goodsId"));
            if (money == null) {
                return Backend.answer(1, "藏品不存在");
            }
            return Collections.singletonMap("offerList", offerList(b, money));
        });

        // A bid: the price is frozen in the bidder's balance, and the bid it outdoes is unfrozen.
        b.route("/api/twosellgoodsDetils/confirmOffer", in -> {
            JsonObject money = b.find("twoSellMonies", "goodsId", Backend.str(in, "goodsId"));
            if (money == null || !Backend.str(money, "ref2").equals(Backend.str(in, "orderNo"))) {
                return Backend.answer(1, "藏品不存在");
            }
            JsonObject user = b.find("users", "uid", Backend.str(in, "userId"));
            if (user == null) {
                return Backend.answer(1, "请先登录");
            }
            if (status(b, money) != 3 || time(Backend.str(money, "startTime")) > System.currentTimeMillis()) {
                return Backend.answer(1, "藏品不在拍卖中");
            }
            if (Backend.str(money, "ref1").equals(Backend.str(user, "uid"))) {
                return Backend.answer(1, "发布者自己不能出价");
            }
            List<JsonObject> offers = offers(b, money);
            JsonObject top = offers.isEmpty() ? null : offers.get(0);
            if (top != null && Backend.str(top, "userId").equals(Backend.str(user, "uid"))) {
                return Backend.answer(1, "您已为最高出价者");
            }
            double price = number(in, "price");
            double least = price(b, money) + number(money, "everyMoney");
            if (price < least) {
                return Backend.answer(1, "出价不能低于￥" + new DecimalFormat("0.##").format(least));
            }
            double balance = number(user, "balance");
            if (balance < price) {
                return Backend.answer(1, "余额不足");
            }
            user.addProperty("balance", balance - price);
            record(b, user, -price, money, "拍卖出价冻结");
            if (top != null) {
                JsonObject outbid = b.find("users", "uid", Backend.str(top, "userId"));
                outbid.addProperty("balance", number(outbid, "balance") + number(top, "price"));
                record(b, outbid, number(top, "price"), money, "拍卖出局解冻");
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("goodsId", Backend.str(money, "goodsId"));
            offer.addProperty("userId", Backend.str(user, "uid"));
            offer.addProperty("price", price);
            offer.addProperty("createTime", PensionRoutes.now());
            offer.addProperty("orderNo", Backend.str(money, "ref2"));
            b.table("twoSellOffers").add(offer);
            return Backend.answer(0, "出价成功");
        });

        // A sold item with its buyer, for the seller to ship.
        b.route("/api/twosellgoodsDetils/auctionFinsh", in -> {
            JsonObject money = sold(b, in);
            if (money == null) {
                return Backend.answer(1, "拍卖未成交");
            }
            JsonObject buyer = b.find("users", "uid", Backend.str(money, "buyerId"));
            JsonObject user = new JsonObject();
            user.addProperty("id", Backend.str(buyer, "uid"));
            user.addProperty("account", Backend.str(buyer, "nickname"));
            user.addProperty("img", Backend.str(buyer, "img"));
            JsonObject offer = new JsonObject();
            offer.addProperty("ref2", Backend.str(money, "ref2"));
            offer.addProperty("okMoney", number(money, "okPrice"));
            offer.addProperty("endTime", Backend.str(money, "endTime"));
            JsonObject data = new JsonObject();
            data.add("getGoodsUser", user);
            data.add("offerDetil", offer);
            data.add("goodDetil", goods(b, money));
            return data;
        });

        // The seller ships a sold item: by self (1) or by express (2, with company and number).
        b.route("/api/twosellgoodsDetils/deliverGoodDetile", in -> {
            JsonObject money = sold(b, in);
            if (money == null) {
                return Backend.answer(1, "拍卖未成交");
            }
            if (litellStatus(b, money) == 7) {
                return Backend.answer(1, "已发货");
            }
            String type = Backend.str(in, "deliveryType");
            JsonObject express = b.find("expresses", "expressid", Backend.str(in, "express"));
            if (!"1".equals(type) && !"2".equals(type)) {
                return Backend.answer(1, "请选择发货方式");
            }
            if ("2".equals(type) && (express == null || Backend.str(in, "expressNo").isEmpty())) {
                return Backend.answer(1, "请选择快递公司并填写快递单号");
            }
            JsonObject deliver = new JsonObject();
            deliver.addProperty("orderNo", Backend.str(money, "ref2"));
            deliver.addProperty("goodsId", Backend.str(money, "goodsId"));
            deliver.addProperty("userId", Backend.str(money, "buyerId"));
            deliver.addProperty("userName", Backend.str(in, "name"));
            deliver.addProperty("userPhone", Backend.str(in, "phone"));
            deliver.addProperty("userAddress", Backend.str(in, "address"));
            deliver.addProperty("deliveryType", Integer.parseInt(type));
            deliver.addProperty("express", "2".equals(type) ? Backend.str(express, "expressid") : "");
            deliver.addProperty("expressNo", "2".equals(type) ? Backend.str(in, "expressNo") : "");
            deliver.addProperty("deliveryTime", PensionRoutes.now());
            deliver.addProperty("offer", Backend.str(money, "okPrice"));
            b.table("twoSellDelivers").add(deliver);
            money.addProperty("litellStatus", 7);
            return Backend.answer(0, "发货成功");
        });

        // The delivery record of a shipped item.
        b.route("/api/twosellgoodsDetils/deliverGoodDetile2", in -> {
            JsonObject money = sold(b, in);
            JsonObject deliver = money == null ? null : b.find("twoSellDelivers", "orderNo", Backend.str(money, "ref2"));
            if (deliver == null) {
                return Backend.answer(1, "未发货");
            }
            JsonObject buyer = b.find("users", "uid", Backend.str(money, "buyerId"));
            JsonObject user = new JsonObject();
            user.addProperty("account", Backend.str(buyer, "nickname"));
            user.addProperty("img", Backend.str(buyer, "img"));
            JsonObject express = b.find("expresses", "expressid", Backend.str(deliver, "express"));
            JsonObject data = new JsonObject();
            data.add("orderDetils", deliver);
            data.add("goodDetil", goods(b, money));
            data.addProperty("offer", Backend.str(deliver, "offer"));
            data.add("user", user);
            data.addProperty("endTime", Backend.str(money, "endTime"));
            data.addProperty("expressName", express == null ? "" : Backend.str(express, "expressname"));
            data.addProperty("expressNo", Backend.str(deliver, "expressNo"));
            return data;
        });

        // My bids: my highest bid on each item, with the item's top price and whether I won it.
        b.route("/api/twosellgoodsDetils/myOfferList", in -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.table("twoSellMonies")) {
                JsonObject money = e.getAsJsonObject();
                int status = status(b, money);
                for (JsonObject offer : offers(b, money)) {
                    if (Backend.str(offer, "userId").equals(Backend.str(in, "userId"))) {
                        JsonObject goods = goods(b, money).deepCopy();
                        goods.addProperty("isHot", status == 4 ? 2 : 1);
                        JsonObject row = new JsonObject();
                        row.addProperty("goodsId", Backend.str(money, "goodsId"));
                        row.addProperty("price", number(offer, "price"));
                        row.addProperty("highMoney", price(b, money));
                        row.addProperty("susseful", status == 4 && Backend.str(money, "buyerId").equals(Backend.str(in, "userId")) ? 1 : 0);
                        row.add("twoSellGoods", goods);
                        rows.add(row);
                        break;
                    }
                }
            }
            return StartRoutes.paged(rows, in, "offerList");
        });

        // My purchases: the items I won, with whether they were shipped.
        b.route("/api/twosellgoodsDetils/myGoodsList", in -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.table("twoSellMonies")) {
                JsonObject money = e.getAsJsonObject();
                if (status(b, money) == 4 && Backend.str(money, "buyerId").equals(Backend.str(in, "userId"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("goodsId", Backend.str(money, "goodsId"));
                    row.addProperty("ref2", Backend.str(money, "ref2"));
                    row.addProperty("okMoney", number(money, "okPrice"));
                    row.addProperty("endTime", Backend.str(money, "endTime"));
                    row.addProperty("litellStatus", litellStatus(b, money));
                    row.add("twoSellGoods", goods(b, money));
                    rows.add(row);
                }
            }
            return StartRoutes.paged(rows, in, "goodDetils");
        });
    }

    /**
     * The state of an auction now: 1 under review, 2 passed with no auction set, 3 in auction (until its end),
     * 5 refused or off shelf, 4 ended. An auction that has ended with bids is sold to the top bidder, at his
     * frozen price.
     */
    static int status(Backend b, JsonObject money) {
        JsonObject goods = goods(b, money);
        if (goods.get("goodsStatus").getAsInt() == -1 || goods.get("isSale").getAsInt() == 2) {
            return 5;
        }
        if (goods.get("goodsStatus").getAsInt() == 0) {
            return 1;
        }
        if (Backend.str(money, "endTime").isEmpty()) {
            return 2;
        }
        if (time(Backend.str(money, "endTime")) > System.currentTimeMillis()) {
            return 3;
        }
        List<JsonObject> offers = offers(b, money);
        if (!money.has("buyerId") && !offers.isEmpty()) {
            money.addProperty("buyerId", Backend.str(offers.get(0), "userId"));
            money.addProperty("okPrice", number(offers.get(0), "price"));
        }
        return 4;
    }

    /** Of an ended auction: 8 no bids, 6 sold and not shipped, 7 shipped. */
    static int litellStatus(Backend b, JsonObject money) {
        if (!money.has("buyerId")) {
            return 8;
        }
        return money.has("litellStatus") ? money.get("litellStatus").getAsInt() : 6;
    }

    /** The ended auction with a buyer that the request names by goodsId and orderNo, or null. */
    static JsonObject sold(Backend b, JsonObject in) {
        JsonObject money = b.find("twoSellMonies", "goodsId", Backend.str(in, "goodsId"));
        if (money == null || !Backend.str(money, "ref2").equals(Backend.str(in, "orderNo"))
                || status(b, money) != 4 || !money.has("buyerId")) {
            return null;
        }
        return money;
    }

    static JsonObject goods(Backend b, JsonObject money) {
        return b.find("twoSellGoods", "goodsId", Backend.str(money, "goodsId"));
    }

    /** The bids on an item, highest first. */
    static List<JsonObject> offers(Backend b, JsonObject money) {
        List<JsonObject> offers = new ArrayList<>();
        for (JsonElement e : b.table("twoSellOffers")) {
            if (Backend.str(e.getAsJsonObject(), "goodsId").equals(Backend.str(money, "goodsId"))) {
                offers.add(e.getAsJsonObject());
            }
        }
        offers.sort((x, y) -> Double.compare(number(y, "price"), number(x, "price")));
        return offers;
    }

    /** The bids in the form the detail screen lists them: bidder's name and picture, price, time. */
    static JsonArray offerList(Backend b, JsonObject money) {
        JsonArray rows = new JsonArray();
        for (JsonObject offer : offers(b, money)) {
            JsonObject bidder = b.find("users", "uid", Backend.str(offer, "userId"));
            JsonObject row = new JsonObject();
            row.addProperty("userId", Backend.str(offer, "userId"));
            row.addProperty("account", Backend.str(bidder, "nickname"));
            row.addProperty("img", Backend.str(bidder, "img"));
            row.addProperty("price", number(offer, "price"));
            row.addProperty("createTime", Backend.str(offer, "createTime"));
            rows.add(row);
        }
        return rows;
    }

    /** The price an item stands at: its top bid, or its starting price when nobody has bid. */
    static double price(Backend b, JsonObject money) {
        List<JsonObject> offers = offers(b, money);
        return offers.isEmpty() ? number(money, "startMoney") : number(offers.get(0), "price");
    }

    /** Why an item as submitted can't be taken, or null. */
    static String refused(Backend b, JsonObject in) {
        if (b.find("users", "uid", Backend.str(in, "userId")) == null) {
            return "请先登录";
        }
        if (Backend.str(in, "goodsImg").isEmpty()) {
            return "请先添加主图";
        }
        if (Backend.str(in, "goodsTips").isEmpty() || Backend.str(in, "goodsDesc").isEmpty()) {
            return "请填写藏品标题和描述";
        }
        if (b.find("twoSellCats", "hyId", Backend.str(in, "goodsCatId")) == null) {
            return "请先选择分类";
        }
        return null;
    }

    static void fill(Backend b, JsonObject goods, JsonObject in) {
        goods.addProperty("goodsCatId", Backend.str(in, "goodsCatId"));
        goods.addProperty("goodsCatName", Backend.str(b.find("twoSellCats", "hyId", Backend.str(in, "goodsCatId")), "hyName"));
        goods.addProperty("goodsTips", Backend.str(in, "goodsTips"));
        goods.addProperty("goodsDesc", Backend.str(in, "goodsDesc"));
        goods.addProperty("goodsImg", Backend.str(in, "goodsImg"));
        goods.addProperty("gallery", Backend.str(in, "gallery"));
    }

    static void record(Backend b, JsonObject user, double money, JsonObject auction, String remark) {
        JsonObject record = new JsonObject();
        record.addProperty("userid", Backend.str(user, "uid"));
        record.addProperty("bType", WalletRoutes.BALANCE);
        record.addProperty("money", money);
        record.addProperty("orderno", Backend.str(auction, "ref2"));
        record.addProperty("remark", remark);
        record.addProperty("createTime", PensionRoutes.now());
        b.table("ybalances").add(record);
    }

    static double number(JsonObject row, String key) {
        String value = Backend.str(row, key);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** A "yyyy-MM-dd HH:mm:ss" time in milliseconds, or -1. */
    static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
