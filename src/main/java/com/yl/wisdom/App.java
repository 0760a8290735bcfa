package com.yl.wisdom;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yl.wisdom.utils.APP_URL;

/**
 * The application. At start it registers the app with WeChat, whose API the payment screens get
 * from getmWXapi().
 */
public class App extends Application {
    /**
     * The app's WeChat open-platform id. The registered id is not in the sources; this
     * placeholder is to be replaced by it.
     */
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * Null until onCreate has run, so any caller of getmWXapi before that gets null.
     */
    private static IWXAPI mWXapi;

    @Override
    public void onCreate() {
        super.onCreate();
        // The backend's address is a setting: -Dwisdom.server=http://127.0.0.1:PORT points every host at it.
        String server = System.getProperty("wisdom.server");
        if (server != null) {
            // Every host gets the same address. When the property is absent, the values APP_URL
            // already holds are kept.
            APP_URL.api = APP_URL.HTTP = APP_URL.Pay = APP_URL.api1 = APP_URL.shop = APP_URL.HTTP_8880 = server;
        }
        // Created before registerApp, which needs the instance and the same id.
        mWXapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWXapi.registerApp(WX_APP_ID);
    }

    public static IWXAPI getmWXapi() {
        return mWXapi;
    }
}
