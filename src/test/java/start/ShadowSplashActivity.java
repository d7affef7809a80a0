package start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.window.SplashScreen;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Test shadow: Robolectric's ShadowActivity hands out a splash screen that drops its exit listener;
 * this one lets Activity.getSplashScreen() run the platform's own code (SplashScreenImpl, which keeps
 * the listener in SplashScreenManagerGlobal under the activity's token, as on a device).
 */
@Implements(Activity.class)
public class ShadowSplashActivity extends ShadowActivity {

    @ForType(Activity.class)
    interface PlatformActivity {
        @Direct
        SplashScreen getSplashScreen();
    }

    @Implementation(minSdk = 31)
    @Override
    protected synchronized @ClassName("android.window.SplashScreen") Object getSplashScreen() {
        return reflector(PlatformActivity.class, realActivity).getSplashScreen();
    }
}
