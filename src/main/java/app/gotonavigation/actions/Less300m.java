/*
 * A LocationState that DistanceCheckContinuation returns for Step.first and Step.second. It
 * carries only the route-download flag. Equality and hash depend on that flag alone, so exactly
 * two values are distinct by equals.
 */
package app.gotonavigation.actions;

public final class Less300m implements LocationState {
        public final boolean isRouteDownload;

        public Less300m(boolean isRouteDownload) {
            this.isRouteDownload = isRouteDownload;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Less300m)) {
                return false;
            }
            Less300m that = (Less300m) other;
            if (this.isRouteDownload != that.isRouteDownload) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Boolean.hashCode gives fixed hashes for true and false, which matches equals
            // comparing only the flag.
            return Boolean.hashCode(this.isRouteDownload);
        }

        @Override
        public final String toString() {
            return "Less300m(isRouteDownload=" + this.isRouteDownload + ")";
        }
    }
