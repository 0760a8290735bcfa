package com.yl.wisdom.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Description：Gson自定义解析工具类
 */
public class GsonUtil {
    /**
     * gson
     *
     * @param result    source
     * @param className object
     * @param <T>       object
     * @return bean
     */
    public static <T> T convertData(String result, Class<T> className) {
        // Picks the parse path from the first character, so leading whitespace or any other first
        // character returns null. A null result throws a NullPointerException.
        Gson gson = new Gson();
        T t;
        if (result.startsWith("{")) {
            t = gson.fromJson(result, className);
        } else if (result.startsWith("[")) {
            t = gson.fromJson(result, className);
        } else {
            t = null;
        }
        return t;
    }

    /**
     * 把类转化为Gson字符串
     *
     * @param type 实体类
     */
    public static String toJson(Object type) {
        // Serializes with a default Gson instance, so there are no custom adapters or naming
        // rules.
        Gson gson = new Gson();
        return gson.toJson(type);
    }
}
