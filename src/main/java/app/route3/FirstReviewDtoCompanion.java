package app.route3;
import kotlinx.serialization.KSerializer;

public final class FirstReviewDtoCompanion {
    /**
     * Returns the shared FirstReviewDtoSerializer.instance; nothing is created per call.
     */
    public final KSerializer serializer() {
        return FirstReviewDtoSerializer.instance;
    }
}
