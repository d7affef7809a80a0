/*
 * Holds a FiltersUiModel in Compose snapshot state, together with four caller-supplied actions and
 * a coroutine scope, implementing FilterController. getSheet and setSheet read and write that
 * state. Composables that read getSheet recompose when setSheet stores a model that is not equal
 * to the current one.
 */
package ui.sheet;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import routes.FiltersUiModel;

public final class SheetStateHolder implements FilterController {
  public final Function0 onPrimaryAction;
  public final Function0 onSecondaryAction;
  public final Function0 onTertiaryAction;
  public final Function0 onQuaternaryAction;
  public final MutableState sheetState;

  public FiltersUiModel getSheet() {
    return (FiltersUiModel)this.sheetState.getValue();
  }

  public void setSheet(FiltersUiModel args) {

    this.sheetState.setValue(args);
  }

  /**
   * Keeps the model passed at construction; setSheet does not update it, since the live value
   * lives in sheetState.
   */
  public FiltersUiModel initialSheet;
  public final CoroutineScope scope;

  public SheetStateHolder(FiltersUiModel initialSheet, CoroutineScope scope, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary,
      Function0 onQuaternary) {
    this.scope = scope;
    this.onPrimaryAction = onPrimary;
    this.onSecondaryAction = onSecondary;
    this.onTertiaryAction = onTertiary;
    this.onQuaternaryAction = onQuaternary;

    this.initialSheet = initialSheet;
    // With structural equality, storing a model that equals the current one does not notify
    // readers, so no recomposition follows.
    this.sheetState = SnapshotStateKt.mutableStateOf(initialSheet, SnapshotStateKt.structuralEqualityPolicy());
  }

}
