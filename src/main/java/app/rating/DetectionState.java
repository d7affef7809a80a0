/*
 * Mutable keyboard-tracking state shared with RatingDialogDetection. That class reads
 * keyboardDurationMicros and, on API 30 and above, clears every field except source.
 */
package app.rating;

import app.transform.ColumnMigrationRq;

import java.lang.ref.WeakReference;

public final class DetectionState {
    public final ColumnMigrationRq source;
    public WeakReference detectorRef;
    public Long keyboardStartMicros;
    public long keyboardDurationMicros;

    public DetectionState(ColumnMigrationRq source) {
        this.source = source;
    }
}
