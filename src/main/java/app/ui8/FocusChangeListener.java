/*
 * Focus listener that, when its view gains focus, passes the host's context as an Activity to
 * CallKitHelper.onViewFocused. The delegate must be a u_2 whose j field is an AttachmentsHost with
 * an Activity context, or the casts fail.
 */
package app.ui8;

import android.app.Activity;
import android.view.View;

import androidx.compose.ui.platform.u_2;

import accessibility.AccessibilityDelegateBase;
import app.hiking.ui.CallKitHelper;

public final class FocusChangeListener
    implements android.view.View.OnFocusChangeListener
{

    public final int mode;
    public final AccessibilityDelegateBase delegate;

    public FocusChangeListener(AccessibilityDelegateBase delegate, int mode)
    {
        this.mode = mode;
        this.delegate = delegate;
    }

    public final void onFocusChange(View view, boolean flag)
    {
        // Both branches run identical code, so mode has no effect on behaviour.
        switch(mode)
        {
        case 0:
        {
            u_2 composeDelegate = (u_2)delegate;
            if(flag)
            {
                // Gaining focus is the only case with an effect.
                CallKitHelper.onViewFocused((Activity)((AttachmentsHost)composeDelegate.j).context);
            } else
            {
                // The static value is read but not used.
                int staticValue = u_2.k;
            }
            return;
        }
        default:
        {
            u_2 composeDelegate = (u_2)delegate;
            if(flag)
            {
                CallKitHelper.onViewFocused((Activity)((AttachmentsHost)composeDelegate.j).context);
            } else
            {
                // The static value is read but not used.
                int staticValue = u_2.k;
            }
            return;
        }
        }
    }
}
