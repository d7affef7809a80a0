/*
 * Receives a LoadResult and routes it by kind. Kind 0 passes it to a TaggedDispatcher,
 * substituting a LoadResult of -3 when the result is null. Any other kind treats target as a key
 * into RequestWorker's shared pending-callback map: under RequestWorker.lock it takes and removes
 * that key's list, then hands the same result to each waiting receiver in list order.
 */
package dispatch;

import java.util.ArrayList;

import callbacks.Receiver;
import dispatcher.TaggedDispatcher;

import maps.LookupMap;

public final class ResultCallback implements Receiver {
    public final int kind;
    public final Object target;

    public final void deliver(LoadResult status) {

        ArrayList callbacks = null;
        Object lock = null;

        switch (kind) {
            case 0: {
                LoadResult workStatus = status == null
                        ? new LoadResult(-3) : status;

                ((TaggedDispatcher) target).dispatch(workStatus);
                break;
            }
            default: {
                lock = RequestWorker.lock;
                // Removing the list while holding the lock means a second delivery for the same
                // key finds nothing and returns, so each waiting receiver is called at most once.
                synchronized (lock) {

                    LookupMap pending = RequestWorker.pendingCallbacks;
                    callbacks = (java.util.ArrayList) pending.getOrDefault((String) target, null);

                    if (callbacks != null) {
                        pending.remove((String) target);
                    } else {
                        return;
                    }
                }

                // Receivers run after the lock is released, and a null status reaches them
                // unchanged, since the -3 substitution applies only to kind 0.
                for (int i2 = 0; i2 < callbacks.size(); i2++) {
                    Receiver cb = (Receiver) callbacks.get(i2);
                    cb.accept(status);
                }

                break;
            }
        }
    }

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 0: {
                deliver((LoadResult) result);
                break;
            }
            default: {
                deliver((LoadResult) result);
                return;
            }
        }
    }
}
