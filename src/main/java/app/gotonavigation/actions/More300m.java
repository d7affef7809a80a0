/*
 * A LocationState carrying a whole-number distance. DistanceCheckContinuation fills it with the
 * metres between the current location and the departure point, rounded to the nearest metre.
 * Equality and hash use only that number, so More300m(1235) equals another More300m(1235).
 */
package app.gotonavigation.actions;


public final class More300m implements LocationState {
        public final int distance;

        public More300m(int distance) {
            this.distance = distance;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof More300m)) {
                return false;
            }
            More300m that = (More300m) other;
            if (this.distance != that.distance) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.distance);
        }

        @Override
        public final String toString() {
            return new StringBuilder("More300m(distance=").append(this.distance).append(")").toString();
        }
    }
