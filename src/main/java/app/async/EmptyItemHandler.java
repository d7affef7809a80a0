/*
 * An ItemHandler implementation that declares no members of its own.
 */
package app.async;

public final class EmptyItemHandler implements ItemHandler {}
