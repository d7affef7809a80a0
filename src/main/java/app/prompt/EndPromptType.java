/*
 * Distinguishes how an end-of-ride prompt was raised: automatically, manually, or as a resumption
 * popup.
 */
package app.prompt;

public enum EndPromptType {
    AUTOMATIC_END_PROMPT, 
    MANUAL_END_PROMPT, 
    RESUMPTION_POPUP;
    
}
