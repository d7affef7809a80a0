package ui.layout;

public interface IntrinsicMeasureScope extends unit.Density
{
	/**
	 * Adds layout direction to the density conversions inherited from unit.Density.
	 */
	unit.LayoutDirection getLayoutDirection();
}
