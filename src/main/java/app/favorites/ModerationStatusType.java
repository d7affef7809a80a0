package app.favorites;

/**
 * Moderation status shown with the favourites list; ModerationStatus holds the values.
 */
public interface ModerationStatusType {
}
