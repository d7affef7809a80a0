/*
 * Remote config keys, each paired with the string used to look it up.
 */
package app.config2;

public enum RemoteConfigKey {
    IS_EASTER_EGG_REVERSE("is_easter_egg_reverse"),
    BFF_BASE_URL("bff_base_url"),
    CREATION_MODERATION_DAYS("creation_moderation_days"),
    CREATION_COMPLETION_MAX_PHOTO_NUMBER("creation_completion_max_photo_number"),
    CREATION_START_SHOW_SPORT_PICKER("creation_start_show_sport_picker");

    /**
     * In every constant shown, this is the constant name in lowercase.
     */
    public final String key;

    RemoteConfigKey(String key) {
        this.key = key;
    }
}
