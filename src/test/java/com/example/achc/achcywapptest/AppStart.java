/*
 * Boots the app under Robolectric the way the launcher would and saves a picture of the first real
 * screen. FlashActivity is built from a launcher intent, and the main looper's clock is advanced
 * so the splash can start its next activity. That activity is then rebuilt from the recorded
 * intent and left to settle before its decor view is drawn to a PNG.
 */
package com.example.achc.achcywapptest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.achc.achcywapptest.Activity.FlashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not part of the test run): starts the backend stand-in, launches FlashActivity as the
 * launcher intent would, follows it to the screen it opens, prints that screen's name and writes
 * target/start.png. Run with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        stub.Server.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.example.achc.achcywapptest", FlashActivity.class.getName());
        Activity flash = Robolectric.buildActivity(FlashActivity.class, launch).setup().get();
        // idleFor advances the paused main looper's clock and runs delayed posts due within six
        // seconds; if the splash starts nothing by then, next is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(flash).getNextStartedActivity();
        // Robolectric does not launch started activities itself, so the recorded intent is built
        // into an activity of the named class; asSubclass throws if that class is not an Activity.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Twenty rounds of a 100 ms real sleep followed by idle, about 2 s in all, let replies
        // from other threads post to the main looper and run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = screen.getWindow().getDecorView();
        // The size comes from the decor view as laid out by setup; NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target/ is resolved against the working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("STARTED " + screen.getClass().getSimpleName() + " (target/start.png)");
    }
}
