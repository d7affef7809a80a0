package lanvalin;

import common.Pair2;

/**
 * Abstract only so it is never instantiated. It holds flag key-value pairs.
 */
public abstract class BugsFlags {

    public static final Pair2 bugsRsaAvailability = new Pair2("bugs_rsa_availability", Boolean.TRUE);
}
