/*
 * Hides the holder's image view once an animation ends, taking it out of layout with GONE; start
 * and repeat events are ignored.
 */
package app.bugreport;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.ui.compose4.AnimatedImageHolder;

public final class ImageHideAnimationListener implements Animation.AnimationListener {

    public final AnimatedImageHolder holder;

    public ImageHideAnimationListener(AnimatedImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((ImageView) holder.imageView).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
