/*
 * Holds fixed storage limits. No constructor or setter takes values, so every instance carries the
 * same six numbers and all instances compare equal.
 */
package storage.files;

public final class FilePersistenceConfig {
    public final long maxBatchSize;
    public final int maxItemsPerBatch;
    public final long maxItemSize;
    public final long recentDelayMs;
    /**
     * 536870912 is 512 × 1024 × 1024.
     */
    public final long maxDiskSpace = 536870912;
    /**
     * 64800000 is 18 × 3,600,000.
     */
    public final long oldFileThreshold = 64800000;

    public FilePersistenceConfig() {
        int defaultMaxItemsPerBatch = 500;
        // 524288 is 512 × 1024, an eighth of the batch size limit.
        long defaultMaxItemSize = 524288;
        // 4194304 is 4 × 1024 × 1024, so up to eight items of maxItemSize fit in one batch.
        long defaultMaxBatchSize = 4194304;
        this.recentDelayMs = 5000;
        this.maxBatchSize = defaultMaxBatchSize;
        this.maxItemSize = defaultMaxItemSize;
        this.maxItemsPerBatch = defaultMaxItemsPerBatch;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilePersistenceConfig)) {
            return false;
        }
        FilePersistenceConfig config = (FilePersistenceConfig) other;
        // All six fields must match, and since they are constants any two instances are equal; the
        // comparison matters only for other code that relies on equals.
        if (this.recentDelayMs == config.recentDelayMs && this.maxBatchSize == config.maxBatchSize) {
            if (this.maxItemSize == config.maxItemSize) {
                if (this.maxItemsPerBatch == config.maxItemsPerBatch) {
                    if (this.oldFileThreshold == config.oldFileThreshold) {
                        return this.maxDiskSpace == config.maxDiskSpace;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // The hash follows the usual 31-multiplier chain in the order recentDelayMs, maxBatchSize,
        // maxItemSize, maxItemsPerBatch, oldFileThreshold, then maxDiskSpace. Each step is hash ×
        // 31 + next, and maxDiskSpace is added last without a multiplier.
        return Long.hashCode(this.maxDiskSpace) + (31 * (((((((((Long.hashCode(this.recentDelayMs) * 31) + Long.hashCode(this.maxBatchSize)) * 31) + Long.hashCode(this.maxItemSize)) * 31) + Integer.hashCode(this.maxItemsPerBatch)) * 31) + Long.hashCode(this.oldFileThreshold))));
    }

    public final String toString() {
        long j = this.recentDelayMs;
        long j2 = this.maxBatchSize;
        long j3 = this.maxItemSize;
        int i = this.maxItemsPerBatch;
        long j4 = this.oldFileThreshold;
        long j5 = this.maxDiskSpace;
        return "FilePersistenceConfig(recentDelayMs=" + j + ", maxBatchSize=" + j2 + ", maxItemSize=" + j3 + ", maxItemsPerBatch=" + i + ", oldFileThreshold=" + j4 + ", maxDiskSpace=" + j5 + ")";
    }
}
