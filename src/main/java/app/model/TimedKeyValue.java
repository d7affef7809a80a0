/*
 * TimedKey subclass that fixes toString to the shared ObjectFormatter output.
 */
package app.model;

import app.format.ObjectFormatter;

public abstract class TimedKeyValue extends TimedKey {
    @Override
    public final String toString() {
        return ObjectFormatter.DEFAULT.format(this);
    }
}
