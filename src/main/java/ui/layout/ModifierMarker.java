/*
 * Marker: a modifier element that declares no members of its own.
 */
package ui.layout;

public interface ModifierMarker extends modifier.ModifierElement
{
	
}
