/*
 * Numbers each notification event type by its declaration position, so getNumber gives 0 to 2, and
 * reordering the constants changes their numbers.
 */
package messaging;

import encoding.NumberedEnum;

// notification events types
public enum EventType implements NumberedEnum {
    UNKNOWN_EVENT,    // 0
    MESSAGE_DELIVERED, // 1
    MESSAGE_OPEN;       //2

    public final int value;

    private EventType() {
        this.value = this.ordinal();
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
