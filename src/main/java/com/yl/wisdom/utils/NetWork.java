/*
 * Static helpers that send the app's backend requests. Most methods copy their arguments into a
 * parameter map under the server's field names, add a fixed path to APP_URL.api, and post through
 * OkHttp.Ok_Post. The SMS, login and review calls build their requests with OkHttpUtils instead.
 * Most methods wrap the caller's Iok_Post in an anonymous Iok_Post that forwards onResponse and
 * onError unchanged and skips the call when the listener is null, while the score-shop methods
 * hand the caller's callback straight to Ok_Post. A few wrappers change what they forward:
 * uploadCahtRecord forwards only replies whose JSON code is 0, and returnGoods, refundReceive and
 * userHelpHistory report 0x1111 as the id. The class has no fields, so no client-side state is
 * shared between calls.
 */
package com.yl.wisdom.utils;

import android.text.TextUtils;

import com.yl.wisdom.utils.OkHttp.Iok_Post;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods. Each one starts a request and returns void, so the result reaches the
 * caller only through the listener and never as a return value.
 */
public class NetWork {
    // 只在返回 code == 0 时回调 onResponse
    public static void uploadCahtRecord(String mes, String userId, final Iok_Post listener) {
        // Builds the chat record body. mes is sent as chatInfo and userId under its own name,
        // while chatFlag "0", userChat "1" and the lawyerId string are the same fixed values on
        // every call, so every record goes out with that one lawyerId.
        Map map = new HashMap();
        map.put("chatFlag", "0");
        map.put("chatInfo", mes);
        map.put("userId", userId);
        map.put("lawyerId", "92c763afa379497d98e9845563e03c70");
        map.put("userChat", "1");
        // Unlike most methods here, the wrapping callback inspects the reply before deciding
        // whether to forward it.
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylCustomerServiceUserChat/addCustomerServiceUserChat", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // Parses the raw reply as a JSON object. A non-JSON body, or one whose code
                    // field is missing or not an integer, throws JSONException, which is caught
                    // below.
                    JSONObject objectST = new JSONObject(response);
                    int code = objectST.getInt("code");
                    // A non-zero code, for example 1 or -1, ends here: the listener gets neither
                    // onResponse nor onError, so a caller cannot learn through this method that
                    // the server refused the record.
                    if (code == 0) {
                        if (listener != null) {
                            // The request id is passed on, not code. By this point code is
                            // always 0.
                            listener.onResponse(response, id);
                        }
                    }

                } catch (JSONException e) {
                    // A parse failure is only printed, and no callback reaches the listener, so to
                    // the caller an unparseable reply looks the same as no reply.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures pass through unchanged, so onError from this method means the
                // request itself failed and never that the server returned a non-zero code.
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Overloaded by getChatRecord(Map, Iok_Post) further down. The two post to different
     * endpoints, and Java picks this one when the first argument is a String user id.
     */
    public static void getChatRecord(String userId, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("userId", userId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylCustomerServiceUserChat/selectCustomerServiceUserChat", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                // Because of the null check, a caller can pass null to send the request and ignore
                // its outcome. The forwarding callbacks throughout this class use the same guard.
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * huanxinName is sent under the key ref2 and userId under its own name. The reply is forwarded
     * untouched, so the caller parses whatever the endpoint returns.
     */
    public static void jieBang(String huanxinName, String userId, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("ref2", huanxinName);
        map.put("userId", userId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/getDocAndLawIsJieBang", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * The two-argument refund overload. The eleven-argument refund further down targets a
     * different endpoint, and the two differ only by parameter count. The String id is sent as
     * orderno.
     */
    public static void refund(String id, String userid, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("orderno", id);
        map.put("userid", userid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/sktOrderRefund", map, new Iok_Post() {
            // Inside this callback the int id parameter shadows the method's String id, so id here
            // is the request id passed along, not the order number.
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * account is sent as aliName and zfbname as identity. Both are Strings, so swapped arguments
     * would not be caught here. id is sent unchanged under id.
     */
    public static void bingAlipay(String account, String zfbname, String id, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("aliName", account);
        map.put("identity", zfbname);
        map.put("id", id);
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/getYlMemberUserPayEdit", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Sends only id, under the same key that bingAlipay uses for its id argument. The reply is
     * forwarded unchanged.
     */
    public static void getAlipay(String id, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("id", id);
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/getYlMemberUserPay", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Takes no input. pageNum 1 with pageSize 1 asks for a one-item first page, and shopid is the
     * fixed string "1", whereas the score-shop calls below send "2".
     */
    public static void getDistribut(final Iok_Post listener) {
        Map map = new HashMap();
        // pageNum and pageSize go in as Integer objects and shopid as a String. The raw Map
        // accepts both, and Ok_Post receives them with those types.
        map.put("pageNum", 1);
        map.put("pageSize", 1);
        map.put("shopid", "1");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/autarkySelectDistribut", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * zfbname is sent as identity, name as identityName, price as transAmount and uid as uid. type
     * fills both remark and orderTitle, so those two fields always carry the same text.
     */
    public static void cashout(String zfbname, String name, String price, String uid, String type, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("identity", zfbname);
        map.put("identityName", name);
        // price is the caller's String with no parsing or range check, so the amount's format, for
        // example "10.00", is decided entirely by the caller.
        map.put("transAmount", price);
        map.put("remark", type);
        map.put("orderTitle", type);
        map.put("uid", uid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/alipay/transfer", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    //APP充值下单接口
    public static void charge(String num, String payType, String source, String type, String uid, final Iok_Post listener) {
        // num is sent as money, and payType, type and uid go under their own names. source is the
        // only field that may be left out.
        Map map = new HashMap();
        map.put("money", num);
        map.put("payType", payType);
        // TextUtils.isEmpty is true for both null and "", so in either case source is omitted from
        // the map rather than sent blank.
        if (!TextUtils.isEmpty(source)) {
            map.put("source", source);
        }
        map.put("type", type);
        map.put("uid", uid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/alipay/top-up", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Sends only uid and forwards the reply unchanged.
     */
    public static void changeTransfer(String uid, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("uid", uid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/alipay/changeTransfer", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * All three location strings are always put, even when null or empty. HashMap keeps null
     * values, and this method does no filtering of its own.
     */
    public static void getSites(String province, String city, String country, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("province", province);
        map.put("city", city);
        map.put("country", country);
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylsiteinfo/citySite", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * The String id is sent as goodsid. Inside the callbacks, id is the int request id, which
     * shadows that argument.
     */
    public static void getGoodsDetail(String id, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("goodsid", id);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/goodsDetail", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Builds the registWX body. uid is sent as openid, while img, name, nickname and unionid go
     * under their own names.
     */
    public static void thridLogin(String uid, String img, String name,String nickname, int sex, String unionid, String mobileCode, String iphone, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("openid", uid);
        map.put("img", img);
        map.put("name", name);
        map.put("nickname", nickname);
        // sex is the only int argument and is turned into its decimal text first, so 1 becomes
        // "1". Every value in this map is therefore a String or null.
        map.put("sex", String.valueOf(sex));
        map.put("unionid", unionid);
        // mobileCode and iphone are optional and are added only when they are neither null nor
        // empty. iphone is sent under the key phone.
        if (!TextUtils.isEmpty(mobileCode)) {
          map.put("mobileCode", mobileCode);
        }
        if (!TextUtils.isEmpty(iphone)) {
            map.put("phone", iphone);
        }

        new OkHttp().Ok_Post(APP_URL.api + "/api/member/registWX", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Both fields are optional, so the request may carry only openid, only phone, or an empty map
     * when both arguments are null or empty.
     */
    public static void checkAccount(String uid, String iphone, final Iok_Post listener) {
        Map map = new HashMap();
        if (!TextUtils.isEmpty(uid)) {
            map.put("openid", uid);
        }
        if (!TextUtils.isEmpty(iphone)) {
            map.put("phone", iphone);
        }

        new OkHttp().Ok_Post(APP_URL.api + "/api/member/checkRegistWX", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Unlike checkAccount, openid and phone are always put, even when null or empty, so the
     * request always holds both keys.
     */
    public static void checkWxBind(String openid, String iphone, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("openid", openid);
        map.put("phone", iphone);
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/checkRegistWXByPhoneAndopenid", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Sends uid and siteId. checkBindSite below sends the same uid key on its own.
     */
    public static void bindSite(String uid, String siteId, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("siteId", siteId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/bindSite", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Sends only uid and forwards the reply unchanged.
     */
    public static void checkBindSite(String uid, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("uid", uid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/getSite", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * The endpoint is not fixed here. apiName is appended directly to APP_URL.api, so the caller
     * must supply the whole path with its leading slash, in the same "/api/..." form as the
     * literal paths in this class.
     */
    public static void getSignDays(String apiName, String uid, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("uid", uid);
        new OkHttp().Ok_Post(APP_URL.api + apiName, map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * money is forwarded as the caller's String together with uid. This method neither checks nor
     * computes the amount.
     */
    public static void getSignRed(String money, String uid, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("money", money);
        map.put("uid", uid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sign/getSignRed", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Parameter names differ from the keys they fill: orderno goes to orderNo, money to backMoney,
     * goodstatus to refundType, orderstatus to ref2, chicun to refundReson, sheshi to
     * refundOtherReson and userid to refundTo.
     */
    public static void refund(String orderno, String money, String goodstatus, String orderstatus, String chicun, String sheshi, String ordersgoodsIds, String address, String price, String userid, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("orderNo", orderno);
        map.put("backMoney", money);
        map.put("refundType", goodstatus);
        map.put("ref2", orderstatus);
        map.put("refundReson", chicun);
        map.put("refundOtherReson", sheshi);
        map.put("refundOrdersgoodsIds", ordersgoodsIds);
        map.put("refundTo", userid);
        // price and address are optional and omitted when null or empty. price is sent as ref1 and
        // address as refundRemark, so the address text lands in the remark field.
        if (!TextUtils.isEmpty(price)) {
            map.put("ref1", price);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("refundRemark", address);
        }
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktorderrefunds/orderRefundsBut", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * content is sent as refundTradeNo, goodstatus as refundType and userid as refundTo. id goes
     * under id, and inside the callbacks the int id parameter shadows it.
     */
    public static void refundRecall(String id, String orderno, String content, String goodstatus, String ordersgoodsIds, String userid, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("id", id);
        map.put("orderNo", orderno);
        map.put("refundTradeNo", content);
        map.put("refundType", goodstatus);
        map.put("refundOrdersgoodsIds", ordersgoodsIds);
        map.put("refundTo", userid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktorderrefunds/refundsRecall", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * page is the caller's page number and pageSize is fixed at 10, so page 2 asks for the second
     * block of ten refunds made to userId. page is put as an Integer.
     */
    public static void refundList(int page, String userId, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        map.put("refundTo", userId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktorderrefunds/listRefundsByRefundTo", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * The id argument is sent as refundTradeNo, the same key that refundRecall and returnGoods use
     * for that number.
     */
    public static void lookRefundDetail(String id, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("refundTradeNo", id);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktorderrefunds/listRefundsInfo", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Posts an empty map, so no caller input affects the request and the reply depends only on the
     * endpoint.
     */
    public static void getMailingAddress(final Iok_Post listener) {
        Map map = new HashMap();
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktorderrefunds/orderRefundsReOutbut", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Requests only page 1 with pageSize 100. This method never fetches entries beyond the first
     * hundred.
     */
    public static void getExpressList(final Iok_Post listener) {
        Map map = new HashMap();
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktexpress/list", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Several arguments land under other names: send goes to id, orderno to refundTradeNo,
     * refundto to orderNo, goodsId to ref4, value4 to refundOrdersgoodsIds and userid to refundTo.
     */
    public static void returnGoods(String id, String content, String kuaidihao, String send, String orderno, String refundto, String goodsId, String count, String value4, String userid, final Iok_Post listener) {
        Map map = new HashMap();
        // id, content and kuaidihao become expressId, expressName and expressNo, matching the
        // entries returned by getExpressList.
        map.put("expressId", id);
        map.put("expressName", content);
        map.put("expressNo", kuaidihao);
        map.put("id", send);
        map.put("refundTradeNo", orderno);
        map.put("orderNo", refundto);
        map.put("ref4", goodsId);
        map.put("refundOrdersgoodsIds", value4);
        map.put("refundTo", userid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktorderrefunds/orderRefundsReOutSave", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    // Callers receive 0x1111 here instead of the request id, so they must
                    // match on that constant to recognise this reply.
                    listener.onResponse(response, 0x1111);
                }
            }

            // Only onResponse swaps in the constant. onError still passes the real request id, so
            // error handlers cannot rely on seeing 0x1111.
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Builds the same keys from the same argument positions as returnGoods. Only the endpoint
     * differs.
     */
    public static void refundReceive(String id, String content, String kuaidihao, String send, String orderno, String refundto, String goodsId, String count, String value4, String userid, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("expressId", id);
        map.put("expressName", content);
        map.put("expressNo", kuaidihao);
        map.put("id", send);
        map.put("refundTradeNo", orderno);
        map.put("orderNo", refundto);
        map.put("ref4", goodsId);
        map.put("refundOrdersgoodsIds", value4);
        map.put("refundTo", userid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktorderrefunds/orderRefundsUserOk", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    // Reports 0x1111 rather than the request id, the same as returnGoods. Code
                    // that handles both replies cannot tell them apart by id.
                    listener.onResponse(response, 0x1111);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * latitude and longitude go in as boxed Double values under lat and lgt. mMessage is sent as
     * siteId and id as userId.
     */
    public static void userHelpHistory(double latitude, double longitude, String mMessage, String id, final Iok_Post listener) {
        Map map = new HashMap();
        map.put("lat", latitude);
        map.put("lgt", longitude);
        map.put("siteId", mMessage);
        map.put("userId", id);
        new OkHttp().Ok_Post(APP_URL.api + "/api/yluserrescue/getRescue", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    // Also replaces the request id with 0x1111 before calling the listener.
                    listener.onResponse(response, 0x1111);
                }
            }

            // Errors keep the real request id, even though successful replies from this method are
            // relabelled 0x1111.
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * Passes netWorkCallBack straight to Ok_Post with no forwarding wrapper, so the caller sees
     * exactly the response and id that Ok_Post reports. i is the page number, with 10 per page and
     * shopid "2".
     */
    public static void getScoreGoods(int i, Iok_Post netWorkCallBack) {
        Map map = new HashMap();
        map.put("pageNum", i);
        map.put("pageSize", 10);
        map.put("shopid", "2");
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoodsscore/list", map, netWorkCallBack);
    }

    /**
     * Sends only uid, again with the caller's callback handed directly to Ok_Post.
     */
    public static void getUserScore(String uid, Iok_Post netWorkCallBack) {
        Map map = new HashMap();
        map.put("uid", uid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoodsscore/getUserScore", map, netWorkCallBack);
    }

    /**
     * The changeScore body always carries cartnum "1" and shopid "2". The caller's name, address
     * and phone go under username, useraddress and userphone, and outScore is passed as given.
     */
    public static void exchange(String goodId, String outScore, String userName, String address, String phone, String userId, Iok_Post netWorkCallBack) {
        Map map = new HashMap();
        map.put("cartnum", "1");//数量
        map.put("goodsid", goodId);
        map.put("outScore", outScore);
        map.put("username", userName);
        map.put("useraddress", address);
        map.put("userphone", phone);
        map.put("shopid", "2");
        map.put("uid", userId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoodsscore/changeScore", map, netWorkCallBack);
    }

    /**
     * orderStatus is put as an Integer under orderstatus. The shop key here is spelled shopId with
     * a capital I, while the goods calls above use shopid.
     */
    public static void getExchangeRecords(int i, int orderStatus, String userid, Iok_Post netWorkCallBack) {
        Map map = new HashMap();
        map.put("pageNum", i);
        map.put("pageSize", 10);
        map.put("orderstatus", orderStatus);
        map.put("shopId", "2");
        map.put("userid", userid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktordersscore/list", map, netWorkCallBack);
    }

    /**
     * id is sent as orderid, alongside userid.
     */
    public static void getExchangeRecordsDetail(String id, String userid, Iok_Post netWorkCallBack) {
        Map map = new HashMap();
        map.put("orderid", id);
        map.put("userid", userid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktordersscore/orderDetails", map, netWorkCallBack);
    }

    /**
     * 初始化http 请求 获取短信token
     */
    public static void getSMSToken(String phone, final Iok_Post listener) {
        // Builds the request with OkHttpUtils directly: post() with addParams sends phone as a
        // form parameter, and execute delivers the reply body as a String to the StringCallback.
        OkHttpUtils.post().url(APP_URL.api + "/api/authsms").addParams("phone", phone).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The StringCallback methods are adapted by hand onto the Iok_Post listener, which
                // has the same onError and onResponse shapes, so callers handle these replies like
                // the Ok_Post ones.
                if (listener != null) {
                    listener.onError(call, e, id);
                }

            }

            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }

            }
        });


    }

    /**
     * 初始化http 请求 获取登陆token
     */
    public static void getLoginToken(String phone, String smscode, final Iok_Post listener) {
        // smscode is sent under the form key password, so the auth endpoint receives the SMS code
        // in that field together with phone.
        OkHttpUtils.post().url(APP_URL.api + "/api/auth").addParams("phone", phone).addParams("password", smscode).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }

            }

            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }

            }
        });
    }

    /**
     * 商品评论接口
     */
    public static void writeAppraise(String jsonStr, final Iok_Post listener) {
        // Sends jsonStr verbatim as the request body with an application/json UTF-8 media type
        // instead of form fields. The string is not parsed or checked here, so malformed JSON is
        // sent as is.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(APP_URL.api + "/api/sktgoodsappraises/addSaveBatch")
                .content(jsonStr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            listener.onError(call, e, id);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (listener != null) {
                            listener.onResponse(response, id);
                        }

                    }
                });
    }

    /**
     * 获取交易密码
     */
    public static void getUserPayPsw(String uId,final Iok_Post listener){
        // Sends only uid.
        Map map  = new HashMap();
        map.put("uid",uId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/getUserPayPwd", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }


    /**
     * 更新交易密码
     */
    public static void updatePayPsw(String payPwd, String phone, String uId,final Iok_Post listener){
        // payPwd, phone and uid are all sent, and the password text is passed exactly as given.
        Map map  = new HashMap();
        map.put("payPwd",payPwd);
        map.put("phone",phone);
        map.put("uid",uId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/updateUserPayPwd", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public static void getMemberQx(String phone, final Iok_Post listener){
        // Looks up member info by phone alone.
        Map map  = new HashMap();
        map.put("phone",phone);
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/getMemberInfo", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 全部私人家医、全部律师（或按科室搜索）
     * @param pageNum 页码
     * @param pageSize 每页条数
     * @param specialtyClinic 科室名称，为空时不传
     * @param doctorAndLawyer 家医或律师类型
     * @param listener 回调
     */
    public static void getDoctors(int pageNum ,int pageSize, String specialtyClinic, String doctorAndLawyer, final Iok_Post listener){
        // pageNum and pageSize go in as Integers. doctorAndLawyer is always put, even when null or
        // empty, unlike specialtyClinic.
        Map map  = new HashMap();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        if(!TextUtils.isEmpty(specialtyClinic)){
            map.put("specialtyClinic",specialtyClinic);
        }
        map.put("doctorAndLawyer",doctorAndLawyer);
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/list", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 获取所有科室
     */
    public static void getDepartments(final Iok_Post listener){
        // A fixed request for page 1 of up to 100 entries with dlType "1". No caller input affects
        // it.
        Map map  = new HashMap();
        map.put("pageNum",1);
        map.put("pageSize",100);
        map.put("dlType","1");

        new OkHttp().Ok_Post(APP_URL.api + "/api/doctorSpecialty/geDoctorSpecialtyList", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 删除订单
     */
    public static void deleteOrder(String cancelreason, String orderid, String userId, final Iok_Post listener){
        // Sends cancelreason, orderid and userid to the deleteOrder endpoint. shanchuOrder below
        // sends only orderid to a separate endpoint, so the two calls are not interchangeable.
        Map map  = new HashMap();
        map.put("cancelreason",cancelreason);
        map.put("orderid",orderid);
        map.put("userid",userId);

        new OkHttp().Ok_Post(APP_URL.api + "/api/sktorders/deleteOrder", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 删除订单
     */
    public static void shanchuOrder(String orderid, final Iok_Post listener){
        // Sends only orderid, with no user or reason field.
        Map map  = new HashMap();
        map.put("orderid",orderid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktorders/shanchuOrder", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 订单延长
     */
    public static void yanChang(String id, String orderNo , final Iok_Post listener){
        // id is sent as orderid and orderNo as orderno. Inside the callbacks the int id parameter
        // shadows the String id.
        Map map  = new HashMap();
        map.put("orderid",id);
        map.put("orderno",orderNo);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/autarkyOrderYanChang", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 根据环信名查询用户
     */
    public static void getUserByHxName(String id,final Iok_Post listener){
        // The id argument is sent under the key username, not as an id field.
        Map map  = new HashMap();
        map.put("username",id);
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/findUserByHXName", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 环信名查询专家
     */
    public static void getHuanXinByName(String id,final Iok_Post listener){
        // The id argument is sent under the key name.
        Map map  = new HashMap();
        map.put("name",id);
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/getHuanXinByName", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 上传聊天记录
     */
    public static void uploadChatRecord(String path, Map<String, Object> params){
        // Both callbacks are empty, so the caller cannot learn whether the upload succeeded or
        // failed. path is appended to APP_URL.api, and params goes to Ok_Post as given.
        new OkHttp().Ok_Post(APP_URL.api + path, params, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 获取聊天记录
     */
    public static void getChatRecord(Map<String ,Object> map, final Iok_Post listener){

        // The caller builds the whole map, and this method adds no keys. This overload differs
        // from getChatRecord(String, Iok_Post) in both its input and its endpoint.
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/getYlDoctorUserChat", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }


    /**
     * 根据用户查询上传记录
     */
    public static void getChatRecordByUser(Map<String ,Object> map, final Iok_Post listener){

        // Has the same shape as getChatRecord(Map) but posts to the ByUser endpoint. The map is
        // passed through untouched.
        new OkHttp().Ok_Post(APP_URL.api + "/api/doctor/getYlDoctorUserChatByUser", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 根据电话查询账号是否存在
     */
    public static void checkPhoneRegiste(String phone, final Iok_Post listener) {
        // Sends only phone and forwards the reply unchanged.
        Map map = new HashMap();
        map.put("phone", phone);
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/userCheckPhone", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 通过电话注册
     */
    public static void registByPhone(String phone, String password, final Iok_Post listener) {
        // The password argument is sent under the key token, not password.
        Map map = new HashMap();
        map.put("phone", phone);
        map.put("token", password);
        new OkHttp().Ok_Post(APP_URL.api + "/api/member/registByPhone", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 支付接口（用户余额、网络支付等）
     */
    public static void payment(String params_type ,String key ,String out_trade_no, String money , String params , String uid , Iok_Post listener){
        // Every value in this map is a String. key is sent as ino, out_trade_no as orderNo, money
        // as payMoney, params as payType and uid as userId. businessType is added only when
        // params_type is neither null nor empty.
        Map<String,String> map =new HashMap();
        if(!TextUtils.isEmpty(params_type))
            map.put("businessType",params_type);
        map.put("ino",key);
        map.put("orderNo",out_trade_no);
        map.put("payMoney",money);
        map.put("payType",params);
        map.put("userId",uid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/orderpay/payment", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 支付成功
     */
    public static void paySucess(Map<String ,Object> map, Iok_Post listener){
        // The caller's map goes to Ok_Post as given, and this method adds nothing, so its contents
        // alone decide the request body.
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktgoods/submitAndPay", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 更新站点信息
     */
    public static void updateSiteInfo(Map<String ,Object> map, Iok_Post listener){
        // As with paySucess, the caller's map is the whole body, and this method only picks the
        // endpoint.
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylsiteinfo/editYlSiteInfo", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 根据userId找出对应商品、服务的订单数量
     */
    public static void getOrderCount(String uid,final Iok_Post listener){
        // uid is sent under the key userid.
        Map map = new HashMap();
        map.put("userid",uid);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktorders/autarkyOrderListCount", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     *获取站点
     */
    public static void getYlSiteInfo(String site_id,final Iok_Post listener){
        // site_id is sent under the key userId, not under a site key.
        Map<String,Object> params =new HashMap();
        params.put("userId",site_id);
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylsiteinfo/getYlSiteInfo", params, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 充值，转账，提现
     */
    public static void changePay(String money,String way,String userId,final Iok_Post listener){
        // way is sent as source, alongside money and uid.
        Map<String,Object> params =new HashMap();
        params.put("money",money);
        params.put("source",way);
        params.put("uid",userId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/alipay/changePay", params, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     *确认余额
     */
    public static void conformBlance(String password ,String userId,final Iok_Post listener){
        // password and uid are sent as given.
        Map<String,Object> params =new HashMap();
        params.put("password",password);
        params.put("uid",userId);
        new OkHttp().Ok_Post(APP_URL.api + "/api/alipay/conformBlance", params, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * (APP)用户协议
     */
    public static void getAgreement(String contentKey,final Iok_Post listener){
        // contentKey is sent as articleKey, which selects the article the endpoint returns.
        Map map = new HashMap();
        map.put("articleKey",contentKey);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktarticles/getSktArticlesBYArticleKey", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 确认收货接口
     */
    public static void confirmReceipt(String id ,String id2,String sn,Iok_Post listener){
        // id is sent as orderid, id2 as userid and sn as orderno.
        Map map = new HashMap();
        map.put("orderid",id);
        map.put("userid",id2);
        map.put("orderno",sn);
        new OkHttp().Ok_Post(APP_URL.api + "/api/sktorders/entityOrder", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    /**
     * 获取健康科教知识列表
     */
    public static void getKnowledge(String title ,int pagenum, int pageSize, Iok_Post listener){
        // pagenum and pageSize are turned into decimal strings, so 2 becomes "2", whereas
        // refundList and getScoreGoods put Integers. title is always put, even when null or empty.
        Map map = new HashMap();
        map.put("title",title);
        map.put("pageNum",String.valueOf(pagenum));
        map.put("pageSize",String.valueOf(pageSize));
        new OkHttp().Ok_Post(APP_URL.api + "/api/ylknowledge/list", map, new Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onResponse(response, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }
}
