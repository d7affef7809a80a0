/*
 * Reports each incoming link to Adjust, rewrites it to a scheme and host the navigation graph
 * knows, then dispatches on host and path. Handled cases are route links with a reference, /home,
 * /favorites, /profile, /creations, and /reviewscreen links with a reference and a numeric
 * startTime; everything else goes to onUnknownDeeplink. A link whose screen is already showing is
 * dropped. When onAdjustReady is true, /explore is opened before the route, favorites, profile and
 * creations targets and after an unknown link is reported.
 */
package app.navigation3;
import androidx.navigation.NavDestination;
import androidx.navigation.NavBackStackEntry;
import kotlin.text.StringsKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavGraph;
import app.navigation.links.ElevationArguments;

import android.net.Uri;
import android.os.BaseBundle;

import app.constants.DefaultEntries;
import app.logging.SdkUtils;
import timber.log.Timber;
import app.map.search.RouteTypeLists;
import app.norlera.NorleRaNavArgs;
import app.lorreren.RouteDetailRoute;
import favorites.OverviewArguments;

import com.adjust.sdk.Adjust;
import app.analytics.AdjustEventTracker;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes incoming deeplinks to navigation destinations and reports them to Adjust.
 */
public final class DeeplinkHandler {
  /**
   * Supplies the context passed to Adjust.appWillOpenUrl.
   */
  public final AdjustEventTracker adjustSettings;

  public DeeplinkHandler(AdjustEventTracker adjustSettings) {
    this.adjustSettings = adjustSettings;
  }

  /**
   * The manifest takes each link under every scheme of the app, the graph registers it under one
   * scheme and host: a link the graph does not match goes on under the first registered scheme and
   * host with which the graph matches it.
   */
  private static Uri registeredLink(NavGraph graph, Uri uri) {
    if (graph.hasDeepLink(uri)) {
      return uri;
    }
    // The lists are tried in this fixed order and the first pattern that makes the graph match
    // wins, so a pattern earlier in the order takes precedence over a later one.
    for (List links : new List[]{RouteTypeLists.routeTypes, OverviewArguments.navArguments, DefaultEntries.entries, ElevationArguments.arguments, RouteDetailRoute.routeOptionalArguments, NorleRaNavArgs.navArgumentsDefaults}) {
      for (Object link : links) {
        Uri pattern = Uri.parse(((NavDeepLink) link).getUriPattern());
        // Only the scheme and authority change; path and query stay. A link arriving under another
        // scheme with /route?reference=abc keeps /route?reference=abc under the pattern's scheme
        // and host.
        Uri candidate = uri.buildUpon().scheme(pattern.getScheme()).encodedAuthority(pattern.getEncodedAuthority()).build();
        if (graph.hasDeepLink(candidate)) {
          return candidate;
        }
      }
    }
    // With no match, the link is returned as it arrived and still goes through the path checks.
    return uri;
  }

