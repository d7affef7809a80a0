package profile;

/**
 * Event of the activity bottom sheet: a course to open, or nothing to show.
 */
public interface ListItem {
}
