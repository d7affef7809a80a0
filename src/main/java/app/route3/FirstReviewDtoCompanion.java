package app.route3;

public final class FirstReviewDtoCompanion {
    /**
     * Returns the shared FirstReviewDtoSerializer.INSTANCE; nothing is created per call.
     */
    public final x80.b_2 serializer() {
        return FirstReviewDtoSerializer.INSTANCE;
    }
}
