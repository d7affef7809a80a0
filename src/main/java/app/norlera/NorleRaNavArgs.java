package app.norlera;

import java.util.List;

import app.profile.settings.e0_2;

public abstract class NorleRaNavArgs {
   public static final List navArguments;
   /**
    * Built from a single deep link entry.
    */
   public static final List navArgumentsDefaults;

   static {
      // Three named arguments, routeId, rating and startTime, each paired with its own config from
      // NorleRaNavBuilder.
      s4.f_2[] arguments = new s4.f_2[]{m70.h_2.v("routeId", NorleRaNavBuilder.booleanArgumentInstance), m70.h_2.v("rating", NorleRaNavBuilder.trueArgumentInstance), m70.h_2.v("startTime", NorleRaNavBuilder.falseArgumentInstance)};
      navArguments = sr.a_2.M0(arguments);
      navArgumentsDefaults = sr.a_2.L0(e0_2.Y(NorleRaNavBuilder.deepLinkInstance));
   }
}
