package app.userdata;

/**
 * Category a group of stored user-data keys belongs to.
 */
public enum UserDataCategory {
    USER_DATA
}
