// Part of the backend stand-in: the paths that the start and the five tabs call on opening.
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

class StartRoutes {

    static void add(Backend b) {
        b.route("/api/sktarticles/getSktArticlesBYArticleKey", in -> {
            JsonObject article = b.find("articles", "articleKey", Backend.str(in, "articleKey"));
            if (article == null) {
                return Backend.answer(1, "no such article");
            }
            return Collections.singletonMap("sktArticles", article);
        });
        b.route("/api/redpackage/getUserRedPackageState", in -> {
            JsonObject user = b.find("users", "uid", Backend.str(in, "uid"));
            if (user == null) {
                return Backend.answer(1, "no such user");
            }
            return Collections.singletonMap("isGetRed", Backend.str(user, "isGetRed"));
        });
        b.route("/api/banner/list", in -> b.table("banners"));
        b.route("/api/news/list", in -> Collections.singletonMap("list", page(b.table("news"), in)));
        b.route("/api/sktgoods/autarkySktGoodsList", in -> {
            JsonArray recom = new JsonArray();
            JsonArray best = new JsonArray();
            for (JsonElement e : b.table("goods")) {
                JsonObject goods = e.getAsJsonObject();
                if (Backend.str(goods, "shopid").equals(Backend.str(in, "shopid"))) {
                    if (goods.get("isRecom").getAsInt() == 1) {
                        recom.add(goods);
                    }
                    if (goods.get("isBest").getAsInt() == 1) {
                        best.add(goods);
                    }
                }
            }
            JsonObject data = paged(recom, in, "sktGoodsListRecom", "sktGoodsListRecomtotal");
            data.add("sktGoodsListBest", best);
            return data;
        });
        b.route("/api/ylsiteinfo/citySite", in -> {
            JsonArray sites = new JsonArray();
            for (JsonElement e : b.table("sites")) {
                JsonObject site = e.getAsJsonObject();
                if (Backend.str(site, "city").equals(Backend.str(in, "city"))) {
                    sites.add(site);
                }
            }
            return sites;
        });
        b.route("/api/yluserrescue/getRescue", in -> {
            b.table("rescues").add(in);
            return Backend.answer(0, "help is on its way");
        });
        b.route("/api/sktcarts/selectCartMoney", in -> {
            int size = 0;
            double money = 0;
            for (JsonElement e : b.table("carts")) {
                JsonObject cart = e.getAsJsonObject();
                if (Backend.str(cart, "userid").equals(Backend.str(in, "userid"))
                        && Backend.str(cart, "shopid").equals(Backend.str(in, "shopid"))) {
                    size++;
                    money += cart.get("cartnum").getAsInt() * cart.get("shopprice").getAsDouble();
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("sktCartsSize", size);
            data.addProperty("goodsMoney", money);
            return data;
        });
    }

    /** The rows of page pageNum (from 1) of pageSize rows; all rows when no page is asked for. */
    static JsonArray page(JsonArray rows, JsonObject in) {
        if (Backend.str(in, "pageNum").isEmpty() || Backend.str(in, "pageSize").isEmpty()) {
            return rows;
        }
        int size = Integer.parseInt(Backend.str(in, "pageSize"));
        int from = (Integer.parseInt(Backend.str(in, "pageNum")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** The answer of a list path: one page of the rows under the name, and how many rows there are in all. */
    static JsonObject paged(JsonArray rows, JsonObject in, String name) {
        return paged(rows, in, name, "total");
    }

    static JsonObject paged(JsonArray rows, JsonObject in, String name, String totalName) {
        JsonObject data = new JsonObject();
        data.add(name, page(rows, in));
        data.addProperty(totalName, rows.size());
        return data;
    }
}
