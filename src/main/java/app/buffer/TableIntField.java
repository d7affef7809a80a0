package app.buffer;

public final class TableIntField extends Table {

    public final int getIntField() {
        // Vtable slot 6; offset 0 means the field is absent and the result is 0.
        int o = getFieldOffset(6);
        int value;
        if (o != 0) {
            // The field holds an offset; follow it and read the int it points to.
            int position = o + bbPos;
            // E.g. o=8, bbPos=100: read at 108; a stored 20 puts the value at 128.
            int target = bb.getInt(position) + position;
            value = bb.getInt(target);
        } else {
            value = 0;
        }
        return value;
    }
}
