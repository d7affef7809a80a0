/*
 * Immutable value holder for one route's display data: author fields, title, images, details,
 * geometry, elevation profile, download state, description, review stats, starting location,
 * favorite flag and the first reviews. The constructor stores all fifteen values in public final
 * fields with no further processing. equals, hashCode and toString each walk those fields in
 * declaration order. Two instances with equal field values compare and hash equal, so adding or
 * removing a field means changing the constructor, equals, hashCode and toString together.
 */
package app.route.model;
import kotlin.jvm.internal.Intrinsics;


import app.compose.widgets.RenderParams;

import kotlinx.collections.immutable.ImmutableList;

import route.RouteReviewsStatsUiModel;

public final class LorreRen {
  public final String createdBy;
  public final String highlight;
  public final String authorAvatarUrl;
  public final String title;
  public final ImmutableList images;
  public final RouteDetails details;
  public final String geometry;
  public final ImmutableList elevationProfile;
  public final RenderParams downloadState;
  public final String description;
  public final RouteReviewsStatsUiModel reviewsStats;
  public final String startingLocationCity;
  public final String startingLocationAddress;
  /**
   * A boxed Boolean that can be true, false or null; null makes it contribute 0 to hashCode, and
   * equals matches it only against another null.
   */
  public final Boolean favorite;
  public final ImmutableList firstReviews;

  /**
   * The last two location parameters are stored under the shorter field names startingLocationCity
   * and startingLocationAddress. Arguments are positional, so a caller that swaps two parameters
   * of the same type gets no error.
   */
  public LorreRen(String createdBy, String highlight, String authorAvatarUrl, String title, ImmutableList images, RouteDetails details, String geometry, ImmutableList elevationProfile, RenderParams downloadState, String description, RouteReviewsStatsUiModel reviewsStats, String routeStartingLocationCity, String routeStartingLocationAddress, Boolean favorite, ImmutableList firstReviews) {
    // These six parameters are rejected when null, and hashCode relies on that by hashing them
    // without a null test. The optional strings, details, reviewsStats and favorite hash as 0 when null.
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(images, "images");
    Intrinsics.checkNotNullParameter(geometry, "geometry");
    Intrinsics.checkNotNullParameter(elevationProfile, "elevationProfile");
    Intrinsics.checkNotNullParameter(downloadState, "downloadState");
    Intrinsics.checkNotNullParameter(firstReviews, "firstReviews");
    this.createdBy = createdBy;
    this.highlight = highlight;
    this.authorAvatarUrl = authorAvatarUrl;
    this.title = title;
    this.images = images;
    this.details = details;
    this.geometry = geometry;
    this.elevationProfile = elevationProfile;
    this.downloadState = downloadState;
    this.description = description;
    this.reviewsStats = reviewsStats;
    this.startingLocationCity = routeStartingLocationCity;
    this.startingLocationAddress = routeStartingLocationAddress;
    this.favorite = favorite;
    this.firstReviews = firstReviews;
  }

  /**
   * Stops at the first field that differs. Intrinsics.areEqual lets two nulls match, and a null
   * never matches a non-null value.
   */
  @Override public boolean equals(Object o) {
    if ( this == o) return true;
    if (!(o instanceof LorreRen)) return false;
    final LorreRen other = ((LorreRen) o);
    if (!Intrinsics.areEqual(createdBy, other.createdBy)) return false;
    if (!Intrinsics.areEqual(highlight, other.highlight)) return false;
    if (!Intrinsics.areEqual(authorAvatarUrl, other.authorAvatarUrl)) return false;
    if (!Intrinsics.areEqual(title, other.title)) return false;
    if (!Intrinsics.areEqual(images, other.images)) return false;
    if (!Intrinsics.areEqual(details, other.details)) return false;
    if (!Intrinsics.areEqual(geometry, other.geometry)) return false;
    if (!Intrinsics.areEqual(elevationProfile, other.elevationProfile)) return false;
    // downloadState is compared with !=, so it matches only when both models hold the very same
    // RenderParams instance, not merely equal ones.
    if (downloadState != other.downloadState) return false;
    if (!Intrinsics.areEqual(description, other.description)) return false;
    if (!Intrinsics.areEqual(reviewsStats, other.reviewsStats)) return false;
    if (!Intrinsics.areEqual(startingLocationCity, other.startingLocationCity)) return false;
    if (!Intrinsics.areEqual(startingLocationAddress, other.startingLocationAddress)) return false;
    if (!Intrinsics.areEqual(favorite, other.favorite)) return false;
    if (!Intrinsics.areEqual(firstReviews, other.firstReviews)) return false;
    return true;
  }

  /**
   * Folds each field into the running value with the usual multiply-by-31 step, letting int
   * overflow wrap. For example, with createdBy null and highlight "a" (hash 97), the value after
   * two steps is 31 * 0 + 97 = 97. Every later field multiplies that by 31 before adding its own
   * hash.
   */
  @Override public final int hashCode() {
    int hash;
    hash = ( createdBy == null ? 0 : createdBy.hashCode() );
    hash = 31 * hash + ( highlight == null ? 0 : highlight.hashCode() );
    hash = 31 * hash + ( authorAvatarUrl == null ? 0 : authorAvatarUrl.hashCode() );
    hash = 31 * hash + title.hashCode();
    hash = 31 * hash + images.hashCode();
    hash = 31 * hash + ( details == null ? 0 : details.hashCode() );
    hash = 31 * hash + geometry.hashCode();
    hash = 31 * hash + elevationProfile.hashCode();
    hash = 31 * hash + downloadState.hashCode();
    hash = 31 * hash + ( description == null ? 0 : description.hashCode() );
    hash = 31 * hash + ( reviewsStats == null ? 0 : reviewsStats.hashCode() );
    hash = 31 * hash + ( startingLocationCity == null ? 0 : startingLocationCity.hashCode() );
    hash = 31 * hash + ( startingLocationAddress == null ? 0 : startingLocationAddress.hashCode() );
    hash = 31 * hash + ( favorite == null ? 0 : favorite.hashCode() );
    hash = 31 * hash + firstReviews.hashCode();
    return hash;
  }

  /**
   * Nulls print as "null" through StringBuilder.append. The output begins with "LorreRenUiModel(",
   * not the class name, and is followed by name=value pairs in field order.
   */
  @Override public final String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append( "LorreRenUiModel(" );
    sb.append( "createdBy=" );
    sb.append( createdBy );
    sb.append( ", highlight=" );
    sb.append( highlight );
    sb.append( ", authorAvatarUrl=" );
    sb.append( authorAvatarUrl );
    sb.append( ", title=" );
    sb.append( title );
    sb.append( ", images=" );
    sb.append( images );
    sb.append( ", details=" );
    sb.append( details );
    sb.append( ", geometry=" );
    sb.append( geometry );
    sb.append( ", elevationProfile=" );
    sb.append( elevationProfile );
    sb.append( ", downloadState=" );
    sb.append( downloadState );
    sb.append( ", description=" );
    sb.append( description );
    sb.append( ", reviewsStats=" );
    sb.append( reviewsStats );
    sb.append( ", startingLocationCity=" );
    sb.append( startingLocationCity );
    sb.append( ", startingLocationAddress=" );
    sb.append( startingLocationAddress );
    sb.append( ", favorite=" );
    sb.append( favorite );
    sb.append( ", firstReviews=" );
    sb.append( firstReviews );
    sb.append( ')' );
    return sb.toString();
  }
}
