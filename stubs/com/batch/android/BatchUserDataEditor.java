// Stand-in for the Batch SDK's com.batch.android.BatchUserDataEditor (Batch is not served):
// collects identifier and attribute changes and writes them to the stand-in's preferences on save.
package com.batch.android;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BatchUserDataEditor {
    private boolean identifierSet;
    private String identifier;
    private boolean clearAttributes;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    BatchUserDataEditor() {
    }

    public BatchUserDataEditor setIdentifier(String identifier) {
        this.identifierSet = true;
        this.identifier = identifier;
        return this;
    }

    public BatchUserDataEditor setAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public BatchUserDataEditor clearAttributes() {
        clearAttributes = true;
        attributes.clear();
        return this;
    }

    /** Writes the pending changes; nothing is kept before Batch.setConfig gave a context. */
    public void save() {
        SharedPreferences prefs = Batch.prefs();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor edit = prefs.edit();
        if (clearAttributes) {
            for (String key : prefs.getAll().keySet()) {
                if (key.startsWith(Batch.ATTRIBUTE_PREFIX)) {
                    edit.remove(key);
                }
            }
        }
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            edit.putString(Batch.ATTRIBUTE_PREFIX + entry.getKey(), entry.getValue());
        }
        if (identifierSet) {
            if (identifier == null) {
                edit.remove(Batch.KEY_IDENTIFIER);
            } else {
                edit.putString(Batch.KEY_IDENTIFIER, identifier);
            }
        }
        edit.apply();
    }
}
