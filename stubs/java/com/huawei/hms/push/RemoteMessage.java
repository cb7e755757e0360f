/*
 * Stand-in for Huawei's HMS push message (HMS is not served by any registry): written for this
 * project, with the members the app calls. A message carries its data payload as one JSON string,
 * which the platform puts into the delivering intent's extras under "message_body".
 */
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
    /** The extras key that holds the data payload. */
    public static final String DATA_KEY = "message_body";

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras != null ? extras : new Bundle();
    }

    /** The data payload, a JSON object as a string ("" when the message has none). */
    public String getData() {
        String data = extras.getString(DATA_KEY);
        return data != null ? data : "";
    }

    @Override
    public String toString() {
        return "RemoteMessage{data=" + getData() + "}";
    }
}
