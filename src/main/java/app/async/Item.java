/*
 * An immutable pair of two Function0 callbacks compared by value: equals matches both fields with
 * Objects.equals, and hashCode and toString combine both.
 */
package app.async;

import kotlin.jvm.functions.Function0;

import java.util.Objects;


/**
 * Item is a pair of callbacks: the work block and its cancellation.
 */
public final class Item {
    public final Function0 block;
    public final Function0 cancellation;

    public Item(Function0 block, Function0 cancellation) {
        this.block = block;
        this.cancellation = cancellation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Item)) {
            return false;
        }
        Item other = (Item) o;
        if (!Objects.equals(block, other.block)) {
            return false;
        }
        if (!Objects.equals(cancellation, other.cancellation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This dereferences both fields, so both must be non-null here even though equals accepts
        // nulls; a block hash of 2 and a cancellation hash of 5 give 2*31+5 = 67.
        int result = block.hashCode() * 31;
        return cancellation.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Item(block=" + block + ", cancellation=" + cancellation + ")";
    }
}
