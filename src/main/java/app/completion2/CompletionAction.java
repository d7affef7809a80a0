/*
 * Four singleton CompletionEvent values with no fields; since equals is not overridden, code can
 * tell them apart only by reference.
 */
package app.completion2;

public final class CompletionAction implements CompletionEvent {
    public static final CompletionAction primaryValidationAction = new CompletionAction();
    public static final CompletionAction secondaryValidationAction = new CompletionAction();
    public static final CompletionAction tertiaryCancelAction = new CompletionAction();
    public static final CompletionAction pickGalleryAction = new CompletionAction();
}
