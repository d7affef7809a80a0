/*
 * Serializes work on a named resource. A ReentrantLock shared by name coordinates threads in this
 * process, and an optional file lock on name.lck coordinates across processes. Call acquire and
 * then release on the same thread, because release unlocks the thread lock that acquire took.
 */
package io.filelock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLockGuard {
    /**
     * Maps each name to its single lock and is guarded by synchronizing on the map itself.
     */
    public static final HashMap locksByName = new HashMap<>();
    public FileChannel channel;
    public final boolean exclusive;
    public final File lockFile;
    public final Lock threadLock;

    public FileLockGuard(String str, File file, boolean z) {
        Lock lock;
        this.exclusive = z;
        // Without a directory there is no lock file, so the file step in acquire always fails and
        // is skipped.
        this.lockFile = file != null ? new File(file, str.concat(".lck")) : null;

        HashMap hashMap = locksByName;

        // The lookup and the insert happen in one synchronized block, so two guards with the same
        // name cannot end up with different locks.
        synchronized (hashMap) {
            lock = (Lock) hashMap.get(str);
            if (lock == null) {
                lock = new ReentrantLock();
                hashMap.put(str, lock);
            }
        }
        this.threadLock = lock;
    }

    public final void acquire(boolean z) {
        // The thread lock is always taken first; when z is true, the call also blocks until it
        // holds an exclusive lock on the file.
        this.threadLock.lock();

        if (z) {
            File file = this.lockFile;
            try {
                if (file == null) throw new IOException("No lock directory was provided.");
                File parentFile = file.getParentFile();
                if (parentFile != null) parentFile.mkdirs();
                FileChannel channel = new FileOutputStream(file).getChannel();
                try {
                    channel.lock();
                } catch (IOException ex) {
                    // Closes the channel so a failed lock does not leave the file open before the
                    // error is rethrown.
                    channel.close();
                    throw ex;
                }
                this.channel = channel;
            } catch (IOException e) {
                // Every IO failure is swallowed here, leaving the guard with only the thread lock
                // and a null channel.
                this.channel = null;
            }
        }
    }

    public final void release() {
        try {
            FileChannel fileChannel = this.channel;
            // Closing the channel releases the file lock, and close errors are ignored so the
            // thread lock is still released.
            if (fileChannel != null) fileChannel.close();
        } catch (IOException unused) {
        }

        this.threadLock.unlock();
    }
}
