/*
 * Offers one shared EMPTY instance of a member-less SharedUtils subtype.
 */
package app.content;

import app.utils.SharedUtils;

public final class EmptyPadding extends SharedUtils {
    public static final EmptyPadding EMPTY = new EmptyPadding();
}
