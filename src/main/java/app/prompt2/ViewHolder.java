/*
 * Plain holder for one option row's root view, icon, title and subtitle.
 */
package app.prompt2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {


    public View rootView;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
}
