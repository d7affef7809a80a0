/*
 * Names the two interaction kinds, a button tap or a drag, that are passed to trackPrompt.
 */
package app.prompt;

public enum TapInteraction {
    BUTTON, 
    DRAG;
    
}
