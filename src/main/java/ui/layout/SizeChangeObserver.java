/*
 * Modifier element that is given a node's packed size through updateSize.
 */
package ui.layout;

public interface SizeChangeObserver extends modifier.ModifierElement
{
	void updateSize(final long size);
}
