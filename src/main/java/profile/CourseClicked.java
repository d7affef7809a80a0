/*
 * Carries the course id of a clicked entry as a ListItem, compared by identity since equals is not
 * overridden.
 */
package profile;

public final class CourseClicked implements ListItem {
    public final String courseId;

    public CourseClicked(String str) {
        this.courseId = str;
    }
}
