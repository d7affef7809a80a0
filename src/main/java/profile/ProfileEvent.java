package profile;

/**
 * One-shot event the profile screen sends to its host: a course to open or a header action.
 */
public abstract class ProfileEvent {
}
