package app.difficulty;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.explore.filter.FilterOptionChipsKt;

import kotlin.jvm.functions.Function1;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;

/**
 * The filter sheet's difficulty chips, as FilterSections calls them: one per option, the picked ones
 * selected; a click hands its option to onDifficultySelected. Bit 4 of the default mask marks the modifier as
 * omitted.
 */
public final class DifficultySelector {
    private DifficultySelector() {
    }

    public static void selector(int changed, int defaults, Composer composer, Modifier modifier, Function1 onDifficultySelected, ImmutableList difficultyLevels, ImmutableSet selectedDifficulties) {
        FilterOptionChipsKt.FilterOptionChips(difficultyLevels, selectedDifficulties, onDifficultySelected, (defaults & 4) != 0 ? Modifier.Companion : modifier, composer, 0, 0);
    }
}
