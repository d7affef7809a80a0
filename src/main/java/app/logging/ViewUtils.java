/*
 * Sends log lines to logcat under the caller's tag, or a fallback core tag, at error, warning,
 * info, debug or verbose level. It also wraps Kotlin Result failure values and Compose
 * snapshot-state calls so that Java code can use them. The view helpers support screen capture:
 * they detect the navigation bar, measure window heights and insets, and draw texture views, GL
 * surfaces and web views onto one shared canvas. The draw helpers take the view's on-screen
 * position, so each piece lands where it shows on screen. Nothing is kept between calls, so the
 * helpers can be called in any order.
 */
package app.logging;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.PixelCopy;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/**
 * The SDK's logger (tagged lines to logcat), the Result helpers of the compiled coroutine code,
 * small Compose state helpers and the view helpers used when a screen is captured.
 */
public final class ViewUtils {
    private static final String CORE_TAG = "IBG-Core";

    private ViewUtils() {
    }

    /**
     * A null tag falls back to the core tag, so every line still lands under a known tag.
     */
    private static String tag(String tag) {
        return tag == null ? CORE_TAG : tag;
    }

    /**
     * A null message is logged as an empty line rather than passed on to Log as null.
     */
    private static String text(String message) {
        return message == null ? "" : message;
    }

    /**
     * The four error-level methods behave the same, as do the three debug-level ones and the two
     * verbose ones; only the names differ.
     */
    public static void logError(String tag, String message) {
        Log.e(tag(tag), text(message));
    }

    public static void logErrorMessage(String tag, String message) {
        Log.e(tag(tag), text(message));
    }

