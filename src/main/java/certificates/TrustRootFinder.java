/*
 * Contract for finding the trusted certificate that issued a given certificate.
 */
package certificates;

import java.security.cert.X509Certificate;

public interface TrustRootFinder {
    X509Certificate findTrustRoot(final X509Certificate certificate);
}
