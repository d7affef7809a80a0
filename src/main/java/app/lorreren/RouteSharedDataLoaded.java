/*
 * Value object carrying a route's summary: title, geometry, optional starting city and address,
 * sport type, difficulty level and optional average rating. SaveRouteDataJob writes a new one into
 * the shared view model's pendingRequest flow. Equality and hashing go field by field, which
 * matters there because a StateFlow does not notify collectors when the new value equals the
 * current one.
 */
package app.lorreren;
import kotlin.jvm.internal.Intrinsics;

import route2.SportType;
import route.Difficulty;

public final class RouteSharedDataLoaded {
    public final String routeTitle;
    public final String routeGeometry;
    public final String startingLocationCity;
    public final String startingLocationAddress;
    public final SportType routeSportType;
    public final Difficulty routeDifficultyLevel;
    public final Double averageRating;

    public RouteSharedDataLoaded(String routeTitle, String routeGeometry, String startingLocationCity, String startingLocationAddress, SportType routeSportType, Difficulty routeDifficultyLevel, Double averageRating) {
        // Title, geometry, sport type and difficulty must be non-null or construction throws;
        // city, address and rating may be null.
        Intrinsics.checkNotNullParameter(routeTitle, "routeTitle");
        Intrinsics.checkNotNullParameter(routeGeometry, "routeGeometry");
        Intrinsics.checkNotNullParameter(routeSportType, "routeSportType");
        Intrinsics.checkNotNullParameter(routeDifficultyLevel, "routeDifficultyLevel");
        this.routeTitle = routeTitle;
        this.routeGeometry = routeGeometry;
        this.startingLocationCity = startingLocationCity;
        this.startingLocationAddress = startingLocationAddress;
        this.routeSportType = routeSportType;
        this.routeDifficultyLevel = routeDifficultyLevel;
        this.averageRating = averageRating;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteSharedDataLoaded)) {
            return false;
        }
        RouteSharedDataLoaded routeSharedDataLoaded = (RouteSharedDataLoaded) other;
        if (!Intrinsics.areEqual(this.routeTitle, routeSharedDataLoaded.routeTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeGeometry, routeSharedDataLoaded.routeGeometry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startingLocationCity, routeSharedDataLoaded.startingLocationCity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startingLocationAddress, routeSharedDataLoaded.startingLocationAddress)) {
            return false;
        }
        if (this.routeSportType != routeSharedDataLoaded.routeSportType) {
            return false;
        }
        if (this.routeDifficultyLevel != routeSharedDataLoaded.routeDifficultyLevel) {
            return false;
        }
        // Double.equals is used, so NaN equals NaN while 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(this.averageRating, routeSharedDataLoaded.averageRating)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in the order title, geometry, city, address, sport type, difficulty, rating,
        // with the running total multiplied by 31 between additions; each null optional field
        // contributes 0.
        int hash = this.routeTitle.hashCode();
        int withGeometry = hashing.HashCombiner.combineHash(this.routeGeometry, hash * 31, 31);
        String city = this.startingLocationCity;
        int withCity = (withGeometry + (city == null ? 0 : city.hashCode())) * 31;
        String address = this.startingLocationAddress;
        int withLevel = (this.routeDifficultyLevel.hashCode() + ((this.routeSportType.hashCode() + ((withCity + (address == null ? 0 : address.hashCode())) * 31)) * 31)) * 31;
        Double rating = this.averageRating;
        // e.g. withLevel 310 and a null rating give 310; a present rating adds its Double hash.
        return withLevel + (rating != null ? rating.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RouteSharedDataLoaded(routeTitle=" + this.routeTitle + ", routeGeometry=" + this.routeGeometry + ", startingLocationCity=" + this.startingLocationCity + ", startingLocationAddress=" + this.startingLocationAddress + ", routeSportType=" + this.routeSportType + ", routeDifficultyLevel=" + this.routeDifficultyLevel + ", averageRating=" + this.averageRating + ")";
    }
}
