/*
 * On/off state of a feature, checked by SdkCore.isEnabled.
 */
package instabug.core;

public enum FeatureState {
    ENABLED,
    DISABLED
}
