// Stands in for the inspiration messages of the app's own server, which are sent to every user.
package com.telrivel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Reply;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class Inspirations {
    private final List<JsonObject> messages = new ArrayList<>();

    void register(StandInServer s) {
        s.route("GET", "inspiration-messages", true, c -> {
            synchronized (this) {
                JsonArray newestFirst = new JsonArray();
                for (int i = messages.size() - 1; i >= 0; i--) newestFirst.add(messages.get(i).deepCopy());
                return Reply.json(200, newestFirst);
            }
        });
    }

    /** Publishes a message; returns it as stored (its JSON is also what an inspiration push carries as payloadData). */
    public synchronized JsonObject add(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("id", messages.size() + 1);
        message.addProperty("text", text);
        message.addProperty("createdAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        messages.add(message);
        return message.deepCopy();
    }
}
