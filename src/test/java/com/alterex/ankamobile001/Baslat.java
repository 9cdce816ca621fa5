package com.alterex.ankamobile001;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start on its host: launches AnaActivity under Robolectric, prints what the home screen
 * shows and saves it as target/ana.png. Run with: mvn -q test -Dtest=Baslat
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {
    @Test
    public void baslat() throws Exception {
        AnaActivity ana = Robolectric.buildActivity(AnaActivity.class).setup().get();
        View root = ana.getWindow().getDecorView();
        yaz(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/ana.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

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
