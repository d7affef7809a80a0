/*
 * Singleton end-sheet dismissal event, which the collector compares against INSTANCE.
 */
package app.navigation.endsheet;

public final class Dismissed implements NavigationEndSheetEvent
{
    public static final Dismissed INSTANCE = new Dismissed();
}
