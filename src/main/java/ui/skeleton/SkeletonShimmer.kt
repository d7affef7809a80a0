package ui.skeleton

import androidx.compose.ui.graphics.Brush

/**
 * The design system's skeleton shimmer (VitaminSkeletonShimmerImpl): the brush that sweeps over a
 * placeholder of the packed [size] at the animation's [progress].
 */
interface SkeletonShimmer {
    fun createGradientBrush(progress: Float, size: Long): Brush
}
