/*
 * Copies values from a remote JSON settings object into preference-backed settings objects. Two
 * static holders supply those objects. `applySessionSettings` and `applyExSettings` write into the
 * holder in `cacheSettings`, and `applyPlayerSettings` writes into the one in `playerSettings`.
 * Every key that is absent falls back to a fixed default, so a partial or empty JSON object still
 * overwrites each setting that the called method touches. The methods do not depend on each other
 * and can be called in any order.
 */
package app.config;

import core.Dispatcher;
import app.hiking.ui.CallKitHelper;
import org.json.JSONObject;
import app.session3.PlayerConfig;
import player.RemoteSettingsRepository;
import app.prefs.PreferenceProperty;
import reflect.KProperty;
import sampling.SessionSampling;

public abstract class RemoteSettings
{
    public static final Dispatcher cacheSettings;
    public static final Dispatcher playerSettings;
    
    static {
        // Each holder is built from a factory instance and read through `getValue()` on every
        // apply call, so all calls write into whatever object the holder returns.
        cacheSettings = CallKitHelper.lazy(RatingEventsFactory.INSTANCE);
        playerSettings = CallKitHelper.lazy(RatingPromptFactory.INSTANCE);
    }
    
    // Reads an int defaulting to 100; negative values also fall back to 100
    public static int optNonNegativeInt(final JSONObject jsonObject, final String s) {
        final Integer value = jsonObject.optInt(s, 100);
        Integer value2;
        // Worked cases: `"nf":-5` gives -5, which maps to null and then returns 100. A missing
        // `"nf"` returns 100, and `"nf":7` returns 7. Zero is kept, because only values below 0
        // are replaced.
        if (value.intValue() < 0) {
            value2 = null;
        }
        else {
            value2 = value;
        }
        if (value2 != null) {
            return value2;
        }
        return 100;
    }
    
    /**
     * The holder value is cast to both `RouteRepository` and `Message`, so it must be an instance
     * of both. Each `setValue` call passes the `KProperty` at a fixed index of
     * `Message.properties`. Those indices are not in key order, so a setting and its index must be
     * changed together.
     */
    public static final void applySessionSettings(final JSONObject jsonObject) {
        final RouteRepository repository = (RouteRepository) RemoteSettings.cacheSettings.getValue();
        // The `"V3_SESSION"` sampling rate becomes 0.0 when `"e"` is missing.
        SessionSampling.setRate("V3_SESSION", jsonObject.optDouble("e", 0.0));
        final boolean dme = jsonObject.optBoolean("dme", false);
        final Message message = (Message) repository;
        final PreferenceProperty dmeSetting = Message.dmeSetting;
        final KProperty[] properties = Message.properties;
        dmeSetting.setValue(message, properties[0], dme);
        // Defaults are 360 for `"i"`, 10 for `"rl"` and 100 for `"sl"`. These three keys use plain
        // `optInt`/`optLong`, so a negative value is stored as given, unlike the three keys read
        // through `optNonNegativeInt` below.
        final long interval = jsonObject.optLong("i", 360L);
        Message.intervalSetting.setValue(message, properties[3], interval);
        final int rl = jsonObject.optInt("rl", 10);
        Message.rlSetting.setValue(message, properties[4], rl);
        final int sl = jsonObject.optInt("sl", 100);
        Message.slSetting.setValue(message, properties[1], sl);
        final int nf = optNonNegativeInt(jsonObject, "nf");
        Message.nfSetting.setValue(message, properties[10], nf);
        final int anrc = optNonNegativeInt(jsonObject, "anrc");
        Message.anrcSetting.setValue(message, properties[11], anrc);
        final int fh = optNonNegativeInt(jsonObject, "fh");
        Message.fhSetting.setValue(message, properties[12], fh);
    }
    
    /**
     * Nothing is written unless `"ex"` is present and is a JSON object. When it is, `"en"`
     * defaults to false and `"l"` defaults to 100.
     */
    public static final void applyExSettings(final JSONObject jsonObject) {
        final JSONObject optJSONObject = jsonObject.optJSONObject("ex");
        if (optJSONObject != null) {
            final RouteRepository repository = (RouteRepository) RemoteSettings.cacheSettings.getValue();
            final boolean enabled = optJSONObject.optBoolean("en", false);
            final Message message = (Message) repository;
            final PreferenceProperty exEnabledSetting = Message.exEnabledSetting;
            final KProperty[] properties = Message.properties;
            exEnabledSetting.setValue(message, properties[6], enabled);
            final int limit = optJSONObject.optInt("l", 100);
            Message.exLimitSetting.setValue(message, properties[7], limit);
        }
    }
    
    /**
     * `"se"` defaults to true and `"st"` defaults to 1800. Both are written into the player
     * holder's value, which must also be a `RemoteSettingsRepository`.
     */
    public static final void applyPlayerSettings(final JSONObject jsonObject) {
        final PlayerConfig playerConfig = (PlayerConfig) RemoteSettings.playerSettings.getValue();
        final boolean se = jsonObject.optBoolean("se", true);
        final RemoteSettingsRepository settingsRepository = (RemoteSettingsRepository) playerConfig;
        final PreferenceProperty seSetting = RemoteSettingsRepository.seSetting;
        final KProperty[] properties = RemoteSettingsRepository.properties;
        seSetting.setValue(settingsRepository, properties[0], se);
        final int st = jsonObject.optInt("st", 1800);
        RemoteSettingsRepository.stSetting.setValue(settingsRepository, properties[2], st);
    }
}
