/*
 * Launches the app from its launcher intent, waits for the splash countdown, then starts the
 * screen the splash opens and checks that it is the guide or home screen. Each screen is printed
 * with its texts and drawn to a PNG by show. The looper helpers of the base class drive time
 * forward between steps.
 */
package com.meldevio.jyfs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The start command (see README): the host starts the manifest's launcher activity on the real
 * Application, runs the main looper and follows the screens the app opens, printing each one's
 * texts and saving a PNG of its window under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestCase {

    @Test
    public void splashLoadsTheConfigCountsDownAndOpensTheNextScreen() throws Exception {
        // Reads the launcher activity from the app's manifest, so the test follows whatever screen
        // it names.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The cast is unchecked because the class comes from a name string.
        @SuppressWarnings("unchecked")
        Activity splash = start((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
        // until returns false after 15 s of real time, failing the test if the countdown text
        // never appears.
        assertTrue(until(() -> texts(splash.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("秒后跳过"))));
        show(splash);

        Activity[] next = new Activity[1];
        // The array lets the lambda store the started activity; polling continues until the splash
        // asks for one.
        assertTrue(until(() -> (next[0] = startNext()) != null));
        // Gives the new screen time to load its content before it is captured.
        idle(500);
        show(next[0]);
        String screen = next[0].getClass().getSimpleName();
        // The class name is the failure message, so a wrong screen shows which one opened.
        assertTrue(screen, screen.equals("GuideActivity") || screen.equals("HomeActivity"));
        if (screen.equals("HomeActivity")) {
            List<String> texts = texts(next[0].getWindow().getDecorView());
            assertTrue(texts.containsAll(java.util.Arrays.asList("首页", "我的课程", "个人中心")));
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " " + texts(root));
        File dir = new File("target/screens");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // Sizes are at least 1 because createBitmap rejects zero width or height, as with an
        // unmeasured view.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // One file per activity class, so a rerun overwrites the same PNG.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
