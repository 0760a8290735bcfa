/*
 * Holds base server addresses and relative API paths as public static strings. Callers build a
 * full request address by joining a base and a path, as the upload call does with `api`.
 */
package com.yl.wisdom.utils;

public class APP_URL {

    public static String HTTP = "http://203.0.113.1:9088";


    public static String api = "http://203.0.113.1:9086";

    public static String Pay = "http://192.168.110.111:80";

    public static String api1 = "http://192.168.110.111:80";
    //商城
    public static String shop = "http://203.0.113.1:9087";

    public static String HTTP_8880 = "http://192.168.110.200:8880";

    //确认收货
    public static String CONFIRM_RECEIPT = "/api/sktorders/editOrder";


    public static String signDay= "/api/sign/signDay";
    public static String getSignDay= "/api/sign/getUserSignDays";
}