  public final void handleDeeplink(NavHostController navController, Uri uri, boolean onAdjustReady, Function1 onUnknownDeeplink) {
    Intrinsics.checkNotNullParameter(navController, "navController");
    Intrinsics.checkNotNullParameter(onUnknownDeeplink, "onUnknownDeeplink");
    AdjustEventTracker settings = this.adjustSettings;
    settings.getClass();
    Timber.d("Adjust open URL: " + uri);
    // Adjust sees the link exactly as received, before any rewriting.
    Adjust.appWillOpenUrl(uri, settings.context);
    // Every check and navigate call below uses the rewritten link.
    uri = registeredLink(navController.getGraph(), uri);
    List routeArguments = RouteDetailRoute.routeArguments;
    boolean isRoutePath = Intrinsics.areEqual(uri.getPath(), "/route");
    // Also serves as the fallback in the argument comparisons. In the route and review branches it
    // is still null there, so an entry without arguments never matches a non-blank reference and
    // navigation goes ahead.
    String currentRoute = null;
    // The /route path or the open.example host both qualify. If the reference is missing, or d1 holds
    // for it, the link falls through the path checks below and ends as unknown.
    if (isRoutePath || Intrinsics.areEqual(uri.getHost(), "open.example")) {
      String reference = uri.getQueryParameter("reference");
      if (reference != null && !StringsKt.isBlank(reference)) {
        NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
        NavDestination destination;
        NavDestination parent;
        String parentRoute;
        // parentRoute is null when there is no back stack entry, no destination, or no parent
        // graph; none of these can match the route pattern.
        if (backStackEntry != null && (destination = backStackEntry.getDestination()) != null && (parent = destination.getParent()) != null) {
          parentRoute = parent.getRoute();
        } else {
          parentRoute = null;
        }

        // The same route is already shown
        if (Intrinsics.areEqual(parentRoute, "/route/{routeId}?from={from}")) {
          String currentReference = uri.getQueryParameter("reference");
          // backStackEntry is non-null here, because parentRoute only matches when the entry
          // existed.
          BaseBundle arguments = backStackEntry.getArguments();
          if (Intrinsics.areEqual(currentReference, arguments != null ? arguments.getString("routeId") : currentRoute)) {
            return;
          }
        }

        if (onAdjustReady) {
          SdkUtils.navigateWithDefaults(navController, "/explore");
        }

        // navigate(Uri) resolves the link through the graph's deep link patterns, which is why it
        // was rewritten first.
        navController.navigate(uri);
        return;
      }
    }

    List routeTypes = RouteTypeLists.routeTypes;
    if (Intrinsics.areEqual(uri.getPath(), "/home")) {
      NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
      if (backStackEntry != null) {
        NavDestination destination = backStackEntry.getDestination();
        if (destination != null) {
          currentRoute = destination.getRoute();
        }
      }

      // /home navigates only when the current destination is not /explore/home, and it never opens
      // /explore first.
      if (!Intrinsics.areEqual(currentRoute, "/explore/home")) {
        // Here a matching screen is checked against the destination's own route, while the route
        // and review branches check the parent graph's route.
        navController.navigate(uri);
      }
    } else {
      List favoritesArguments = OverviewArguments.navArguments;
      if (Intrinsics.areEqual(uri.getPath(), "/favorites")) {
        NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
        if (backStackEntry != null) {
          NavDestination destination = backStackEntry.getDestination();
          if (destination != null) {
            currentRoute = destination.getRoute();
          }
        }

        // Favorites, profile and creations follow one pattern: skip the link if that screen
        // (/favorites/home, /profile/home, /create/home) is current, otherwise optionally go to /explore and
        // then navigate.
        if (!Intrinsics.areEqual(currentRoute, "/favorites/home")) {
          if (onAdjustReady) {
            SdkUtils.navigateWithDefaults(navController, "/explore");
          }

          navController.navigate(uri);
        }
      } else if (Intrinsics.areEqual(uri.getPath(), "/profile")) {
        NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
        if (backStackEntry != null) {
          NavDestination destination = backStackEntry.getDestination();
          if (destination != null) {
            currentRoute = destination.getRoute();
          }
        }

        if (!Intrinsics.areEqual(currentRoute, "/profile/home")) {
          if (onAdjustReady) {
            SdkUtils.navigateWithDefaults(navController, "/explore");
          }

          navController.navigate(uri);
        }
      } else {
        List createArguments = DefaultEntries.entries;
        if (Intrinsics.areEqual(uri.getPath(), "/creations")) {
          NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
          if (backStackEntry != null) {
            NavDestination destination = backStackEntry.getDestination();
            if (destination != null) {
              currentRoute = destination.getRoute();
            }
          }

          if (!Intrinsics.areEqual(currentRoute, "/create/home")) {
            if (onAdjustReady) {
              SdkUtils.navigateWithDefaults(navController, "/explore");
            }

            navController.navigate(uri);
          }
        } else {
          List reviewArguments = NorleRaNavArgs.navArguments;
          if (Intrinsics.areEqual(uri.getPath(), "/reviewscreen")) {
            String reference = uri.getQueryParameter("reference");
            if (reference != null && !StringsKt.isBlank(reference)) {
              String startTime = uri.getQueryParameter("startTime");
              // startTime must parse as a Long: "12345" passes, while "abc", an empty value or a
              // missing parameter sends the link to the unknown handler.
              if ((startTime != null ? StringsKt.toLongOrNull(startTime) : null) != null) {
                NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
                NavDestination destination;
                NavDestination parent;
                String parentRoute;
                if (backStackEntry != null && (destination = backStackEntry.getDestination()) != null && (parent = destination.getParent()) != null) {
                  parentRoute = parent.getRoute();
                } else {
                  parentRoute = null;
                }

                // The same review is already shown
                if (Intrinsics.areEqual(parentRoute, "/norleRa/{routeId}?rating={rating}&startTime={startTime}")) {
                  String currentReference = uri.getQueryParameter("reference");
                  BaseBundle arguments = backStackEntry.getArguments();
                  // currentRoute has not been assigned on this path, so the comparison behaves as
                  // in the route branch.
                  if (Intrinsics.areEqual(currentReference, arguments != null ? arguments.getString("routeId") : currentRoute)) {
                    return;
                  }
                }

                navController.navigate(uri);
                return;
              }
            }
          }

          // Also reached by /reviewscreen links without a non-blank reference or a numeric
          // startTime, and by route links without a reference. The callback runs before /explore
          // is opened.
          onUnknownDeeplink.invoke(uri);
          if (onAdjustReady) {
            SdkUtils.navigateWithDefaults(navController, "/explore");
          }
        }
      }
    }
  }
}
