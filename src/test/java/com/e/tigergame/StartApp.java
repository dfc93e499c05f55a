/*
 * Drives the start path end to end in a single test, with each step depending on the last. The
 * launcher is taken from the manifest, and the login is filled and submitted. Home is built from
 * the intent that login recorded, and the test waits until its dialog is gone and the first slide
 * has an image. Only then are the texts printed and the window drawn.
 */
package com.e.tigergame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, as the README says: the launcher as Android starts it, a login as
 * the data file's user, then what Home shows, printed, and drawn to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // This resolves the manifest's launcher activity rather than naming one; the cast on the
        // next use requires it to be LoginActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.e.tigergame");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        LoginActivity login = (LoginActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        login.etfirst.setText("9876543210");
        login.etsecond.setText("ravi123");
        login.btnsubmit.performClick();
        // Robolectric records started activities instead of running them, so Home is built by hand
        // from the intent the login left behind.
        waitFor(login::isFinishing);
        Home home = Robolectric.buildActivity(Home.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Child 0 is the single ImageView that the Slider's constructor adds.
        ImageView slide = (ImageView) home.slider.getChildAt(0);
        waitFor(() -> !home.pDialog.isShowing() && slide.getDrawable() != null);
        // Runs main-looper work due within the next second, such as delayed posts, so the picture
        // shows a settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = home.getWindow().getDecorView();
        print(screen);
        // NATIVE graphics mode makes `draw` produce real pixels. The size is the laid-out
        // window's.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory; if `target` does not exist, this throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/home.png");
    }

    static void print(View view) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is printed; empty texts are
        // not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // The type check is part of the loop condition, so leaf views run no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
