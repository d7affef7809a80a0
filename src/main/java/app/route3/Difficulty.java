/*
 * Declares four difficulty constants: EASY, MEDIUM, HARD and OTHER, in that ordinal order.
 */
package app.route3;

public enum Difficulty {
    EASY,
    MEDIUM,
    HARD,
    OTHER
}
