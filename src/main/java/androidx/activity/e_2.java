/*
 * Forwards the context-available callback to one of two owner hooks chosen by mode. The incoming
 * context is ignored, and any mode other than 0 requires the owner to be an h0_2.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.h0_2;

public final class e_2 implements androidx.activity.contextaware.OnContextAvailableListener {
    public final int a;
    public final ComponentActivity b;

    public e_2(ComponentActivity owner, int mode) {
        this.a = mode;
        this.b = owner;
    }

    @Override
    public final void a(Context context) {
        switch (this.a) {
            case 0:
                l_2.h(this.b);
                break;
            default:
                h0_2.I((h0_2) this.b);
                break;
        }
    }
}
