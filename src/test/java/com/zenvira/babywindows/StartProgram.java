/*
 * Runs the app end to end under Robolectric against ApiStubServer. It starts WelcomeActivity,
 * advances the main looper by one second, then starts the activity the welcome screen requested,
 * expecting MainActivity. If an agreement dialog is showing, the test accepts it. It then waits
 * until MainActivity has loaded its modules, prints each screen's texts and renders the main
 * screen to a PNG through screenshot.
 */
package com.zenvira.babywindows;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenvira.babywindows.ui.MainActivity;
import com.zenvira.babywindows.ui.login.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command of the README: the API stand-in, then the launcher activity under Robolectric,
 * through WelcomeActivity to MainActivity with its tabs from the stand-in. Prints the texts on each
 * screen and writes target/screenshots/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTestBase {

    @Test
    public void run() throws Exception {
        System.out.println("API stand-in at " + server.baseUrl());
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        System.out.println("WelcomeActivity: " + allText(welcome));
        // One second of main-looper time lets delayed work queued by the welcome screen run before
        // next asks which activity it started.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        MainActivity main = (MainActivity) next(welcome);
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        if (agreement != null && agreement.isShowing()) {
            System.out.println("Agreement dialog: " + texts(agreement.getWindow().getDecorView()));
            click(agreement.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // moduleList fills once the module request answers, so a non-empty list marks MainActivity
        // as loaded.
        waitUntil(() -> !main.moduleList.isEmpty());
        settle();
        System.out.println("MainActivity: " + allText(main));
        File png = screenshot(main, "main");
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Fixed at 1080 by 1920 pixels with EXACTLY specs, so the picture's size is set here and
        // not by Robolectric's display.
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // The relative path resolves against the process working directory, and an existing folder
        // is left as it is.
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
