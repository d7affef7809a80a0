/*
 * Carries one string field, serialized under the key content, whose name says it holds Base64
 * text. PhotoDtoSerializer decodes into the mask constructor, while direct construction uses the
 * one-argument constructor.
 */
package creation.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class PhotoDto {
    public final String contentBase64Encoded;

    public static final PhotoDtoCompanion Companion = new PhotoDtoCompanion();

    /**
     * Throws the missing-field exception unless bit 0, the content key, was seen.
     */
    public PhotoDto(int seen, String contentBase64Encoded) {
        if (1 == (seen & 1)) {
            this.contentBase64Encoded = contentBase64Encoded;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PhotoDtoSerializer.descriptor);
            throw null;
        }
    }

    /**
     * Performs no presence check; the caller supplies the value directly.
     */
    public PhotoDto(String contentBase64Encoded) {
        this.contentBase64Encoded = contentBase64Encoded;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoDto)) {
            return false;
        }
        PhotoDto other = (PhotoDto) o;
        if (!Intrinsics.areEqual(contentBase64Encoded, other.contentBase64Encoded)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Assumes content is non-null, which the serializer's non-null string decode supplies.
        return contentBase64Encoded.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("PhotoDto(contentBase64Encoded=").append(contentBase64Encoded).append(")").toString();
    }
}
