/*
 * Passes its name and sort value straight to TagKeyBase and adds no behaviour of its own.
 */
package tracing.tags;

import tracing.base.TagKeyBase;

public class TagKey extends TagKeyBase {
    public TagKey(String name, int sort) {
        super(name, sort);
    }
}
