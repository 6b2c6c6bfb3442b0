/*
 * Holds server error messages grouped by key, each key mapping to an ordered list of strings,
 * built by parse from a JSON object such as {"base":["A"],"email":["B","C"]}; the accessors look
 * up a key, its first message or the "base" key.
 */
package ru.quadenex.videocomfort.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerMessages {

    Map<String, MessageArray> messagesByKey;

    public ServerMessages(Map<String, MessageArray> messagesByKey) {
        this.messagesByKey = messagesByKey;
    }

    public MessageArray getMessageList(String key) {
        return messagesByKey.get(key);
    }

    public String getFirstMessage(String key) {
        MessageArray messages = getMessageList(key);
        // Null both for an unknown key and for a key whose array is empty.
        return messages == null ? null : messages.getFirst();
    }

    public boolean hasMessageFor(String key) {
        // True even when the key's array is empty, so hasBaseMessage can be true while
        // getBaseMessageString returns null.
        return messagesByKey.containsKey(key);
    }

    public String getBaseMessageString() {
        return getFirstMessage("base");
    }

    public boolean hasBaseMessage() {
        return hasMessageFor("base");
    }


    public static ServerMessages parse(JSONObject json) throws JSONException {
        Map<String, MessageArray> messagesByKey = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Every value must be an array; a single string value makes getJSONArray throw, so the
            // whole parse fails rather than skipping that key.
            MessageArray messages = MessageArray.parseArray(json.getJSONArray(key));
            messagesByKey.put(key, messages);
        }

        return new ServerMessages(messagesByKey);
    }

    static public class MessageArray {

        List<String> items;

        public MessageArray(List<String> items) {
            this.items = items;
        }

        public String getFirst() {
            return items.isEmpty() ? null : items.get(0);
        }

        public static MessageArray parseArray(JSONArray jsonArray) throws JSONException {
            List<String> items = new ArrayList<>();
            for (int i=0; i < jsonArray.length(); ++i) {
                items.add(jsonArray.getString(i));
            }
            return new MessageArray(items);
        }

    }

}
