/*
 * Removes one attachment from a bug report in two steps. With actionId 0 it drops the attachment
 * from the list returned by j_2.d().a.b(), clears the cached video path for video attachments and
 * deletes the local file. Only when the deletion succeeds does it post a new instance with
 * actionId 1 to the main thread, which removes the same attachment from the fragment's adapter and
 * refreshes it.
 */
package app.bugreport;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import app.executor.BackgroundExecutor;
import app.logging.ViewUtils;
import app.util5.Attachment;
import app.util5.AttachmentType;
import attachments.AttachmentsAdapter;
import cache.CacheManager;
import cache.MemoryCache;

public final class AttachmentRemover implements Runnable {
    public final int actionId;
    public final BugReportController presenter;
    public final Attachment attachment;

    public AttachmentRemover(BugReportController bugReportController, Attachment attachment2, int actionId) {
        this.actionId = actionId;
        this.presenter = bugReportController;
        this.attachment = attachment2;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        if (actionId == 0) {
            BugReportController presenter = this.presenter;
            Attachment attachment2 = this.attachment;
            presenter.getClass();
            ViewUtils.log("IBG-BR", "Removing attachment: " + attachment2.name);
            if (com.instabug.bug.j_2.d().a != null) {
                ((CopyOnWriteArrayList) com.instabug.bug.j_2.d().a.b()).remove(attachment2);
            }
            // Without a local path nothing further happens, so the attachment stays in the
            // on-screen adapter.
            if (attachment2.localPath != null) {
                File file = new File(attachment2.localPath);
                // Both video types share the single "video.path" entry in the default in-memory
                // cache, which is removed here; the success log fires only when an entry was
                // actually there.
                if (AttachmentType.EXTRA_VIDEO.equals(attachment2.type) || AttachmentType.GALLERY_VIDEO.equals(attachment2.type)) {
                    ViewUtils.log("IBG-BR", "Removing video attachment");
                    MemoryCache cache = CacheManager.getInstance().getCache("DEFAULT_IN_MEMORY_CACHE_KEY");
                    if (!(cache == null || cache.remove("video.path") == null)) {
                        ViewUtils.log("IBG-BR", "video attachment removed successfully");
                    }
                    if (com.instabug.bug.j_2.d().a != null) {
                        com.instabug.bug.j_2.d().a.getClass();
                    }
                }
                // When delete() returns false the UI step is not posted, so the adapter keeps
                // showing the attachment.
                if (file.delete()) {
                    ViewUtils.log("IBG-BR", "attachment removed successfully");
                    BackgroundExecutor.runOnMainThread(new AttachmentRemover(presenter, attachment2, 1));
                    return;
                }
                return;
            }
            return;
        }
        // The view is held weakly, so by the time this runs on the main thread it may have been
        // collected; each null along the way ends the update.
        WeakReference weakReference = (WeakReference) presenter.viewReference;
        if (weakReference != null) {
            BugReportView view = (BugReportView) weakReference.get();
            if (view != null) {
                BugReportFragment bugReportFragment = (BugReportFragment) view;
                AttachmentsAdapter adapter = bugReportFragment.attachmentsAdapter;
                if (adapter != null) {
                    adapter.attachments.remove(this.attachment);
                    bugReportFragment.attachmentsAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
