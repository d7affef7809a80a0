package core.config;

import app.sync.CreationSyncRepository;
import app.sync.SolriZoRepository;

import java.util.Set;

/**
 * What one caller needs kept together; kind tells which pair is set, the other fields stay null.
 * <ul>
 * <li>0: the creations list's sources: the remote creations with the login and network state
 * ({@link #syncSource}) and the local completions store ({@link #completionStore}).</li>
 * <li>18 (or any kind given with a key set): the view-model factory inputs of an activity, the
 * names of the view models the component can build ({@link #keySet}) and the builder of the
 * view-model component ({@link #provider}).</li>
 * </ul>
 */
public final class SyncContext {

    public final int kind;
    public final CreationSyncRepository syncSource;
    public final SolriZoRepository completionStore;
    public final Set keySet;
    public final Object provider;

    public SyncContext(CreationSyncRepository syncSource, SolriZoRepository completionStore) {
        this.kind = 0;
        this.syncSource = syncSource;
        this.completionStore = completionStore;
        this.keySet = null;
        this.provider = null;
    }

    public SyncContext(int kind, Set keySet, Object provider) {
        this.kind = kind;
        this.syncSource = null;
        this.completionStore = null;
        this.keySet = keySet;
        this.provider = provider;
    }
}
