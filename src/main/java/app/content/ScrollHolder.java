/*
 * Holds one final reference to a ScrollModel, set on construction.
 */
package app.content;

public final class ScrollHolder {
    public final ScrollModel model;

    public ScrollHolder(ScrollModel scrollModel) {
        this.model = scrollModel;
    }
}
