/*
 * Declares one feature flag as a key paired with its default value, true.
 */
package lanvalin;

import kotlin.Pair;

public abstract class BugsFlags {

    public static final Pair bugsRsaAvailability = new Pair("bugs_rsa_availability", Boolean.TRUE);
}
