/*
 * Launches the app the way a device would, by following the manifest's launcher intent, under
 * Robolectric with native graphics so views are really drawn. `start` launches that activity and
 * then keeps following any activity that finishes itself after starting another. It saves the last
 * screen's decor view as a PNG and prints its visible texts. `launch` turns an intent's explicit
 * component into a resumed activity, and `printTexts` walks the view tree depth-first.
 */
package com.cn.mitebex.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): the stand-in server starts, the app is pointed at it, Robolectric
 * creates the Application and launches the manifest's launcher activity; the screen it leads to is
 * saved as target/start-screen.png and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Getting the application is what makes Robolectric create it, so the Application's
        // startup code runs before any activity.
        Context context = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity this is null, and `launch` fails with a
        // NullPointerException on `getComponent()`.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = launch(intent);
        // follow the screens the launcher hands on to
        Intent next;
        // Because `&&` short-circuits, the queued intent is read only while the current activity
        // is finishing, so a screen that stays open ends the loop. Any intent it started stays
        // unread.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(next);
        }
        Await.until(() -> true);
        View root = activity.getWindow().getDecorView();
        // `createBitmap` throws IllegalArgumentException for a zero width or height, so the decor
        // view must already have been laid out by `setup()`.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
        printTexts(root);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work here, since an implicit one has no component. `asSubclass`
        // throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // `setup()` drives the activity through create, start, post-create, resume and visible, so
        // its first data requests have been issued when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pre-order walk: a view that is not VISIBLE is skipped together with its whole subtree. A
     * TextView prints its text, or its hint in parentheses when the text is empty, or nothing when
     * there is no hint. For example, an empty field with hint "Name" prints "  (Name)".
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
