/*
 * Singleton SportPredicate marker that SportCompletionAction compares incoming values against.
 */
package app.completion.sheet;

public final class CompletionSportPredicate implements SportPredicate {
    public static final CompletionSportPredicate instance = new CompletionSportPredicate();
}
