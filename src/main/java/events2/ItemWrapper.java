/*
 * Turns a collection of FileRef values into a linked list of ItemEnvelope objects, each tagged 1,
 * in iteration order.
 */
package events2;

import java.util.AbstractCollection;
import java.util.LinkedList;

import app.logs.FileRef;

import channels.Channel;
import channels.ItemEnvelope;
import sources.ChannelSource;

public final class ItemWrapper {

    public final Channel source;

    public ItemWrapper(ChannelSource source) {
        super();
        this.source = source;
    }

    public static LinkedList wrapItems(AbstractCollection values) {
        LinkedList result = new LinkedList();

        var iter = values.iterator();
        while (iter.hasNext()) {
            // Every element must be a FileRef, or the cast throws partway through the loop.
            var value = (FileRef) iter.next();
            var envelope = new ItemEnvelope(1, value);
            result.add(envelope);
        }

        return result;
    }
}
