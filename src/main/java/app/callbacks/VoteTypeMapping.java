package app.callbacks;

import app.ui6.EnumIndex;

// Switch map from vote state ordinals to the cases used when submitting votes.
public abstract class VoteTypeMapping {
    public static final int[] voteTypeMap;

    static {
        int[] iArr = new int[EnumIndex.values(4).length];
        voteTypeMap = iArr;
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            voteTypeMap[3] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
