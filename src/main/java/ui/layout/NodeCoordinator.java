/*
 * Coordinate-space contract for a layout node: parent link, attachment, size, and conversion of
 * packed long positions between local, window and other coordinators' spaces.
 */
package ui.layout;

public interface NodeCoordinator
{
	NodeCoordinator getParentCoordinator();
	
	boolean isAttached();
	
	long localPositionOf(final NodeCoordinator sourceCoordinator, final long position);
	
	long localToWindow(final long position);
	
	long windowToLocal(final long position);
	
	long getSize();
	
	geometry.Bounds findHitNode(final NodeCoordinator sourceCoordinator, final boolean clipBounds);
	
	long transformFromWindow(final long position);
}
