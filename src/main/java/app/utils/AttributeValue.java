/*
 * Converts an instance to a string in a way chosen by the kind fixed at construction.
 */
package app.utils;

import app.compose.visibility.ComposeHelpers;

import app.util5.FinalState;

import message.MessageHolder;
import message.MessageItem;

public final class AttributeValue extends ComposeHelpers {

    public final int kind;

    public AttributeValue(int kind) {
        this.kind = kind;
    }

    public AttributeValue(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Kinds 0 and 1 return MessageItem.text and kind 3 converts MessageHolder.value. Any other
     * kind, 2 included, returns "attrs" after a FinalState cast. An instance of the wrong class
     * throws ClassCastException.
     */
    public final String extractValue(Object instance) {
        switch (kind) {
            case 0:
                MessageItem messageItem = (MessageItem) instance;
                return messageItem.text;
            case 1:
                MessageItem profile = (MessageItem) instance;
                return profile.text;
            case 3:
                MessageHolder holder = (MessageHolder) instance;
                return String.valueOf(holder.value);
            default:
                FinalState state = (FinalState) instance;
                return "attrs";
        }
    }
}
