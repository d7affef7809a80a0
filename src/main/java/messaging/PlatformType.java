/*
 * Numbers platforms by declaration position, so UNKNOWN_OS is 0 and WEB is 3. Adding a constant
 * anywhere but the end renumbers those after it.
 */
package messaging;

import encoding.NumberedEnum;

public enum PlatformType implements NumberedEnum {
    UNKNOWN_OS,     // 0
    ANDROID,        // 1
    IOS,            // 2
    WEB;            // 3

    public final int value;

    private PlatformType() {
        this.value = this.ordinal();
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
