package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import androidx.compose.ui.platform.ViewRootForTest;
import app.fetch.Environment2;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import backend.LocalBackend;
import com.torrodex.quechuafinder.R;
import environment.HashCombiner;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import signin.LocalSignIn;

/**
 * Starts the app with Robolectric as the Android host: Robolectric creates the Application from the
 * manifest, then this launches HomeActivity with the launcher intent (or, with -Dapp.uri=URI, with
 * a VIEW intent carrying that deep link), lets the main looper run for -Dapp.seconds (default 5) of wall-clock time and
 * saves what the screen shows to -Dapp.screenshot (default target/screenshot.png). With -Dapp.backend=seed it first starts
 * the backend (on stubs/backend/seed.json) and sign-in stand-ins, names them in the app's settings and answers the first start.
 * Run by the README's start command; left out of the ordinary test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final String HOME = "com.torrodex.outdoor.base.ui.HomeActivity";

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // -Dapp.backend=seed: the app's settings name the stand-ins of stubs/ (remote config's bff_base_url, the login base URL).
        boolean seed = "seed".equals(System.getProperty("app.backend"));
        if (seed) {
            int port = new LocalBackend().start(0, new File("stubs/backend/seed.json"));
            System.setProperty("firebase.remoteconfig.url", "http://127.0.0.1:" + port + "/remote-config");
            String signIn = LocalSignIn.start(0).baseUrl();
            for (Environment2 environment : Environment2.values()) HashCombiner.setBaseUrl(environment, signIn);
            ShadowChoreographer.setPaused(true); // frames only as the clock advances: a progress indicator's endless animation would spin the looper
            // The host's network has internet (Robolectric's default one has no capabilities): the route sheet loads online.
            ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        }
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
            if (seed) answerFirstStart(activity);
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

    private boolean tutorialSkipped;

    /** Answers the first start as a user does: agrees to the consent notice, then skips the tutorial once. */
    private void answerFirstStart(Activity activity) {
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        if (notice != null && notice.isShowing()) notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View compose = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) compose).getSemanticsOwner(), true, true)) {
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (!tutorialSkipped && click != null && text != null && text.toString().equals("[" + activity.getString(R.string.tutorial_skip_button) + "]")) {
                tutorialSkipped = click.getAction().invoke();
            }
        }
    }
}
