/*
 * Mutable holder for one message's content, display fields and read state. toString joins the
 * body, URL, whether any actions exist, the type name and the action list.
 */
package message;

import java.util.ArrayList;

import messaging.MessageTypes;

public final class MessageData {

    public long timestamp;
    public String body;
    public String title;
    public String subtitle;
    public int priority;
    public ArrayList actions;
    public int type;
    public String url;
    public boolean read;

    @Override
    public final String toString() {
        return "Body: " + body + "URL: " + url + "has actions: " + (actions != null && actions.size() > 0) + "type: " + MessageTypes.typeName(type) + "actions: " + actions;
    }
}
