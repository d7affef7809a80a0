/*
 * One template outline plus its inset, set as left edge over 28.
 */
package app.strokes;

import android.graphics.Path;

public final class TemplatePath {
    public Path path;
    public float position;
}
