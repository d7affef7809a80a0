/*
 * Declares an empty abstract class that has no members.
 */
package app.diagnostics4;

public abstract class ScreenTypeIndex {}
