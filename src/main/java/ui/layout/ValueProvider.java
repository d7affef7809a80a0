/*
 * Read-only access to an arbitrary value; ValueHolder returns its mutable field through it.
 */
package ui.layout;

public interface ValueProvider
{
	Object getValue();
}
