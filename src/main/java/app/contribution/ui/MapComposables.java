package app.contribution.ui;

import app.explore.ComposableLambdas;
import app.collections.c_2;

/**
 * Both composables are created once, at class initialisation.
 */
public abstract class MapComposables {
	public static final c_2 mapMarkerComposable;
	public static final c_2 mapOverlayComposable;

	static {
		mapMarkerComposable = ComposableLambdas.composable(TextButtonContent.CONFIRM_BUTTON, false, 704040119);
		mapOverlayComposable = ComposableLambdas.composable(TextButtonContent.DISMISS_BUTTON, false, -1020568203);
	}
}
