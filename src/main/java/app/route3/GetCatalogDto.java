/*
 * Wraps a single RouteFilters value for serialization, with equals, hashCode and toString
 * delegating to it. One constructor serves deserialization and rejects input that lacks the
 * filters element. The other builds an instance directly, with no check.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class GetCatalogDto {
    public static final GetCatalogDtoCompanion Companion = new GetCatalogDtoCompanion();
    public final RouteFilters filters;

    // Deserialization constructor: bit 0 of the mask marks the required filters field
    public GetCatalogDto(int seen, RouteFilters filters) {
        // Only bit 1 is required, so any mask with that bit set passes; a mask of 0 throws
        // MissingFieldException.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, GetCatalogDtoSerializer.DESCRIPTOR);
            throw null;
        }
        this.filters = filters;
    }

    public GetCatalogDto(RouteFilters filters) {
        this.filters = filters;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetCatalogDto)) {
            return false;
        }
        GetCatalogDto that = (GetCatalogDto) other;
        if (!Intrinsics.areEqual(this.filters, that.filters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls filters.hashCode directly, so it relies on filters being non-null.
        return this.filters.hashCode();
    }

    @Override
    public final String toString() {
        return "GetCatalogDto(filters=" + this.filters + ")";
    }
}
