/*
 * Builds the composable lambda instances for the settings screen once, when the class loads, and
 * pairs each lambda block with a fixed integer key passed to composableLambdaInstance. Eight
 * instances are kept in static fields for callers to reuse. The static block builds two more
 * instances for the secondaryAction and signOut blocks but keeps neither of them.
 */
package app.profile.settings2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * The class is abstract and all its members are static, so it is never instantiated and serves
 * only as a holder for these fields.
 */
public abstract class SettingsComposables {

    /**
     * The cast to ComposableLambdaImpl depends on composableLambdaInstance returning that type;
     * the false flag is passed the same way for every entry.
     */
    public static final ComposableLambdaImpl editProfileItem = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(450650190, false, ProfileSettingsLambda.editProfile);

    public static final ComposableLambdaImpl viewPointsItem = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(-1472092409, false, ProfileSettingsLambda.viewPoints);

    public static final ComposableLambdaImpl myAccountItem = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(-1968653090, false, ProfileSettingsLambda.myAccount);

    public static final ComposableLambdaImpl cookiesItem = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(498588660, false, ProfileSettingsLambda.cookies);

    public static final ComposableLambdaImpl personalDataItem = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(989078507, false, ProfileSettingsLambda.personalData);

    public static final ComposableLambdaImpl legalNoticeItem = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(1648755420, false, ProfileSettingsLambda.legalNotice);

    public static final ComposableLambdaImpl accessibilityItem = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(239839903, false, ProfileSettingsLambda.accessibility);

    public static final ComposableLambdaImpl versionItem = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(940056470, false, ProfileSettingsLambda.version);

    static {
        // The results of these two calls are discarded, so this class keeps no reference to the
        // secondaryAction or signOut lambdas it builds.
        ComposableLambdaKt.composableLambdaInstance(1955671500, false, ProfileSettingsLambda.secondaryAction);
        ComposableLambdaKt.composableLambdaInstance(-1092291821, false, ProfileSettingsLambda.signOut);
    }
}
