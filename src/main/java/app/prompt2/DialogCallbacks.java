/*
 * Marker interface with no methods; the prompt fragment requires its host context to implement it.
 */
package app.prompt2;

public interface DialogCallbacks {
}
