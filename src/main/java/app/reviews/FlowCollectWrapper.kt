/*
 * Builds a cold flow that, once collected, passes each ReviewsEvent to a TransformingCollector
 * holding the downstream collector, lambda and mapper.
 */
package app.reviews

import app.catalog.TransformingCollector

import kotlin.jvm.internal.t_2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun flowCollectWrapper(
    reviewsEvent: Flow<ReviewsEvent>,
    lambda: t_2,
    mapper: (CommunityInfoRequest?) -> Unit
) = flow {
    reviewsEvent.collect(TransformingCollector(this, lambda, mapper, 2))
}
