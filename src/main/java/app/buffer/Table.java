package app.buffer;

import app.support.e_2;

import java.nio.ByteBuffer;

public abstract class Table {
    public int bbPos;
    public ByteBuffer bb;
    public int tablePos;
    public int vtableLength;

    public Table() {
        // The first Table constructed creates the shared e_2.a; later ones reuse it.
        if (e_2.a == null) {
            e_2.a = new e_2();
        }
    }

    /**
     * Returns the vtable entry for {@code field}, or 0 when the field lies outside the vtable.
     */
    public final int getFieldOffset(int field) {
        // field is a byte offset into the vtable, and each entry is read as a 16-bit short.
        return field < vtableLength ? (int) bb.getShort(tablePos + field) : 0;
    }
}
