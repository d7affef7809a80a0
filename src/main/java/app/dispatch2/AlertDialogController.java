/*
 * Holds what an alert dialog is built from: title, message, icon, custom and list views, and three
 * button slots, each with text, an icon and a prepared Message. The constructor reads the layout
 * resources from the theme. setButton stores a Message taken from the MessageHandler bound to the
 * dialog host. On a click, buttonHandler (ClickListener kind 0) sends a copy of that Message and
 * then a dismiss message. MessageHandler kind 0 runs the listener and then dismisses the host, in
 * that order.
 */
package app.dispatch2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import app.res.Styleables;
import com.torrodex.quechuafinder.R;

public final class AlertDialogController {
    public ListAdapter listAdapter;
    public final Context context;
    public Button negativeButton;
    public Drawable negativeIcon;
    public Message negativeMessage;
    public CharSequence negativeText;
    public final int buttonLayoutRes;
    public Button neutralButton;
    public Drawable neutralIcon;
    public Message neutralMessage;
    public CharSequence neutralText;
    public NestedScrollView scrollView;
    public int listItemCount = 0;
    public Drawable icon;
    public TextView messageView;
    public final DialogHost dialogHost;
    public final Window window;
    public Message positiveMessage;

    public CharSequence positiveText;
    public Drawable positiveIcon;
    public ImageView iconView;
    public TextView titleView;
    public View customView;
    public final int dialogLayoutRes;
    public final int listLayoutRes;
    public AlertController$RecycleListView listView;
    public CharSequence title;
    public CharSequence message;
    public View customPanel;
    public final int minWidth;
    public Button positiveButton;
    /**
     * Wraps the dialog host in a WeakReference; both the button click messages and the what 1
     * dismiss message are queued here.
     */
    public final MessageHandler handler;
    public final boolean showTitle;
    public boolean handled = false;
    public int selectedIndex = -1;
    public int checkedItem;
    /**
     * The three buttons share this listener, which tells them apart by comparing the clicked view
     * with each button field.
     */
    public final ClickListener buttonHandler = new ClickListener(0, this);
    public final int listItemLayoutRes;

    public AlertDialogController(Context context, DialogHost dialogHost, Window window) {
        this.context = context;
        this.dialogHost = dialogHost;
        this.window = window;
        this.handler = new MessageHandler(dialogHost);

        // Attributes are read by index from Styleables.ALERT_DIALOG, falling back to the theme's
        // alertDialogStyle, and an unresolved ID comes back as 0. The array is recycled at once
        // because TypedArray instances are pooled.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, Styleables.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
        this.dialogLayoutRes = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.getResourceId(2, 0);
        int anInt = obtainStyledAttributes.getResourceId(4, 0);
        this.listLayoutRes = anInt;
        obtainStyledAttributes.getResourceId(5, 0);

        this.buttonLayoutRes = obtainStyledAttributes.getResourceId(7, 0);
        this.listItemLayoutRes = obtainStyledAttributes.getResourceId(3, 0);
        this.showTitle = obtainStyledAttributes.getBoolean(6, true);
        this.minWidth = obtainStyledAttributes.getDimensionPixelSize(1, 0);
        obtainStyledAttributes.recycle();

        dialogHost.getDelegate().requestWindowFeature(1);
    }

    /**
     * Searches depth-first: the view itself is tested before its children, and the children from
     * last to first. It returns on the first text editor found; a view that is not a group, or an
     * empty group, yields false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        } else if (!(view instanceof ViewGroup)) {
            return false;
        } else {
            int childCount = ((ViewGroup) view).getChildCount();
            while (childCount > 0) {
                childCount--;
                if (containsTextEditor(((ViewGroup) view).getChildAt(childCount))) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Each indicator gets visibility 0 when the view can still scroll that way (-1 up, 1 down) and
     * 4 otherwise; a null indicator is skipped.
     */
    public static void updateScrollIndicators(final View view, View upIndicator, View downIndicator) {
        if (upIndicator != null) {
            upIndicator.setVisibility(view.canScrollVertically(-1) ? 0 : 4);
        }
        if (downIndicator != null) {
            downIndicator.setVisibility(view.canScrollVertically(1) ? 0 : 4);
        }
    }

    /**
     * With no inflated view, the container is used, inflated first if it is a ViewStub. Otherwise
     * the container is detached from its parent and the inflated view is used, again inflating a
     * ViewStub. The chosen view must be a ViewGroup to pass the cast.
     */
    public static ViewGroup selectContainer(View inflated, View container) {
        if (inflated == null) {
            if (container instanceof ViewStub) {
                container = ((ViewStub) container).inflate();
            }
            return (ViewGroup) container;
        } else if (container != null) {
            ViewParent parent = container.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(container);
            }
            return inflated instanceof ViewStub ? (ViewGroup) ((ViewStub) inflated).inflate() : (ViewGroup) inflated;
        }

        return inflated instanceof ViewStub ? (ViewGroup) ((ViewStub) inflated).inflate() : (ViewGroup) inflated;
    }

    /**
     * Slot i is -3 for neutral, -2 for negative and -1 for positive; any other value throws. A
     * null listener leaves the Message null, so clicking that button only dismisses the dialog.
     * Any icon set earlier for the slot is cleared.
     */
    public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        Message message = null;
        if (onClickListener != null) {
            message = handler.obtainMessage(i, onClickListener);
        }
        if (i == -3) {
            this.neutralText = charSequence;
            this.neutralMessage = message;
            this.neutralIcon = null;
        } else if (i == -2) {
            this.negativeText = charSequence;
            this.negativeMessage = message;
            this.negativeIcon = null;
        } else if (i == -1) {
            this.positiveText = charSequence;
            this.positiveMessage = message;
            this.positiveIcon = null;
        } else {
            throw new IllegalArgumentException("Button does not exist");
        }

    }

}
