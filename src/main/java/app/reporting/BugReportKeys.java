/*
 * Named keys for a stored bug report, each pairing a field name with a boolean flag that is true
 * for every key except message and state.
 */
package app.reporting;

import schema.Pair2;

public abstract class BugReportKeys {
    public static final Pair2 id = new Pair2("id", true);
    public static final Pair2 message = new Pair2("message", false);
    public static final Pair2 bugState = new Pair2("bug_state", true);
    public static final Pair2 temporaryServerToken = new Pair2("temporary_server_token", true);
    public static final Pair2 type = new Pair2("type", true);
    public static final Pair2 categoriesList = new Pair2("categories_list", true);
    public static final Pair2 viewHierarchy = new Pair2("view_hierarchy", true);
    public static final Pair2 state = new Pair2("state", false);
}
