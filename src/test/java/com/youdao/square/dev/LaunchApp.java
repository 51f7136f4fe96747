/*
 * Boots the app as a launcher tap would, under Robolectric with native graphics. The test
 * application starts, the package's launch intent is resolved to an activity class, and that
 * activity is created and resumed. Then the work queued on the main looper is run. The decor view
 * is laid out at a fixed 1280 by 720 and drawn onto one bitmap. Any showing dialog of a dialog
 * fragment is drawn over it, centred at three quarters size. The bitmap is written as a PNG to the
 * path named by the screenshot system property.
 */
package com.youdao.square.dev;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.youdao.square.app.TestSquareApplication;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start outside the test suite (no *Test name, so `mvn test` skips it; run it with
 * `mvn -B -o test -Dtest=LaunchApp`). Starts the launcher activity as a
 * device would (the application first), lets its main looper run, and draws its window, with a
 * dialog it shows on top, into target/launcher.png (or -Dscreenshot=...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestSquareApplication.class, instrumentedPackages = {"com.youdao.square.app"})
public class LaunchApp {
    // Canvas size in pixels; the dialog box size below is derived from these two values.
    private static final int W = 1280;
    private static final int H = 720;

    @Test
    public void launch() throws Exception {
        Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // Without a launcher activity there is nothing to start, so the run stops here rather than
        // on a null component on the next line.
        if (intent == null) throw new IllegalStateException("no launcher activity in the manifest");
        // Loads the class the launch intent names; asSubclass throws if that class is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent lets the activity read it as if a launcher had started it;
        // setup takes the activity through create, start, resume and visible.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        // Runs what the activity posted during start-up, such as fragment transactions, before
        // anything is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bmp = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        draw(c.get().getWindow().getDecorView(), canvas, W, H);
        if (c.get() instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) c.get()).getSupportFragmentManager().getFragments()) {
                Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (d != null && d.isShowing() && d.getWindow() != null) {
                    View dv = d.getWindow().getDecorView();
                    // Three quarters of the frame is 960 by 540, so the translate below shifts it
                    // by 160 and 90 to centre it.
                    int w = W * 3 / 4, h = H * 3 / 4;
                    // save and restore limit the translation to this dialog, so the next dialog
                    // starts again from the frame's origin.
                    canvas.save();
                    canvas.translate((W - w) / 2f, (H - h) / 2f);
                    draw(dv, canvas, w, h);
                    canvas.restore();
                    System.out.println("Dialog on top: " + f.getClass().getName());
                }
            }
        }
        // Falls back to target/launcher.png when no screenshot property is set; an existing file
        // at that path is overwritten.
        String out = System.getProperty("screenshot", "target/launcher.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Started " + cls.getName() + "; window drawn to " + out);
    }

    // Nothing here lays views out for a display, so each root is measured and laid out at exactly
    // the given size before it draws onto the canvas.
    private static void draw(View root, Canvas canvas, int w, int h) {
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        root.draw(canvas);
    }
}
