package ui.layout;

public interface IntrinsicMeasureScope extends androidx.compose.ui.unit.Density
{
	/**
	 * Adds layout direction to the density conversions inherited from androidx.compose.ui.unit.Density.
	 */
	unit.LayoutDirection getLayoutDirection();
}
