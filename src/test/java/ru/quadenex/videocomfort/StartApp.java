/*
 * Runs as a JUnit test only to launch the app. It starts the server on a fixed port, applies
 * A1Test's device preparation, and builds MainActivity. It then polls the main looper until a
 * fragment other than StartFragment shows, or 200 rounds of about 25 ms pass. Finally it walks the
 * decor view for visible texts and draws it with native graphics into a bitmap saved as PNG.
 */
package ru.quadenex.videocomfort;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import androidx.fragment.app.Fragment;

import ru.quadenex.videocomfort.activity.main.A1Test;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.screens.start.StartFragment;
import standin.server.StandInServer;

/**
 * The start command (README): starts the stand-in server on 127.0.0.1:18080, then the app under
 * Robolectric (App from the manifest, the launcher MainActivity), prints the texts of the first
 * screen and writes it as target/start-screen.png. Not part of the test run (its name is no test's):
 * mvn -o -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        new StandInServer().start(18080);
        // Runs before the activity is built, so the reset broadcast manager, ANDROID_ID and
        // service binding are in place when it starts.
        A1Test.prepareDevice();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shown = null;
        // Keeps going while nothing or StartFragment is shown. Each round idles the looper so
        // posted work can run, then sleeps so background requests can finish.
        for (int i = 0; i < 200 && (shown == null || shown instanceof StartFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = A1Test.shownFragment(activity);
            Thread.sleep(25);
        }
        // A last idle delivers any work posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("First screen: " + (shown == null ? "none" : shown.getClass().getSimpleName()));
        print(root);
        // The bitmap takes the decor view's laid-out size. NATIVE graphics mode makes draw render
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first, so texts print in view-tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
