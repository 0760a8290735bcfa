// Part of the backend stand-in: the home tab's paths (feed, news, area, stations, help, assistance, health products, VIP, games).
package com.yl.wisdom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeRoutes {

    static void add(Backend b) {
        // The self-run mall's distribution goods (table "distributs": goodsid, in the order shown) of a shop,
        // in the mall list's form: one page of them and how many there are in all.
        b.route("/api/sktgoods/autarkySelectDistribut", in -> {
            JsonArray goods = new JsonArray();
            for (JsonElement e : b.table("distributs")) {
                JsonObject row = b.find("goods", "goodsid", Backend.str(e.getAsJsonObject(), "goodsid"));
                if (row != null && Backend.str(row, "shopid").equals(Backend.str(in, "shopid"))) {
                    goods.add(row);
                }
            }
            return StartRoutes.paged(goods, in, "sktGoodsListRecom", "sktGoodsListRecomtotal");
        });
        // A member's info by phone: member level (0 user, 1 yearly, 2 VIP) and real-name state.
        b.route("/api/member/getMemberInfo", b.forUser("phone", "phone", (in, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("phone", Backend.str(user, "phone"));
            data.addProperty("memberType", Backend.str(user, "memberType").isEmpty() ? "0" : Backend.str(user, "memberType"));
            data.addProperty("isRealNameVerified", Backend.str(user, "isRealNameVerified").isEmpty() ? "0" : Backend.str(user, "isRealNameVerified"));
            data.addProperty("reality", Backend.str(user, "trueName"));
            data.addProperty("idNumber", Backend.str(user, "idNumber"));
            return data;
        }));
    }
}
