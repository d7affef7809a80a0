/*
 * Declares the navigation arguments and deep link for the NorleRa destination as two lists, built
 * once when the class loads. navArguments holds the three named arguments in a fixed order, and
 * navArgumentsDefaults holds a single deep link built from NorleRaNavBuilder.deepLinkInstance.
 */
package app.norlera;
import androidx.navigation.NavDeepLinkDslBuilderKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NamedNavArgument;

import java.util.List;


public abstract class NorleRaNavArgs {
   public static final List navArguments;
   public static final List navArgumentsDefaults;

   static {
      // Three named arguments, routeId, rating and startTime, each paired with its own config from
      // NorleRaNavBuilder.
      NamedNavArgument[] arguments = new NamedNavArgument[]{NamedNavArgumentKt.navArgument("routeId", NorleRaNavBuilder.booleanArgumentInstance), NamedNavArgumentKt.navArgument("rating", NorleRaNavBuilder.trueArgumentInstance), NamedNavArgumentKt.navArgument("startTime", NorleRaNavBuilder.falseArgumentInstance)};
      // listOf keeps the array order: routeId, rating, startTime.
      navArguments = CollectionsKt.listOf(arguments);
      navArgumentsDefaults = CollectionsKt.listOf(NavDeepLinkDslBuilderKt.navDeepLink(NorleRaNavBuilder.deepLinkInstance));
   }
}
