/*
 * Three singleton teaser load states with no fields; they differ only by identity, because equals
 * is inherited.
 */
package app.catalog;

public final class TeaserEvent implements TeaserLoadState {
    public static final TeaserEvent LOADING = new TeaserEvent();
    public static final TeaserEvent EMPTY = new TeaserEvent();
    public static final TeaserEvent ERROR = new TeaserEvent();
}
