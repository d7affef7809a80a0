package app.explore.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.explore.filter.FilterOptionChipsKt;

import kotlin.jvm.functions.Function1;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;

/**
 * The filter sheet's duration chips, as FilterSections calls them: one per option, the picked ones
 * selected; a click hands its option to onDurationSelected. Bit 4 of the default mask marks the modifier as
 * omitted.
 */
public final class DurationSelector {
    private DurationSelector() {
    }

    public static void selector(int changed, int defaults, Composer composer, Modifier modifier, Function1 onDurationSelected, ImmutableList durationRanges, ImmutableSet selectedDurations) {
        FilterOptionChipsKt.FilterOptionChips(durationRanges, selectedDurations, onDurationSelected, (defaults & 4) != 0 ? Modifier.Companion : modifier, composer, 0, 0);
    }
}
