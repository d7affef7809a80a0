/*
 * Numbers message kinds by declaration position, giving 0 to 3 from getNumber. Inserting or
 * reordering constants shifts every later number.
 */
package messaging;

import encoding.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN, // 0
    DATA_MESSAGE, // 1
    TOPIC, // 2
    DISPLAY_NOTIFICATION; // 3

    public final int value;

    private MessageType() {
        this.value = this.ordinal();
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
