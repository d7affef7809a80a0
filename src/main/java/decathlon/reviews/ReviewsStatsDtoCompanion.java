/*
 * Exposes the single shared ReviewsStatsDtoSerializer through serializer().
 */
package decathlon.reviews;

import kotlinx.serialization.KSerializer;

public final class ReviewsStatsDtoCompanion {

    public final KSerializer serializer() {
        return ReviewsStatsDtoSerializer.INSTANCE;
    }
}
