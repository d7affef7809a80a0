package app.parcel;

/**
 * UNSPECIFIED is the value Identity takes when gender is missing from the input, and serializers
 * skip it unless defaults are requested.
 */
public enum Gender {
    /**
     * Male gender
     */
    MALE,
    /**
     * Female gender
     */
    FEMALE,
    /**
     * Unknown gender
     */
    NOT_KNOWN,
    /**
     * Not applicable gender
     */
    NOT_APPLICABLE,
    /**
     * Gender not specified
     */
    UNSPECIFIED;
}
