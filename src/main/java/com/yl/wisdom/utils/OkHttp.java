/*
 * Sends JSON POST requests and GET requests through OkHttpUtils and relays each outcome to an
 * Iok_Post callback. Every POST overload uses the content type application/json; charset=utf-8 and
 * differs only in how the body is built: Gson from a map, a ready string, key and value lists
 * paired by index (with or without a token header), or an empty object. Response bodies and errors
 * pass to the callback unchanged.
 */
package com.yl.wisdom.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each call keeps the callback in a shared field, but each response is delivered to the callback
 * passed with its own call.
 */
public class OkHttp {
    Iok_Post iok_post;

    /**
     * Gson writes the map as a JSON object, so a map with key page and Integer 1 gives {"page":1};
     * with Gson's default settings, entries whose value is null are left out.
     */
    public void Ok_Post(String url, Map<String, ?> params, final Iok_Post iok_post) {
        this.iok_post = iok_post;
        Gson gson = new Gson();
        String content = gson.toJson(params);
        Log.e("Ok_Post_JSON", ">>>" + content);
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(url)
                .content(content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Reads the parameter, so a later call on this instance does not
                        // redirect this response.
                        iok_post.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        iok_post.onResponse(response, id);
                    }
                });
    }

    /**
     * The content string is sent as it is, so the caller must supply valid JSON.
     */
    public void Ok_Post(String url, String content, final Iok_Post iok_post) {
        this.iok_post = iok_post;
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(url)
                .content(content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        iok_post.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        iok_post.onResponse(response, id);
                    }
                });
    }

    /**
     * Pairs keys and values by index into a JSON object of strings: keys [id, page] with values
     * [7, 1] give {"id":"7","page":"1"}. If the lists differ in size, nothing is sent and the
     * callback is never called. A repeated key keeps the later value, because put replaces the
     * earlier one.
     */
    public void Ok_Post(String url, List<String> key, List<String> value, final Iok_Post iok_post) {
        this.iok_post = iok_post;
        String json;
        if (key.size() == value.size()) {
            JSONObject object = new JSONObject();
            try {
                for (int i = 0; i < key.size(); i++) {
                    object.put(key.get(i), value.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            json = object.toString();
            Log.e("toString", "请求参数" + json);
            OkHttpUtils
                    .postString()
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(url)
                    .content(json)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            iok_post.onError(call, e, id);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            iok_post.onResponse(response, id);
                        }
                    });

        }
    }

    /**
     * Uses the same pairing and size rule as the overload above, and also sends the token as a
     * "token" request header.
     */
    public void Ok_Post(String url, List<String> key, List<String> value, String token, final Iok_Post iok_post) {
        this.iok_post = iok_post;
        String json;
        if (key.size() == value.size()) {
            JSONObject object = new JSONObject();
            try {
                for (int i = 0; i < key.size(); i++) {
                    object.put(key.get(i), value.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            json = object.toString();
            Log.e("toString", "" + json);
            OkHttpUtils
                    .postString()
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .url(url)
                    .addHeader("token", token)
                    .content(json)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            iok_post.onError(call, e, id);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (response.contains("501")) {

                            }
                            iok_post.onResponse(response, id);
                        }
                    });


        }
    }

    //用于不需要添加参数的post请求
    public void Ok_Post(String url, final Iok_Post iok_post) {
        this.iok_post = iok_post;
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(url)
                .content("{}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        iok_post.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        iok_post.onResponse(response, id);
                    }
                });
    }

    /**
     * OkHttpUtils adds the map entries to the url as query parameters, and the callback gets the
     * raw response body.
     */
    public void get(String url, Map<String, String> params, final Iok_Post iok_post) {
        this.iok_post = iok_post;
        Gson gson = new Gson();
        // The params are turned into JSON for nothing; they are added to the GET request as query
        // parameters.
        String content = gson.toJson(params);
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        iok_post.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        iok_post.onResponse(response, id);
                    }
                });
    }


    /**
     * Receives one outcome per request: onResponse gets the body as a string and onError gets the
     * failing call and its exception, each with the id OkHttpUtils gives the request.
     */
    public interface Iok_Post {
        void onError(Call call, Exception e, int id);

        void onResponse(String response, int id);
    }
}
