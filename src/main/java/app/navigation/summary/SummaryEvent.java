package app.navigation.summary;

/**
 * An event of the navigation summary screen, sent on NavigationSummaryViewModel.eventFlow;
 * RatingClickHandler forwards a {@link RatingClicked} and ignores the others.
 */
public interface SummaryEvent {
}
