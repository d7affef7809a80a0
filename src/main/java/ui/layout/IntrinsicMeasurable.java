/*
 * Intrinsic size queries: the width queries take a height, the height queries take a width, plus
 * parent data.
 */
package ui.layout;

public interface IntrinsicMeasurable
{
	Object getParentData();
	
	int minIntrinsicWidth(final int height);
	
	int maxIntrinsicWidth(final int height);
	
	int minIntrinsicHeight(final int width);
	
	int maxIntrinsicHeight(final int width);
}
