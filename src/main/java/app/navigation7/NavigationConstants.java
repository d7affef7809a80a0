package app.navigation7;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.explore.d0_2;

/**
 * Both states are built once, when this class loads, with the flag false; nothing here changes
 * later.
 */
public abstract class NavigationConstants {

	public static final ComposableLambdaImpl idleState =
		d0_2.O( PreviewContent.plainInstance, false, -1000472172 );
	public static final ComposableLambdaImpl loadingState = d0_2.O( PreviewContent.previewInstance, false, 322831584 );

	static {
		// Created for its side effect only; the result is not kept.
		d0_2.O( PlaceholderContent.instance, false, 2106410341 );
	}
}
