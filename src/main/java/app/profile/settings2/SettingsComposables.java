package app.profile.settings2;

import app.explore.d0_2;

import app.collections.c_2;

/**
 * Each item is built once, during class initialization, and then shared through these final
 * fields.
 */
public abstract class SettingsComposables {

    public static final c_2 editProfileItem = d0_2.O(ProfileSettingsLambda.editProfile, false, 450650190);

    public static final c_2 viewPointsItem = d0_2.O(ProfileSettingsLambda.viewPoints, false, -1472092409);

    public static final c_2 myAccountItem = d0_2.O(ProfileSettingsLambda.myAccount, false, -1968653090);

    public static final c_2 cookiesItem = d0_2.O(ProfileSettingsLambda.cookies, false, 498588660);

    public static final c_2 personalDataItem = d0_2.O(ProfileSettingsLambda.personalData, false, 989078507);

    public static final c_2 legalNoticeItem = d0_2.O(ProfileSettingsLambda.legalNotice, false, 1648755420);

    public static final c_2 accessibilityItem = d0_2.O(ProfileSettingsLambda.accessibility, false, 239839903);

    public static final c_2 versionItem = d0_2.O(ProfileSettingsLambda.version, false, 940056470);

    static {
        // These two are built after the fields above, in declaration order, and are not stored.
        d0_2.O(ProfileSettingsLambda.secondaryAction, false, 1955671500);
        d0_2.O(ProfileSettingsLambda.signOut, false, -1092291821);
    }
}