    public static void logFailure(String tag, String message) {
        Log.e(tag(tag), text(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag(tag), text(message));
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag(tag), text(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag(tag), text(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag(tag), text(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag(tag), text(message));
    }

    public static void logCore(String tag, String message) {
        Log.d(tag(tag), text(message));
    }

    public static void logMessage(String message) {
        Log.d(CORE_TAG, text(message));
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag(tag), text(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag(tag), text(message));
    }

    /** The failed-Result value holding this throwable. */
    public static Object wrapFailure(Throwable throwable) {
        return ResultKt.createFailure(throwable);
    }

    public static Object createFailure(Throwable throwable) {
        return ResultKt.createFailure(throwable);
    }

    /** Throws the throwable a failed-Result value holds; does nothing for a success value. */
    public static void unwrapOrThrow(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkArgument(Object message, boolean expression) {
        // The message is turned into text only when the check fails, so a null message shows as
        // "null".
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static <T> MutableState<T> createMutableState(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static <T> MutableState<T> mutableStateOf(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static <T> State<T> derivedStateFrom(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** A flow of the value the block reads from snapshot state, emitted again whenever it changes. */
    public static <T> Flow<T> toFlow(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    /** Remembered state holding the latest value passed, as rememberUpdatedState does. */
    @SuppressWarnings("unchecked")
    public static <T> State<T> rememberStateValue(T value, Composer composer) {
        Object state = composer.rememberedValue();
        // Composer gives back Empty the first time this slot is composed; only then is a state
        // created and stored, so later recompositions reuse the same object.
        if (state == Composer.Companion.getEmpty()) {
            state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(state);
        }
        MutableState<T> mutableState = (MutableState<T>) state;
        // This runs on every composition, so readers always see the latest value passed in. Under
        // structural equality, setting an equal value triggers no recomposition.
        mutableState.setValue(value);
        return mutableState;
    }

    /** The flow's latest value as state, starting from initial, collected while in composition. */
    public static <T> State<T> rememberCollectedState(Flow<? extends T> flow, T initial, CoroutineContext context,
            Composer composer, int changed) {
        // A null context means collection runs in the composition's own effect scope. The changed
        // mask is not passed on; zeros go in its place.
        CoroutineContext collectContext = context == null ? EmptyCoroutineContext.INSTANCE : context;
        return SnapshotStateKt.collectAsState(flow, initial, collectContext, composer, 0, 0);
    }

    public static void BackHandler(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int defaults) {
        // Compose's changed and defaults bitmasks are passed through unchanged.
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    public static ArrayList<String> toUriStrings(List<Uri> uris) {
        ArrayList<String> strings = new ArrayList<>(uris.size());
        for (Uri uri : uris) {
            strings.add(uri.toString());
        }
        return strings;
    }

    public static void setBackgroundColorCompat(View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            // mutate() gives this view its own drawable state, so the new color does not spread to
            // other views sharing the same background resource.
            GradientDrawable drawable = (GradientDrawable) background.mutate();
            drawable.setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    public static boolean hasNavigationBar(Activity activity) {
        // An identifier of 0 means the platform has no such resource; in that case the key check
        // below decides.
        int id = activity.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return activity.getResources().getBoolean(id);
        }
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A device with neither a permanent menu key nor a hardware back key is taken to show an
        // on-screen navigation bar.
        return !hasMenuKey && !hasBackKey;
    }

    public static int navigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the platform resource is missing.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getWindowHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /** Height of the window below the content's visible frame (navigation bar or keyboard). */
    public static int getBottomInset(Activity activity) {
        Rect frame = new Rect();
        View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(frame);
        // Example: a decor view 2400 px tall with a visible frame ending at 2270 gives a 130 px
        // inset. The value is clamped so it is never negative.
        return Math.max(0, decorView.getHeight() - frame.bottom);
    }

    /** Draws what the texture view shows, at its place on the screen, onto the canvas. */
    public static void drawTextureView(TextureView view, int[] locationOnScreen, Canvas canvas) {
        Bitmap bitmap = view.getBitmap();
        // getBitmap returns null when the texture is not ready; in that case nothing is drawn.
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, locationOnScreen[0], locationOnScreen[1], null);
        // The bitmap is a fresh copy made only for this draw, so it is freed right away.
        bitmap.recycle();
    }

    /** Copies the GL surface's pixels (waiting up to one second) and draws them onto the canvas. */
    public static void drawGlSurface(GLSurfaceView view, int[] locationOnScreen, Canvas canvas) {
        // PixelCopy on views needs API level N. A zero-sized view is skipped because a bitmap
        // cannot be created with zero width or height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The copy result arrives on its own thread. This lets the calling thread block on the
        // latch without blocking the delivery of that result.
        HandlerThread thread = new HandlerThread("gl-surface-copy");
        thread.start();
        CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the callback lambda write back the result.
        boolean[] copied = new boolean[1];
        boolean requested = false;
        try {
            PixelCopy.request(view, bitmap, result -> {
                copied[0] = result == PixelCopy.SUCCESS;
                latch.countDown();
                thread.quitSafely();
            }, new Handler(thread.getLooper()));
            requested = true;
            // Draws only when the callback arrived within one second and reported success.
            if (latch.await(1, TimeUnit.SECONDS) && copied[0]) {
                canvas.drawBitmap(bitmap, locationOnScreen[0], locationOnScreen[1], null);
            }
        } catch (IllegalArgumentException | InterruptedException e) {
            // A failed request or an interrupted wait is logged, and nothing is drawn.
            logError(CORE_TAG, "Could not copy GL surface: " + e.getMessage());
        } finally {
            // Resources are freed here only if no copy was requested or the callback has already
            // run. After a timeout, a pending copy may still write into the bitmap, so both are
            // left alone; the callback quits the thread itself.
            if (!requested || latch.getCount() == 0) {
                thread.quitSafely();
                bitmap.recycle();
            }
        }
    }

    public static void drawWebView(WebView view, Canvas canvas) {
        // Draws at the canvas's current origin; unlike the other draw helpers, no screen offset is
        // applied.
        view.draw(canvas);
    }
}
