/*
 * Values MapState.message can hold; the initial state from MapStateFactory leaves message null.
 */
package app.map.search;

public enum StatusMessage {
    NO_DATA_IN_THIS_AREA,
    NO_INTERNET_CONNECTIVITY,
    SOMETHING_WRONG,
}
