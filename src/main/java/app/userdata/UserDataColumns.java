/*
 * Fixed column keys user, uuid and last_seen, tagged with the USER_DATA category; every instance
 * holds identical values.
 */
package app.userdata;

public final class UserDataColumns {
    public final String userKey;
    public final String uuidKey;
    public final String lastSeenKey;
    public final UserDataCategory category;

    public UserDataColumns() {
        UserDataCategory category = UserDataCategory.USER_DATA;
        this.userKey = "user";
        this.uuidKey = "uuid";
        this.lastSeenKey = "last_seen";
        this.category = category;
    }
}
