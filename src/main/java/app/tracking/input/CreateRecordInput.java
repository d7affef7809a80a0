/*
 * Immutable input for one recorded location point in a session. It holds the enhanced and raw
 * coordinates, speed, altitude, accuracy and time. Equality compares all nine fields, with
 * floating-point values compared bit-exactly, and hashCode follows the same order.
 */
package app.tracking.input;




public final class CreateRecordInput {
    public final float accuracyInMeter;
    public final int altitudeInMeter;
    public final double latitudeEnhanced;
    public final double latitudeRaw;
    public final double longitudeEnhanced;
    public final double longitudeRaw;
    public final long sessionId;
    public final float speedMeterBySecond;
    public final long timestamp;

    /**
     * The argument order is sessionId, enhanced latitude and longitude, raw latitude and
     * longitude, speed, altitude, accuracy and timestamp. Both coordinate pairs are doubles, so
     * swapping them compiles without error.
     */
    public CreateRecordInput(long j, double d, double d2, double d3, double d4, float f, int i, float f2, long j2) {
        this.sessionId = j;
        this.latitudeEnhanced = d;
        this.longitudeEnhanced = d2;
        this.latitudeRaw = d3;
        this.longitudeRaw = d4;
        this.speedMeterBySecond = f;
        this.altitudeInMeter = i;
        this.accuracyInMeter = f2;
        this.timestamp = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateRecordInput)) {
            return false;
        }
        CreateRecordInput createRecordInput = (CreateRecordInput) obj;
        // Double.compare and Float.compare are used instead of ==. With them, NaN equals NaN and
        // 0.0 differs from -0.0, which keeps equals consistent with the boxed hash values.
        if (this.sessionId != createRecordInput.sessionId || Double.compare(this.latitudeEnhanced, createRecordInput.latitudeEnhanced) != 0 || Double.compare(this.longitudeEnhanced, createRecordInput.longitudeEnhanced) != 0 || Double.compare(this.latitudeRaw, createRecordInput.latitudeRaw) != 0 || Double.compare(this.longitudeRaw, createRecordInput.longitudeRaw) != 0 || Float.compare(this.speedMeterBySecond, createRecordInput.speedMeterBySecond) != 0 || this.altitudeInMeter != createRecordInput.altitudeInMeter || Float.compare(this.accuracyInMeter, createRecordInput.accuracyInMeter) != 0 || this.timestamp != createRecordInput.timestamp) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The running value starts from sessionId and is multiplied by 31 before each following
        // field is added. The timestamp is added last, after the final multiply.
        return Long.hashCode(this.timestamp) + (((((((Long.hashCode(this.sessionId) * 31 + Double.hashCode(this.latitudeEnhanced)) * 31 + Double.hashCode(this.longitudeEnhanced)) * 31 + Double.hashCode(this.latitudeRaw)) * 31 + Double.hashCode(this.longitudeRaw)) * 31 + Float.hashCode(this.speedMeterBySecond)) * 31 + Integer.hashCode(this.altitudeInMeter)) * 31 + Float.hashCode(this.accuracyInMeter)) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("CreateRecordInput(sessionId=");
        builder.append(this.sessionId);
        builder.append(", latitudeEnhanced=");
        builder.append(this.latitudeEnhanced);
        builder.append(", longitudeEnhanced=");
        builder.append(this.longitudeEnhanced);
        builder.append(", latitudeRaw=");
        builder.append(this.latitudeRaw);
        builder.append(", longitudeRaw=");
        builder.append(this.longitudeRaw);
        builder.append(", speedMeterBySecond=");
        builder.append(this.speedMeterBySecond);
        builder.append(", altitudeInMeter=");
        builder.append(this.altitudeInMeter);
        builder.append(", accuracyInMeter=");
        builder.append(this.accuracyInMeter);
        builder.append(", timestamp=");
        return builder.append(this.timestamp).append(")").toString();
    }
}
