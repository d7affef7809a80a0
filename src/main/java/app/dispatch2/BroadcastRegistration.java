/*
 * Keeps one BroadcastReceiver registered on the owner's context, for a filter that a subclass
 * supplies. The receiver is an EventReceiver of kind 0, which calls onEvent on each matching
 * broadcast. register and unregister cast owner to DataStoreImpl, so owner must be one when they
 * run.
 */
package app.dispatch2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.io.Serializable;

public abstract class BroadcastRegistration {
    public Object owner;
    public Object receiver;

    public BroadcastRegistration(Object receiver, Serializable owner) {
        this.receiver = receiver;
        this.owner = owner;
    }

    public abstract void onEvent();

    public final void unregister() {
        if ((BroadcastReceiver) this.receiver != null) {
            try {
                BroadcastReceiver broadcastReceiver = (BroadcastReceiver) receiver;
                Context context = ((DataStoreImpl) this.owner).context;
                context.unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException unused) {
                // The receiver was not registered.
            }
            this.receiver = null;
        }
    }

    public final Object getCurrent() {
        return this.receiver == null ? this.owner : this.receiver;
    }

    public abstract int getKind();

    public abstract IntentFilter createFilter();

    /**
     * Unregistering first leaves receiver null below, so each call creates a fresh receiver. A
     * null filter, or one with no actions, leaves nothing registered.
     */
    public final void register() {
        this.unregister();
        IntentFilter filter = createFilter();
        if (filter == null || filter.countActions() == 0) {
            return;
        }
        if ((BroadcastReceiver) this.receiver == null) {
            this.receiver = new EventReceiver(0, this);
        }
        Context context = ((DataStoreImpl) this.owner).context;
        context.registerReceiver((BroadcastReceiver) this.receiver, filter);
    }

    public BroadcastRegistration(DataStoreImpl owner) {
        this.owner = owner;
    }
}
