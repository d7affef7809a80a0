package app.content;

import app.ui5.UiHelpersKt;

public final class OffsetCombiner implements AxisCombiner {
    public final int kind;

    public OffsetCombiner(int kind) {
        this.kind = kind;
    }

    // Kind 0 keeps the argument order, any other kind swaps the two values.
    public final long combine(float value, float value2) {
        // Example: combine(3f, 4f) packs (3, 4) for kind 0 and (4, 3) for kind 1.
        switch (kind) {
            case 0:
                return UiHelpersKt.packOffsetFloats(value, value2);
            default:
                return UiHelpersKt.packOffsetFloats(value2, value);
        }
    }
}
