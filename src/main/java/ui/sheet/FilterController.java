package ui.sheet;

/**
 * The explore filter sheet's controller, as the sheet's effects and callbacks receive it; the
 * sheet's state lives in {@link SheetStateHolder}.
 */
public interface FilterController {
}
