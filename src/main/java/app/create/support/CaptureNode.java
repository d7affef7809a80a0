/*
 * Mutable holder for one node of a captured view tree. It links to a parent and children and
 * carries the view, its bounds, flags, JSON data, labels, a thumbnail and a URI.
 */
package app.create.support;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A node of a captured view tree.
 */
public final class CaptureNode {

    public String key;

    public CaptureNode parent;
    /**
     * The list is created with the node and can't be replaced, only filled.
     */
    public final ArrayList children = new ArrayList<>();

    public View view;

    public Rect bounds;
    public Rect clipBounds;

    public boolean selected;
    public boolean visible;
    /**
     * scale starts at 1, not 0.
     */
    public int scale = 1;

    public JSONObject attributes;
    public JSONObject extras;

    public String title;
    public String subtitle;

    public Bitmap thumbnail;
    public Uri uri;
}
