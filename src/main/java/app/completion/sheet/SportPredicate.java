package app.completion.sheet;

/**
 * An event of the completion sport sheet; CompletionSportPredicate closes the sheet once a sport is saved.
 */
public interface SportPredicate {
}
