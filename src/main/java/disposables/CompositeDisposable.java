/*
 * Groups disposables so that one dispose releases them all. The concurrent backing set allows adds
 * from any thread and keeps equal disposables once.
 */
package disposables;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CompositeDisposable implements Disposable {
    public final Set disposables;

    public CompositeDisposable() {
        Set newSetFromMap = Collections.newSetFromMap(new ConcurrentHashMap());
        this.disposables = newSetFromMap;
    }

    public final void add(Disposable disposable) {
        this.disposables.add(disposable);
    }

    @Override // disposables.Disposable
    public final void dispose() {
        Set set = this.disposables;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ((Disposable) it.next()).dispose();
        }
        // A disposable added during iteration may be cleared here without being disposed.
        set.clear();
    }
}
