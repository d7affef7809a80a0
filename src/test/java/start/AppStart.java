package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as the Android host: Robolectric creates the Application from the
 * manifest, then this launches HomeActivity with the launcher intent (or, with -Dapp.uri=URI, with
 * a VIEW intent carrying that deep link), lets the main looper run for -Dapp.seconds (default 5) of wall-clock time and
 * saves what the screen shows to -Dapp.screenshot (default target/screenshot.png).
 * Run by the README's start command; left out of the ordinary test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final String HOME = "com.torrodex.outdoor.base.ui.HomeActivity";

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String uri = System.getProperty("app.uri", "");
        Intent intent = uri.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setClassName("com.torrodex.quechuafinder", HOME);
        Class<? extends Activity> home = (Class<? extends Activity>) Class.forName(HOME);
        Activity activity = Robolectric.buildActivity(home, intent).setup().get();
        // The looper runs in wall-clock steps: the splash waits for work on other threads (consent, config).
        for (long end = System.currentTimeMillis() + 1000 * Long.getLong("app.seconds", 5); System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }

        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Dialogs (the consent notice at start) are windows of their own, drawn over the activity.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View window = windows.getRootView(name);
            if (window == root || window.getWidth() == 0) continue;
            canvas.save();
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File out = new File(System.getProperty("app.screenshot", "target/screenshot.png"));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot of " + activity.getClass().getName() + ": " + out.getAbsolutePath());
    }
}
