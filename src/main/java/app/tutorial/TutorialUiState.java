/*
 * Immutable snapshot of the tutorial pager: the page shown, the timer and progression within it,
 * paused and stopped flags, the buttons layout, and the step, page duration and page count
 * settings. copy builds a changed state field by field under a bit mask, withPage moves to a page
 * clamped to the valid range, and equals and hashCode cover all nine fields, so a state flow sees
 * a change whenever any of them differs.
 */
package app.tutorial;


import app.abtest.ButtonsType;



import kotlin.ranges.RangesKt;


import strings.HashCombiner;

public final class TutorialUiState {
    public final int currentPage;
    public final ButtonsType buttonsType;
    public final int pageCount;
    public final int pageDurationInMs;
    public final boolean paused;
    public final float progression;
    public final int stepInMs;
    public final boolean stopped;
    public final int timer;

    public TutorialUiState(int currentPage, int timer, float progression, boolean paused, boolean stopped, ButtonsType buttonsType, int stepInMs, int pageDurationInMs, int pageCount) {
        this.currentPage = currentPage;
        this.timer = timer;
        this.progression = progression;
        this.paused = paused;
        this.stopped = stopped;
        this.buttonsType = buttonsType;
        this.stepInMs = stepInMs;
        this.pageDurationInMs = pageDurationInMs;
        this.pageCount = pageCount;
    }

    // Each set bit of mask keeps the value of state; unset bits take the argument, or 0 for the last three values
    public static TutorialUiState copy(TutorialUiState state, int currentPage, int timer, float progression, boolean paused, boolean stopped, ButtonsType buttonsType, int mask) {
        int newPageCount = 0;
        // Example: mask 504 is 8+16+32+64+128+256, so it keeps paused, stopped, buttons type,
        // step, duration and page count and takes page, timer and progression from the arguments;
        // bits above 256 are ignored.
        int newCurrentPage = (mask & 1) != 0 ? state.currentPage : currentPage;
        int newTimer = (mask & 2) != 0 ? state.timer : timer;
        float newProgression = (mask & 4) != 0 ? state.progression : progression;
        boolean newPaused = (mask & 8) != 0 ? state.paused : paused;
        boolean newStopped = (mask & 16) != 0 ? state.stopped : stopped;
        ButtonsType newButtonsType = (mask & 32) != 0 ? state.buttonsType : buttonsType;
        int newStepInMs = (mask & 64) != 0 ? state.stepInMs : 0;
        int newPageDurationInMs = (mask & 128) != 0 ? state.pageDurationInMs : 0;
        if ((mask & 256) != 0) {
            newPageCount = state.pageCount;
        }
        state.getClass();
        // The buttons type can only be null here when bit 32 is clear and null was passed, which
        // throws; callers passing null therefore set bit 32, as withPage with 504 and the playback
        // updater with 497 do.
        kotlin.jvm.internal.Intrinsics.checkNotNull(newButtonsType, "buttonsType");
        return new TutorialUiState(newCurrentPage, newTimer, newProgression, newPaused, newStopped, newButtonsType, newStepInMs, newPageDurationInMs, newPageCount);
    }

    public final TutorialUiState withPage(int page) {
        // With 3 pages, page 5 becomes 2 and page -1 becomes 0; a page count of 0 gives a maximum
        // below the minimum, and coerceIn throws IllegalArgumentException.
        int coercedPage = RangesKt.coerceIn(page, 0, this.pageCount - 1);
        if (coercedPage == this.currentPage) {
            // Returning the same instance keeps the timer and progression running when the page
            // does not change.
            return this;
        }
        // The timer restarts at 0 and progression starts at 1.0 if playback is stopped, else 0.0;
        // mask 504 keeps the existing paused and stopped flags, so the false values passed for
        // them are ignored.
        return copy(this, coercedPage, 0, this.stopped ? 1.0f : 0.0f, false, false, null, 504);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TutorialUiState)) {
            return false;
        }
        TutorialUiState tutorialUiState = (TutorialUiState) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode below.
        return this.currentPage == tutorialUiState.currentPage && this.timer == tutorialUiState.timer && Float.compare(this.progression, tutorialUiState.progression) == 0 && this.paused == tutorialUiState.paused && this.stopped == tutorialUiState.stopped && this.buttonsType == tutorialUiState.buttonsType && this.stepInMs == tutorialUiState.stepInMs && this.pageDurationInMs == tutorialUiState.pageDurationInMs && this.pageCount == tutorialUiState.pageCount;
    }

    @Override
    public final int hashCode() {
        // Folds the nine field hashes with the multiplier 31, starting from currentPage, so states
        // that are equal under equals always hash alike.
        return Integer.hashCode(this.pageCount) + (Integer.hashCode(this.pageDurationInMs) + (Integer.hashCode(this.stepInMs) + (this.buttonsType.hashCode() + (Boolean.hashCode(this.stopped) + (Boolean.hashCode(this.paused) + (Float.hashCode(this.progression) + (Integer.hashCode(this.timer) + Integer.hashCode(this.currentPage) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TutorialUiState(currentPage=");
        sb.append(this.currentPage);
        sb.append(", timer=");
        sb.append(this.timer);
        sb.append(", progression=");
        sb.append(this.progression);
        sb.append(", paused=");
        sb.append(this.paused);
        sb.append(", stopped=");
        sb.append(this.stopped);
        sb.append(", buttonsType=");
        sb.append(this.buttonsType);
        sb.append(", stepInMs=");
        sb.append(this.stepInMs);
        sb.append(", pageDurationInMs=");
        sb.append(this.pageDurationInMs);
        sb.append(", pageCount=");
        return HashCombiner.appendAndClose(sb, this.pageCount, ")");
    }
}
