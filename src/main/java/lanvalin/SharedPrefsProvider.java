/*
 * Supplies the SharedPreferences behind a PreferenceProperty, which receives the key and the
 * default or initial value from either constructor. The first constructor stores a provider chosen
 * by variant. The second stores a fixed SharedPreferences instance as variant 2. getPreferences
 * then uses the same variant to call the provider or return the instance.
 */
package lanvalin;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import app.veldato.VeldaToProvider;
import kotlin.jvm.functions.Function0;
import app.prefs.PreferenceProperty;

public class SharedPrefsProvider extends PreferenceProperty {
    public final Object source;
    public final int variant;

    @Override
    public final SharedPreferences getPreferences() {
        // Variants 0 and 1 open their store on each call (null while the SDK has no context),
        // variant 2 holds the given instance.
        switch (this.variant) {
            case 0:
            case 1:
                return (SharedPreferences) ((Function0) this.source).invoke();
            default:
                return (SharedPreferences) this.source;
        }
    }

    /**
     * Variant 1 takes VeldaToProvider.INSTANCE, and any other value takes
     * LanvaLinStoreProvider.instance. The key check runs only after super has received the key.
     */
    public SharedPrefsProvider(int variant, Object initialValueGenerator, String key) {
        super(key, initialValueGenerator);
        this.variant = variant;
        Intrinsics.checkNotNullParameter(key, "key");
        if (variant != 1) {
            this.source = LanvaLinStoreProvider.instance;
            return;
        }
        this.source = VeldaToProvider.INSTANCE;
    }

    /**
     * Sets variant 2, so getPreferences returns this exact instance each time. A null instance
     * fails the check.
     */
    public SharedPrefsProvider(SharedPreferences sharedPreferences, String key, Object defValue) {
        super(key, defValue);
        this.variant = 2;
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.source = sharedPreferences;
    }
}
