/*
 * Wraps Compose's scale, slide and fade transitions in static functions with only the parameters
 * the Java spec code sets. All other parameters keep Compose's defaults. The transform origin
 * travels as Any so Java never handles the value class itself.
 */
package app.nav3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Compose enter/exit transitions for ReviewAnimationSpecs, whose Kotlin signatures Java cannot call
 * directly (value-class parameters and default arguments).
 */
object ReviewTransitions {
    /** The centre of the animated content, as a boxed TransformOrigin. */
    @JvmStatic
    fun centerOrigin(): Any = TransformOrigin.Center

    /**
     * No transform origin is passed, so the scale-in keeps Compose's default origin.
     */
    @JvmStatic
    fun scaleIn(animationSpec: FiniteAnimationSpec<Float>, initialScale: Float): EnterTransition =
        androidx.compose.animation.scaleIn(animationSpec = animationSpec, initialScale = initialScale)

    /**
     * The transformOrigin must be the value centerOrigin returns, or another TransformOrigin.
     * Anything else fails the cast at runtime.
     */
    @JvmStatic
    fun scaleOut(animationSpec: FiniteAnimationSpec<Float>, targetScale: Float, transformOrigin: Any): ExitTransition =
        androidx.compose.animation.scaleOut(animationSpec, targetScale, transformOrigin as TransformOrigin)

    /**
     * The lambda receives the content's full height in pixels and returns the starting offset. For
     * example, it { h -> h } starts the content one height below its place.
     */
    @JvmStatic
    fun slideInVertically(initialOffsetY: (Int) -> Int): EnterTransition =
        androidx.compose.animation.slideInVertically(initialOffsetY = initialOffsetY)

    @JvmStatic
    fun slideOutVertically(targetOffsetY: (Int) -> Int): ExitTransition =
        androidx.compose.animation.slideOutVertically(targetOffsetY = targetOffsetY)

    /**
     * Only the starting alpha is set. The fade runs to fully opaque with Compose's default
     * animation spec.
     */
    @JvmStatic
    fun fadeIn(initialAlpha: Float): EnterTransition = androidx.compose.animation.fadeIn(initialAlpha = initialAlpha)

    /**
     * Fades to fully transparent with Compose's default spec.
     */
    @JvmStatic
    fun fadeOut(): ExitTransition = androidx.compose.animation.fadeOut()
}
