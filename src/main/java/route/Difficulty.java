package route;

import app.anr2.ZoneIdConverter;

/**
 * Declaration order fixes each ordinal; OTHER is last, ordinal 3.
 */
public enum Difficulty
{
    EASY,
    MEDIUM,
    HARD,
    OTHER;

    public static final ZoneIdConverter Companion = new ZoneIdConverter(13, 0);

}
