/*
 * Runnable that performs one of two cleanup jobs, chosen by the integer mode given at
 * construction. Mode 0 invalidates the assets memory cache, deletes each direct entry of the disk
 * cache directory and then publishes CACHE_DUMPED on the action bus. Every other mode deletes
 * temporary files under the attachments directory and then sets a first-run preference flag to
 * false. Each path stops quietly when it has no context to work with.
 */
package instabug.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.DiskCacheHelper;
import app.cache.MemoryCache;
import app.cache.UserStepsManager;
import app.compose.content.ReflectionFactory;
import app.events.ActionDispatcher;
import app.events.CoreEvent;
import app.instabug.data.DataHandler;
import app.logging.ViewUtils;
import app.shared.utils.Storage;
import app.ui.util.AppHelpers;
import app.ui.util.CoreUtilsKt;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheCleanupTask implements Runnable {
    /**
     * Selects the job in run: 0 dumps caches, and any other value cleans attachments.
     */
    public final int mode;
    /**
     * Supplies the weak context reference for the cache-dump path; the attachment path takes its
     * context from SdkCore instead.
     */
    public final DataStoreImpl core;

    public CacheCleanupTask(DataStoreImpl core, int mode) {
        this.mode = mode;
        this.core = core;
    }

    @Override
    public final void run() {
        DataStoreImpl core = this.core;
        // Case 0 returns on every path, so it never falls through into the default branch.
        switch (this.mode) {
            case 0:
                ViewUtils.logVerbose("IBG-Core", "Dumping caches");
                Reference contextWeakReference = core.contextReference;
                if (contextWeakReference == null) {
                    return;
                }

                // The referent may already have been collected, in which case the whole dump is
                // skipped, including the event.
                Context context = (Context) contextWeakReference.get();
                if (context != null) {
                    // Reads the cache registry; the value itself is not used.
                    ConcurrentHashMap memoryCaches = DiskCacheHelper.memoryCaches;
                    // Only the cache registered under the assets key is invalidated here.
                    if (UserStepsManager.getInstance().getCache("assets_memory_cache") != null) {
                        MemoryCache assetsMemCache = UserStepsManager.getInstance().getCache("assets_memory_cache");
                        if (assetsMemCache != null) {
                            assetsMemCache.invalidate();
                        }
                    }

                    // Any exception while resolving, listing or deleting is logged and swallowed,
                    // so the event below is still published.
                    try {
                        File[] diskCacheFiles = DiskCacheHelper.getCacheDirectory(context).listFiles();

                        // listFiles returns null when the path is not a readable directory, and
                        // then there is nothing to delete.
                        if (diskCacheFiles != null) {
                            for (File file : diskCacheFiles) {
                                // The result of delete is ignored, so an entry that cannot be
                                // removed, such as a non-empty subdirectory, stays in place
                                // without notice.
                                file.delete();
                            }
                        }
                    } catch (Exception e2) {
                        ViewUtils.logError("IBG-Core", "Error while cleaning up cache directory");
                    }

                    // Published after every cleanup attempt, even a failed one, because errors
                    // were caught above.
                    ActionDispatcher.bus.publish(CoreEvent.CACHE_DUMPED);
                }
                return;

            default:
                // Uses the shared application context rather than the weak reference held by core.
                if (SdkCore.getContext() == null) {
                    return;
                }
                // Walks the attachments tree recursively and deletes only files whose path counts
                // as temporary; other attachments remain.
                ArrayList<File> files = (ArrayList<File>) AppHelpers.listFilesRecursively(
                        Storage.getAttachmentsDirectory(SdkCore.getContext()));
                for (File file : files) {
                    if (CoreUtilsKt.isTemporaryAttachment(file.getPath())) {
                        file.delete();
                    }
                }
                // Without the factory singleton the preference reset is skipped, but the
                // attachment deletion above has already happened.
                if (ReflectionFactory.getInstance() == null) {
                    return;
                }
                DataHandler storedDataHandler = DataHandler.getInstance();
                // helper is used as a SharedPreferences editor, and apply writes the false flag to
                // disk asynchronously.
                if (storedDataHandler.helper != null) {
                    ((SharedPreferences.Editor) storedDataHandler.helper).putBoolean("ib_first_run_after_updating_encryptor", false);
                    ((SharedPreferences.Editor) storedDataHandler.helper).apply();
                }
        }
    }
}
