/*
 * Indexes CA certificates by subject name so that a certificate's issuer can be found with one map
 * lookup. The constructor groups the given certificates into insertion-ordered sets per subject.
 * findTrustRoot then tries each certificate filed under the issuer name and returns the first
 * whose public key verifies the signature. Equality and hashing delegate to that map.
 */
package certificates;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustRootIndex implements TrustRootFinder {
    public final LinkedHashMap certsBySubject;

    public TrustRootIndex(final X509Certificate... array) {
        Intrinsics.checkNotNullParameter(array, "caCerts");
        final LinkedHashMap<X500Principal,LinkedHashSet<X509Certificate>> certsBySubject = new LinkedHashMap<X500Principal,LinkedHashSet<X509Certificate>>();
        final int length = array.length;
        int i = 0;
        while (i < length) {
            final X509Certificate x509Certificate = array[i];
            final X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            LinkedHashSet<X509Certificate> set;
            // Certificates that share a subject go into one set, and a duplicate certificate is
            // kept once; first-seen order decides which candidate findTrustRoot tries first.
            if ((set = certsBySubject.get(subjectX500Principal)) == null) {
                set = new LinkedHashSet<X509Certificate>();
                certsBySubject.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
            ++i;
        }
        this.certsBySubject = certsBySubject;
    }

    @Override
    public final X509Certificate findTrustRoot(final X509Certificate x509Certificate) {
        final Set set = (Set) this.certsBySubject.get(x509Certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        for (final Object next : set) {
            try {
                x509Certificate.verify(((X509Certificate)next).getPublicKey());
                return (X509Certificate)next;
            }
            catch (Exception ex) {
                continue;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof TrustRootIndex && Intrinsics.areEqual(((TrustRootIndex)o).certsBySubject, this.certsBySubject));
    }

    @Override
    public final int hashCode() {
        return this.certsBySubject.hashCode();
    }
}
