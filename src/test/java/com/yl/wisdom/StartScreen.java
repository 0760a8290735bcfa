package com.yl.wisdom;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): starts the backend stand-in, launches the app as the launcher does
 * (App, then SplashActivity) or the activity named by -Dstart.activity, follows the screens it opens,
 * then writes target/screen.png and prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.backend();
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "com.yl.wisdom.SplashActivity");
        Activity shown = Screens.launch(Class.forName(name).asSubclass(Activity.class));
        // Follows each screen the app opens in turn, so shown ends as the last one started. An
        // intent without a component stops the chain.
        for (Activity next; (next = Screens.next()) != null; ) {
            shown = next;
        }
        int width = 1080;
        int height = 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Windows are drawn bottom first onto one canvas, so pop-ups cover the screen beneath
        // them. Each is measured to the 1080 by at most 1920 bitmap before it is drawn.
        for (View window : Screens.windows()) {
            window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, width, window.getMeasuredHeight());
            window.draw(canvas);
        }
        // The target directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + shown.getClass().getName() + " (target/screen.png)");
        for (String text : Screens.texts()) {
            System.out.println(text);
        }
    }
}
