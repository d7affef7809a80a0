/*
 * ProfileEvent asking for a course's bottom sheet, whose courseId ProfileEventHandler passes to
 * its course-click callback. Equality and hashing follow courseId, and a null id hashes to 0.
 */
package profile;

public final class OpenBottomSheet extends ProfileEvent {
    public final String courseId;

    public OpenBottomSheet(String str) {
        this.courseId = str;
    }

    /**
     * Two events with the same course id are equal even when they are different objects, unlike
     * ProfileAction instances.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenBottomSheet)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.courseId, ((OpenBottomSheet) obj).courseId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.courseId;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OpenBottomSheet(courseId=").append(this.courseId).append(")").toString();
    }
}
