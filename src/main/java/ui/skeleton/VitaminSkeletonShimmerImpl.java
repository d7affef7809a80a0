/*
 * Shimmer for skeleton placeholders that holds a highlight color, a repeating animation spec and a
 * progress value for maximum alpha. createGradientBrush turns a progress fraction and a packed
 * size into a horizontal linear gradient brush built from that highlight color. Equality and
 * hashing cover all three fields, with the color compared through ColorValue.
 */
package ui.skeleton;

import androidx.compose.animation.core.InfiniteRepeatableSpec;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.ui.graphics.Color;

import graphics.ColorValue;

import kotlin.collections.CollectionsKt;

public final class VitaminSkeletonShimmerImpl implements SkeletonShimmer {
    public final InfiniteRepeatableSpec animationSpec;
    public final long highlightColor;
    public final float progressForMaxAlpha;

    public VitaminSkeletonShimmerImpl(long highlightColor, InfiniteRepeatableSpec animationSpec, float progressForMaxAlpha) {
        this.highlightColor = highlightColor;
        this.animationSpec = animationSpec;
        this.progressForMaxAlpha = progressForMaxAlpha;
    }

    // Horizontal gradient: transparent highlight, full highlight, transparent highlight.
    public final Brush createGradientBrush(float f, long size) {
        // Both end stops take the same color with alpha 0, so the band fades to transparent at
        // each edge and not to another hue.
        Color transparentStart = ShimmerBrushes.withAlpha(this.highlightColor, 0.0f);
        Color highlight = ShimmerBrushes.boxed(this.highlightColor);
        // The gradient runs along y=0 from x=0 to width*f*2; for example, a width of 100 with
        // f=0.5 ends at 100, and f=1 stretches the band to twice the width.
        return ShimmerBrushes.linearGradient(CollectionsKt.listOf(new Color[]{transparentStart, highlight, ShimmerBrushes.withAlpha(this.highlightColor, 0.0f)}), 0.0f, 0.0f, ShimmerBrushes.width(size) * f * 2, 0.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VitaminSkeletonShimmerImpl)) {
            return false;
        }
        VitaminSkeletonShimmerImpl vitaminSkeletonShimmer = (VitaminSkeletonShimmerImpl) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which == would
        // not.
        return ColorValue.equalsValue(this.highlightColor, vitaminSkeletonShimmer.highlightColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.animationSpec, vitaminSkeletonShimmer.animationSpec) && Float.compare(this.progressForMaxAlpha, vitaminSkeletonShimmer.progressForMaxAlpha) == 0;
    }

    @Override
    public final int hashCode() {
        // The three fields are folded in order, each earlier hash times 31: color first, then the
        // animation spec, then progressForMaxAlpha added last.
        return Float.hashCode(this.progressForMaxAlpha) + ((this.animationSpec.hashCode() + (Long.hashCode(this.highlightColor) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VitaminSkeletonShimmerImpl(highlightColor=" + ColorValue.format(this.highlightColor) + ", animationSpec=" + this.animationSpec + ", progressForMaxAlpha=" + this.progressForMaxAlpha + ")";
    }
}
