/*
 * Adapts three different saved-state sources to one SavedStateProvider. The constructor's mode
 * picks which source's bundle-producing call saveState delegates to, and source must have the type
 * that mode casts to.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.h0_2;
import androidx.fragment.app.y0_2;

public final class d_2 implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    public final int a;
    public final Object b;

    public d_2(int mode, Object source) {
        this.a = mode;
        this.b = source;
    }

    @Override
    public final Bundle saveState() {
        switch (this.a) {
            case 0:
                return l_2.f((l_2) this.b);
            case 1:
                return h0_2.J((h0_2) this.b);
            default:
                return ((y0_2) this.b).V();
        }
    }
}
