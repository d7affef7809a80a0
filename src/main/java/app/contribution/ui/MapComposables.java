/*
 * Holds two ComposableLambdaImpl values. Class initialization builds each once with
 * ComposableLambdas.composable, passing a TextButtonContent entry, false and its own fixed
 * integer.
 */
package app.contribution.ui;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.explore.ComposableLambdas;

public abstract class MapComposables {
	public static final ComposableLambdaImpl mapMarkerComposable;
	public static final ComposableLambdaImpl mapOverlayComposable;

	static {
		mapMarkerComposable = ComposableLambdas.composable(TextButtonContent.CONFIRM_BUTTON, false, 704040119);
		mapOverlayComposable = ComposableLambdas.composable(TextButtonContent.DISMISS_BUTTON, false, -1020568203);
	}
}
