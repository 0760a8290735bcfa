// Stand-in for RichText (com.zzhoujay.richtext): fetches the images of the rendered HTML (http/https through okhttp,
// otherwise a local file path) off the main thread and keeps them in memory.
package com.zzhoujay.richtext.ig;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DefaultImageGetter {
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static OkHttpClient sClient;

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /**
     * The image at source if it is already loaded; otherwise null, and a load starts that runs onLoaded on the main
     * thread once the image is in memory.
     */
    public Bitmap getBitmap(final String source, final Runnable onLoaded) {
        Bitmap cached = CACHE.get(source);
        if (cached != null) {
            return cached;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = decode(source);
                // A failed load calls nothing back, so its image stays an empty 0x0 drawable;
                // RichText shows its error image there instead.
                if (bitmap != null) {
                    CACHE.put(source, bitmap);
                    main.post(onLoaded);
                }
            }
        });
        return null;
    }

    private static Bitmap decode(String source) {
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                Response response = client().newCall(new Request.Builder().url(source).build()).execute();
                ResponseBody body = response.body();
                try {
                    if (!response.isSuccessful() || body == null) {
                        return null;
                    }
                    InputStream in = body.byteStream();
                    return BitmapFactory.decodeStream(in);
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }
            }
            String path = source.startsWith("file://") ? Uri.parse(source).getPath() : source;
            return BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            return null;
        }
    }
}
