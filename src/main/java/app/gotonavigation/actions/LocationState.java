package app.gotonavigation.actions;

/**
 * Where the user stands relative to the route start: {@link Unknown}, {@link Less300m} or
 * {@link More300m}.
 */
public interface LocationState {
}
