package route2;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.datetime.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Représente la fiche d'un itinéraire.
 *
 * @param id l'identifiant unique de l'itinéraire.
 * @param sharingLink le lien de partage de l'itinéraire.
 * @param title le nom de l'itinéraire.
 * @param shortDescription la courte description de l'itinéraire.
 * @param longDescription la longue description de l'itinéraire.
 * @param reviewsStats les statistiques sur les avis de l'itinéraire.
 * @param modificationDate la date de dernière modification de l'itinéraire.
 * @param creator les informations du créateur de l'itinéraire.
 * @param isInUserFavorites si l'itinéraire est dans les favoris de l'utilisateur.
 * @param alreadyPerformedByUser si l'itinéraire a déjà été réalisé par l'utilisateur.
 * @param images la liste des images de l'itinéraire.
 * @param details les détails de l'itinéraire.
 * @param firstReviews l'échantillon des avis de l'itinéraire.
 * @param geometry la géométrie de l'itinéraire.
 * @param elevationProfile la liste des données d'élévation de l'itinéraire.
 * @param startingLocation la localisation du point de départ de l'itinéraire.
 */
public final class LorreRen {
    public final String id;
    public final String sharingLink;
    public final String title;
    public final String shortDescription;
    public final String longDescription;
    /**
     * reviewsStats, modificationDate, creator and both descriptions may be null, and each then
     * counts as 0 in hashCode.
     */
    public final RouteReviewsStats reviewsStats;
    public final LocalDate modificationDate;
    public final RouteCreator creator;
    /**
     * A null flag hashes as 0, while true and false hash as 1231 and 1237, so null and false give
     * different hashes.
     */
    public final Boolean isInUserFavorites;
    public final Boolean alreadyPerformedByUser;
    public final List<String> images;
    public final RouteDetails details;
    public final List<NorleRa> firstReviews;
    public final String geometry;
    public final List<ElevationPoint> elevationProfile;
    public final Location2 startingLocation;

    /**
     * elevationProfile must be passed as an ArrayList here, though the field is exposed as a List.
     */
    public LorreRen(String id, String sharingLink, String title, String shortDescription, String longDescription, RouteReviewsStats reviewsStats, LocalDate modificationDate, RouteCreator creator, Boolean isInUserFavorites, Boolean alreadyPerformedByUser, List<String> images, RouteDetails details, List<NorleRa> firstReviews, String geometry, ArrayList<ElevationPoint> elevationProfile, Location2 startingLocation) {
        // id, sharingLink, title, images and geometry must be non-null because hashCode calls
        // their hashCode() without null checks.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sharingLink, "sharingLink");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(geometry, "geometry");

        this.id = id;
        this.sharingLink = sharingLink;
        this.title = title;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.reviewsStats = reviewsStats;
        this.modificationDate = modificationDate;
        this.creator = creator;
        this.isInUserFavorites = isInUserFavorites;
        this.alreadyPerformedByUser = alreadyPerformedByUser;
        // images, firstReviews and elevationProfile are stored by reference, not copied. Later
        // changes to those lists alter this sheet's equals and hashCode.
        this.images = images;
        this.details = details;
        this.firstReviews = firstReviews;
        this.geometry = geometry;
        this.elevationProfile = elevationProfile;
        this.startingLocation = startingLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so instanceof cannot admit a subclass and equals stays symmetric.
        if (!(o instanceof LorreRen)) return false;

        // Every field counts, so the same id with a different favourite flag or review sample
        // gives a different sheet.
        LorreRen sheet = (LorreRen) o;
        if (!Intrinsics.areEqual(this.id, sheet.id))
            return false;
        if (!Intrinsics.areEqual(sharingLink, sheet.sharingLink))
            return false;
        if (!Intrinsics.areEqual(title, sheet.title))
            return false;
        if (!Intrinsics.areEqual(shortDescription, sheet.shortDescription))
            return false;
        if (!Intrinsics.areEqual(longDescription, sheet.longDescription))
            return false;
        if (!Intrinsics.areEqual(reviewsStats, sheet.reviewsStats))
            return false;
        if (!Intrinsics.areEqual(modificationDate, sheet.modificationDate))
            return false;
        if (!Intrinsics.areEqual(creator, sheet.creator))
            return false;
        if (!Intrinsics.areEqual(isInUserFavorites, sheet.isInUserFavorites))
            return false;
        if (!Intrinsics.areEqual(alreadyPerformedByUser, sheet.alreadyPerformedByUser))
            return false;
        if (!Intrinsics.areEqual(images, sheet.images))
            return false;
        if (!Intrinsics.areEqual(details, sheet.details))
            return false;
        if (!Intrinsics.areEqual(firstReviews, sheet.firstReviews))
            return false;
        if (!Intrinsics.areEqual(geometry, sheet.geometry))
            return false;
        if (!Intrinsics.areEqual(this.elevationProfile, sheet.elevationProfile))
            return false;
        return Intrinsics.areEqual(startingLocation, sheet.startingLocation);
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, so changing the order changes
        // every hash. Keep this list in step with equals.
        int result = id.hashCode();
        result = 31 * result + sharingLink.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + (shortDescription == null ? 0 : shortDescription.hashCode());
        result = 31 * result + (longDescription == null ? 0 : longDescription.hashCode());
        result = 31 * result + (reviewsStats == null ? 0 : reviewsStats.hashCode());
        result = 31 * result + (modificationDate == null ? 0 : modificationDate.hashCode());
        result = 31 * result + (creator == null ? 0 : creator.hashCode());
        result = 31 * result + (isInUserFavorites == null ? 0 : isInUserFavorites.hashCode());
        result = 31 * result + (alreadyPerformedByUser == null ? 0 : alreadyPerformedByUser.hashCode());
        result = 31 * result + images.hashCode();
        result = 31 * result + (details == null ? 0 : details.hashCode());
        result = 31 * result + (firstReviews == null ? 0 : firstReviews.hashCode());
        result = 31 * result + geometry.hashCode();
        result = 31 * result + (elevationProfile == null ? 0 : elevationProfile.hashCode());
        result = 31 * result + (startingLocation == null ? 0 : startingLocation.hashCode());
        return result;
    }
    @Override
    public String toString() {
        // Every field is printed, including nested objects and whole lists, so the output grows
        // with the number of reviews and elevation points.
        return "LorreRen(id=" + id + ", sharingLink=" + sharingLink + ", title=" + title + ", shortDescription=" + shortDescription + ", longDescription=" + longDescription + ", reviewsStats=" + reviewsStats + ", modificationDate=" + modificationDate + ", creator=" + creator + ", isInUserFavorites=" + isInUserFavorites + ", alreadyPerformedByUser=" + alreadyPerformedByUser + ", images=" + images + ", details=" + details + ", firstReviews=" + firstReviews + ", geometry=" + geometry + ", elevationProfile=" + elevationProfile + ", startingLocation=" + startingLocation + ")";
    }
}
