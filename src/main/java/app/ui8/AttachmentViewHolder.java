/*
 * RecyclerView view holder for an attachment row, with a root view, two layouts, leading and
 * trailing images and an icon. The constructor assigns none of these, so the code that binds the
 * row must set them.
 */
package app.ui8;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.view.IconView;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder
{

    public RelativeLayout primaryLayout;

    public RelativeLayout secondaryLayout;

    public View rootView;

    public ImageView trailingImage;

    public ImageView leadingImage;

    public IconView iconView;

    public AttachmentViewHolder(View view)
    {
        super(view);
    }
}
