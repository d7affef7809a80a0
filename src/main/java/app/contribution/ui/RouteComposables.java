/*
 * Class initialization runs ComposableLambdas.composable five times in source order: first the two
 * field initializers, then the static block, whose middle result becomes routeBodyComposable. Each
 * call passes a ContributionComposables entry, false and its own integer.
 */
package app.contribution.ui;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.explore.ComposableLambdas;

public abstract class RouteComposables {
	public static final ComposableLambdaImpl routeHeaderComposable= ComposableLambdas.composable(ContributionComposables.SPORT_BIS_SHEET, false, 784421628);
	public static final ComposableLambdaImpl routeFooterComposable= ComposableLambdas.composable(ContributionComposables.HYBRID_BIKE_SHEET, false, 1382612701);
	public static final ComposableLambdaImpl routeBodyComposable;

	static {
		ComposableLambdas.composable(ContributionComposables.CONTRIBUTION_SHEET_F, false, 604669593);
		routeBodyComposable = ComposableLambdas.composable(ContributionComposables.CONTRIBUTION_SHEET_G, false, 1403425552);
		ComposableLambdas.composable(ContributionComposables.CONTRIBUTION_SHEET_H, false, 269951956);
	}
}
