/*
 * Class initialization calls ComposableLambdas.composable three times, each with a
 * ContributionComposables entry, false and a distinct integer. The first result is stored in
 * navigationBarComposable.
 */
package app.contribution.ui;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.explore.ComposableLambdas;

public abstract class NavigationComposables {
	public static final ComposableLambdaImpl navigationBarComposable;

	static {
		navigationBarComposable = ComposableLambdas.composable(ContributionComposables.CONTRIBUTION_SHEET_I, false, 1499555948);
		ComposableLambdas.composable(ContributionComposables.CONTRIBUTION_SHEET_J, false, 1437494200);
		ComposableLambdas.composable(ContributionComposables.CONTRIBUTION_SHEET_K, false, -924385735);
	}
}
