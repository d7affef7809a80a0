/*
 * RecyclerView view holder for an attachment row with a progress bar, two layouts, leading and
 * trailing images and an icon. The constructor only passes the view to the superclass.
 */
package app.ui8;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.view.IconView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder
{

    public RelativeLayout secondaryLayout;
    public RelativeLayout primaryLayout;
    public ProgressBar progressBar;
    public IconView iconView;
    public ImageView trailingImage;

    public ImageView leadingImage;

    public ProgressViewHolder(View view)
    {
        super(view);
    }
}
