/*
 * Fetches sign-in data for the stored user and hands it to a listener, wrapped in a SignBaseBean
 * whose type says which shape the data has.
 */
package com.yl.wisdom.utils;

import android.content.Context;
import android.util.Log;

import com.yl.wisdom.bean.SignBaseBean;

import okhttp3.Call;

public class SignUtils {
    public static void aboutSign(Context context, String info, int type,SignListener signListener) {
        NetWork.getSignDays(info, SPF.getData(context, "UID", ""), new OkHttp.Iok_Post() {
            @Override
            public void onResponse(String response, int id) {
                try {
                        if(signListener!=null){
                            SignBaseBean base = new SignBaseBean();
                            // Type 1 parses the response as SignDayBean and type 2 as SignSucess;
                            // any other type, or a null listener, produces no callback.
                            if(type==1){
                                base.setType(1);
                                base.setData(GsonUtil.convertData(response,SignBaseBean.SignDayBean.class));
                                signListener.onSign(base);
                            }else if(type==2){
                                base.setType(2);
                                base.setData(GsonUtil.convertData(response,SignBaseBean.SignSucess.class));
                                signListener.onSign(base);
                            }

                        }

                } catch (Exception e) {
                    // A response that fails to parse leaves the listener uncalled.
                    e.printStackTrace();
                }
                // This sits after the try, so the raw response is logged even when parsing failed.
                Log.d(">>>>>>>", "onResponse: " + response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });


    }

    public interface SignListener{
        void onSign(SignBaseBean receive);
    }
}
