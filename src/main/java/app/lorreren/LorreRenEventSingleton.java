/*
 * Ten preallocated instances of one LorreRenAction type. The class defines no equals and has no
 * fields, so actions compare by identity: Event1 equals only Event1, and the constants differ only
 * by which one is used.
 */
package app.lorreren;

public final class LorreRenEventSingleton implements LorreRenAction {

    public static final LorreRenEventSingleton Event1 = new LorreRenEventSingleton();
    public static final LorreRenEventSingleton Event2 = new LorreRenEventSingleton();
    public static final LorreRenEventSingleton Event3 = new LorreRenEventSingleton();
    public static final LorreRenEventSingleton Event4 = new LorreRenEventSingleton();
    public static final LorreRenEventSingleton Event5 = new LorreRenEventSingleton();
    public static final LorreRenEventSingleton Event6 = new LorreRenEventSingleton();
    public static final LorreRenEventSingleton Event7 = new LorreRenEventSingleton();
    public static final LorreRenEventSingleton Event8 = new LorreRenEventSingleton();
    public static final LorreRenEventSingleton Event9 = new LorreRenEventSingleton();
    public static final LorreRenEventSingleton Event10 = new LorreRenEventSingleton();
}
