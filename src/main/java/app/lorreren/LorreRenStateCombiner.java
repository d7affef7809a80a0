/*
 * Combines four inputs into a LorreRenState: the recording flag, the route data, connectivity and
 * the navigating flag. While route data is absent it yields the loading state; otherwise it yields
 * a loaded state with the flags and whether "more reviews" may be shown. invoke copies its
 * arguments into a fresh instance through a0 and runs invokeSuspend at once, so the invoked
 * instance's fields are not changed. featureFlags must be a VariantProviderAdapter, because any
 * other implementation fails the cast.
 */
package app.lorreren;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.ResultKt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config2.FeatureFlag;
import app.config2.VariantProviderAdapter;
import app.route.model.LorreRen;
import featureflags.FeatureFlagSource;
import network.ConnectivityStatus;
import route.RouteReviewsStatsUiModel;

public final class LorreRenStateCombiner extends SuspendLambda implements Function5 {
    public final FeatureFlagSource featureFlags;

    public boolean isRecording;
    public LorreRen routeState;
    public ConnectivityStatus connectivity;
    public boolean isNavigating;

    public LorreRenStateCombiner(@NonNull FeatureFlagSource featureFlags, @Nullable Continuation continuation) {
        super(5, continuation);
        this.featureFlags = featureFlags;
    }

    @Nullable
    @Override
    public final Object invoke(Object isRecording, Object routeState, Object connectivity, Object isNavigating, Object continuation) {
        return a0(isRecording, routeState, connectivity, isNavigating, continuation);
    }

    @Nullable
    public final Object a0(Object isRecording, Object routeState, Object connectivity, Object isNavigating, Object continuation) {
        final LorreRenStateCombiner combiner = new LorreRenStateCombiner(featureFlags, (Continuation) continuation);
        // Unboxing casts: a null or non-Boolean argument throws here.
        combiner.isRecording = (boolean) isRecording;
        combiner.routeState = (LorreRen) routeState;
        combiner.connectivity = (ConnectivityStatus) connectivity;
        combiner.isNavigating = (boolean) isNavigating;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        final boolean isRecording = this.isRecording;
        final LorreRen routeState = this.routeState;
        final ConnectivityStatus connectivity = this.connectivity;
        final boolean isNavigating = this.isNavigating;

        final LorreRenState state;
        if (routeState == null) {
            state = LorreRenLoadingState.INSTANCE;
        } else {
            final RouteReviewsStatsUiModel reviewsStats = routeState.reviewsStats;
            // Needs at least four reviews: a count of 4 gives true, 3 gives false, and missing
            // stats give false.
            final boolean showMoreReviews = reviewsStats != null && (reviewsStats.count >= 4);
            // Only CONNECTED counts as online; every other status is offline.
            final boolean isOnline = connectivity == ConnectivityStatus.CONNECTED;
            final VariantProviderAdapter variants = (VariantProviderAdapter) featureFlags;
            // The flag can be null when unset, and null is treated as disabled.
            final Boolean allReviewsEnabled = variants.provider.getFlag(FeatureFlag.ENABLE_ALL_ROUTE_REVIEWS_FEATURE);
            // For example, with the flag true and 5 reviews the option is shown; with the flag
            // null or false it is hidden whatever the count.
            final boolean canShowMoreReviews = allReviewsEnabled != null && allReviewsEnabled && showMoreReviews;
            state = new LorreRenLoadedState(routeState, isRecording, isOnline, isNavigating, canShowMoreReviews);
        }
        return state;
    }
}
