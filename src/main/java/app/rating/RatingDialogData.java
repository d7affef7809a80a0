/*
 * Immutable value holding one rating dialog measurement in microseconds: its end time, its
 * duration and an optional keyboard duration. Equality, hashing and the string form all use the
 * three fields, and a null keyboard duration matches only null.
 */
package app.rating;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Nullable;

import hashing.HashCombiner;

public final class RatingDialogData {
    public final long endTimeStampMicros;
    public final long dialogDurationMicros;
    @Nullable
    public final Long keyboardDurationMicros;

    public RatingDialogData(
        long endTimeStampMicros,
        long dialogDurationMicros,
        @Nullable Long keyboardDurationMicros) {
        this.endTimeStampMicros = endTimeStampMicros;
        this.dialogDurationMicros = dialogDurationMicros;
        this.keyboardDurationMicros = keyboardDurationMicros;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingDialogData)) {
            return false;
        }
        RatingDialogData that = (RatingDialogData) other;
        long thisEndTimeStampMicros = endTimeStampMicros;
        if (thisEndTimeStampMicros != that.endTimeStampMicros) {
            return false;
        }
        if (dialogDurationMicros != that.dialogDurationMicros) {
            return false;
        }
        // areEqual handles null on either side, so two null keyboard durations compare equal.
        if (!Intrinsics.areEqual(keyboardDurationMicros, that.keyboardDurationMicros)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The end time is multiplied by 31 and then combined with the dialog duration; the
        // nullable keyboard value below adds 0 when null.
        int hash = 31 * (Long.hashCode(endTimeStampMicros));
        hash = HashCombiner.combineHash(dialogDurationMicros, hash, 31);
        Long keyboardDurationMicros = this.keyboardDurationMicros;
        int result = hash + (
            keyboardDurationMicros == null
                ? 0
                : keyboardDurationMicros.hashCode()
        );
        return result;
    }

    @Override
    public String toString() {
        long longvalue = endTimeStampMicros;
        long value = dialogDurationMicros;
        Long l = keyboardDurationMicros;
        // For values 10, 5 and null this yields RatingDialogData(endTimeStampMicros=10,
        // dialogDurationMicros=5, keyboardDurationMicros=null).
        String result = "RatingDialogData(" +
            "endTimeStampMicros=" +
            longvalue +
            ", " +
            "dialogDurationMicros=" +
            value +
            ", " +
            "keyboardDurationMicros=" +
            l +
            ")";
        return result;
    }
}
