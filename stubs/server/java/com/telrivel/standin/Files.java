// Stands in for the file storage of the app's own server: POST files (multipart) keeps the part that carries a file
// and answers where it lies; GET files/<path> gives it back without a session, as image loaders send none.
package com.telrivel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Call;
import com.telrivel.standin.StandInServer.Reply;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Files {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private final Map<String, byte[]> stored = new HashMap<>();
    private long nextId = 1;

    void register(StandInServer s) {
        s.route("POST", "files", true, this::upload);
        s.route("GET", "files/(.+)", false, c -> {
            byte[] file = get(c.path.group(1));
            return file == null ? Reply.error(404, "No file " + c.path.group(1) + ".") : Reply.bytes(200, "image/jpeg", file);
        });
    }

    /** The stored file at that path, or null. */
    public synchronized byte[] get(String path) {
        return stored.get(path);
    }

    private synchronized Reply upload(Call c) {
        Matcher boundary = BOUNDARY.matcher(String.valueOf(c.headers.getFirst("Content-Type")));
        if (!boundary.find()) return Reply.error(415, "A multipart body is expected.");
        // ISO-8859-1 maps each byte to one char, so the parts can be cut as text and turned back into bytes
        String body = "\r\n" + new String(c.body(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("\r\n--" + boundary.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (!part.startsWith("\r\n") || end < 0) continue;
            Matcher name = FILENAME.matcher(part.substring(0, end));
            if (!name.find()) continue;
            String path = c.userId() + "/" + nextId++ + "-" + name.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
            stored.put(path, part.substring(end + 4).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject file = new JsonObject();
            file.addProperty("baseUrl", "http://" + c.headers.getFirst("Host") + StandInServer.API + "files");
            file.addProperty("path", path);
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject reply = new JsonObject();
            reply.add("files", files);
            return Reply.json(201, reply);
        }
        return Reply.error(422, "File cannot be blank.");
    }
}
