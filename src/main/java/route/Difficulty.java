/*
 * Route difficulty levels, with OTHER beside the three graded ones and a shared Companion.
 */
package route;



public enum Difficulty
{
    EASY,
    MEDIUM,
    HARD,
    OTHER;

    public static final DifficultyCompanion Companion = new DifficultyCompanion();

}
