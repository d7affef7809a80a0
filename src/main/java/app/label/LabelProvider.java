/*
 * Supplies a text label from a LabelSource, substituting the TokenDefaults default when the
 * source's label is null.
 */
package app.label;

import callback.AsyncCallback;

import message.LabelSource;

import tokens.TokenDefaults;

public final class LabelProvider implements AsyncCallback {
    /**
     * Selects a switch branch in getValue; every branch returns the same value.
     */
    public final int mode;
    public final LabelSource source;

    public LabelProvider(LabelSource source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final String getValue() {
        int mode = this.mode;
        LabelSource source = this.source;
        // Both cases read source.label at each call, so a changed label is returned next time.
        switch (mode) {
            case 0:
                {
                    String label = source.label;
                    return label == null ? TokenDefaults.INSTANCE.defaultValue() : label;
                }
            default:
                {
                    String label = source.label;
                    return label == null ? TokenDefaults.INSTANCE.defaultValue() : label;
                }
        }
    }
}
