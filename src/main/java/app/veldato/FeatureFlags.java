/*
 * Pairs the key "crashes_rsa_availability" with the Boolean false in a single shared constant.
 */
package app.veldato;

import kotlin.Pair;

public abstract class FeatureFlags {


    public static final Pair crashesRsaAvailability =
            new Pair( "crashes_rsa_availability" , false);

}
