package app.veldato;

import flags.Pair2;

public abstract class FeatureFlags {


    /**
     * Built from the key "crashes_rsa_availability" with false as its value.
     */
    public static final Pair2 crashesRsaAvailability =
            new Pair2( "crashes_rsa_availability" , false);

}
