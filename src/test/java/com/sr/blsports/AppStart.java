/*
 * Launches the app from the package's launch intent, exactly as the launcher would. It then lets
 * the network run for a fixed time and records the visible texts and a PNG of the main screen. It
 * makes no assertions. Native graphics mode and fixed phone qualifiers give a screen with a real
 * size to draw.
 */
package com.sr.blsports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README), not a test: opens the app as the launcher does, against the
 * portal stand-in, then prints the home screen's texts and writes a screenshot of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sr.blsports");
        Activity splash = open(launch);
        // The splash screen starts the next screen after 3 seconds of looper time; idleFor
        // advances Robolectric's paused clock instead of waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric only records the started intent and does not create the activity, so it is
        // built here.
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        View root = main.getWindow().getDecorView();
        // A fixed window of 8 seconds, not a condition. Each round runs the posted main-thread
        // work, and the sleep gives Volley's threads time to deliver their answers.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        System.out.println("=== " + main.getClass().getSimpleName() + " (portal stand-in at " + PORTAL.url() + ")");
        System.out.print(texts(root));
        // The root has a size only after setup and the idling have laid it out; a width of 0 would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/home.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + png);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Loads the activity class named in the intent, so either screen can be built: the
        // launcher's or the one the splash screen started.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName(), true,
                AppStart.class.getClassLoader()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
