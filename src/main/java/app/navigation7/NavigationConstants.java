/*
 * Holds Compose lambda instances built once at class load, all created as not tracked. idleState
 * wraps the EMPTY content of PreviewContent and loadingState wraps its NAVIGATION_PREVIEW content.
 */
package app.navigation7;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NavigationConstants {

	public static final ComposableLambdaImpl idleState =
		(ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(-1000472172, false, PreviewContent.Companion.getEMPTY());
	public static final ComposableLambdaImpl loadingState = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(322831584, false, PreviewContent.Companion.getNAVIGATION_PREVIEW());

	static {
		// Created for its side effect only; the result is not kept.
		ComposableLambdaKt.composableLambdaInstance(2106410341, false, PlaceholderContent.INSTANCE);
	}
}
