package ui.skeleton;

import h1.f_2;

import i1.c0_2;

import androidx.compose.ui.graphics.Color;

import app.ui6.i0_2;

import wk.c_2;

public final class VitaminSkeletonShimmerImpl implements c_2 {
    public final i0_2 animationSpec;
    public final long highlightColor;
    public final float progressForMaxAlpha;

    public VitaminSkeletonShimmerImpl(long highlightColor, i0_2 animationSpec, float progressForMaxAlpha) {
        this.highlightColor = highlightColor;
        this.animationSpec = animationSpec;
        this.progressForMaxAlpha = progressForMaxAlpha;
    }

    // Horizontal gradient: transparent highlight, full highlight, transparent highlight.
    public final c0_2 createGradientBrush(float f, long size) {
        // The first and last stops are built the same way, so the gradient is symmetric around the
        // middle stop.
        Color transparentStart = new Color(Color.b(this.highlightColor, 0.0f));
        Color highlight = new Color(this.highlightColor);
        // The end x is f_2.e(size) * f * 2, so a value of 100 with f = 0.5 gives 100. When f is 0,
        // the start and end points coincide.
        return new c0_2(sr.a_2.M0(new Color[]{transparentStart, highlight, new Color(Color.b(this.highlightColor, 0.0f))}), vt.a_2.p(0.0f, 0.0f), vt.a_2.p(f_2.e(size) * f * 2, 0.0f), 0);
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
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        return Color.c(this.highlightColor, vitaminSkeletonShimmer.highlightColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.animationSpec, vitaminSkeletonShimmer.animationSpec) && Float.compare(this.progressForMaxAlpha, vitaminSkeletonShimmer.progressForMaxAlpha) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * (31 * hash(color) + animationSpec.hashCode()) +
        // Float.hashCode(progressForMaxAlpha), covering all three fields equals compares.
        return Float.hashCode(this.progressForMaxAlpha) + ((this.animationSpec.hashCode() + (Long.hashCode(this.highlightColor) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "VitaminSkeletonShimmerImpl(highlightColor=" + Color.i(this.highlightColor) + ", animationSpec=" + this.animationSpec + ", progressForMaxAlpha=" + this.progressForMaxAlpha + ")";
    }
}
