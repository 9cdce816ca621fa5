/*
 * baslat walks the laid-out home view tree, printing each text and each button's clickability,
 * then draws the decor view into an ARGB bitmap; NATIVE graphics mode makes that drawing produce
 * real pixels. iletisim routes every AsyncTask through a paused executor. Background work then
 * runs only at runAll, and its results reach the UI only when the main looper idles. That pair of
 * calls is made once after setup and again after the start button is clicked.
 */
package com.alterex.ankamobile001;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The app's start on its host: launches AnaActivity under Robolectric, prints what the home screen
 * shows and saves it as target/ana.png. Run with: mvn -q test -Dtest=Baslat#baslat
 * iletisim runs the sync (Transme) against the Dropbox stand-in started by hand (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {
    @Test
    public void baslat() throws Exception {
        AnaActivity ana = Robolectric.buildActivity(AnaActivity.class).setup().get();
        View root = ana.getWindow().getDecorView();
        yaz(root);
        // The bitmap takes the decor view's size after setup's layout pass; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist,
        // as it does in a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/ana.png")) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void iletisim() {
        Context app = RuntimeEnvironment.getApplication();
        // The sls code comes from the system property sls, defaulting to S01, so the sync can run
        // under another code without editing the test.
        new DatabaseHandler(app).setSls(System.getProperty("sls", "S01"), "");
        // Stands in for a finished Dropbox login.
        app.getSharedPreferences("dropbox-sample", Context.MODE_PRIVATE).edit().putString("access-token", "el").commit();
        PausedExecutorService arkaPlan = new PausedExecutorService();
        // The override is set before Transme is built, so tasks it starts during setup are queued
        // as well.
        ShadowPausedAsyncTask.overrideExecutor(arkaPlan);
        Transme transme = Robolectric.buildActivity(Transme.class).setup().get();
        // Background tasks run first and the looper second, so callbacks posted by finished tasks
        // run before the button is clicked.
        arkaPlan.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        transme.findViewById(R.id.iletisimbaslat).performClick();
        arkaPlan.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Button is tested before TextView because Button extends TextView; in the other order,
     * buttons would print as plain text without their clickability.
     */
    private static void yaz(View v) {
        if (v instanceof Button) {
            System.out.println("[" + ((Button) v).getText() + "] clickable=" + v.isClickable());
        } else if (v instanceof TextView) {
            System.out.println(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                yaz(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
