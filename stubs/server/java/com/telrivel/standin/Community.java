// Stands in for the community part of the app's own server: conversations (posts) with likes, replies and reports,
// and the members (patients) as the community sees them. Lists honour expand (patient, isLiked) and sort (updated_at).
package com.telrivel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Call;
import com.telrivel.standin.StandInServer.Reply;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class Community {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Users users;
    private final Map<Long, JsonObject> posts = new LinkedHashMap<>();
    /** Order of the last update of each post (creation or reply): updated_at, without ties. */
    private final Map<Long, Long> updates = new HashMap<>();
    private final Map<Long, Set<Long>> likes = new HashMap<>();
    private final List<JsonObject> replies = new ArrayList<>();
    private final Map<Long, Map<Long, String>> reports = new HashMap<>();
    private long nextId = 1, clock;

    Community(Users users) {
        this.users = users;
    }

    void register(StandInServer s) {
        s.route("GET", "posts", true, c -> list(c, null));
        s.route("POST", "posts", true, this::create);
        s.route("GET", "posts/(\\d+)", true, c -> withPost(c, post -> Reply.json(200, view(post, c))));
        s.route("PUT", "posts/(\\d+)/like", true, c -> withPost(c, post -> like(post, c, true)));
        s.route("DELETE", "posts/(\\d+)/like", true, c -> withPost(c, post -> like(post, c, false)));
        s.route("GET", "posts/(\\d+)/replies", true, c -> withPost(c, this::replies));
        s.route("POST", "posts/(\\d+)/replies", true, c -> withPost(c, post -> reply(post, c)));
        s.route("POST", "posts/(\\d+)/reports", true, c -> withPost(c, post -> report(post, c)));
        s.route("GET", "patients/(\\d+)", true, c -> {
            JsonObject patient = patient(c.id(1));
            return patient == null ? Reply.error(404, "No member " + c.id(1) + ".") : Reply.json(200, patient);
        });
        s.route("GET", "patients/(\\d+)/posts", true, c -> list(c, c.id(1)));
    }

    /** The posts of [patientId] (all for null) in the order sort names, newest update first for "-updated_at". */
    private synchronized Reply list(Call c, Long patientId) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject post : posts.values()) if (patientId == null || post.get("patientId").getAsLong() == patientId) chosen.add(post);
        String sort = c.query.getOrDefault("sort", "");
        if (sort.replace("-", "").equals("updated_at")) {
            Comparator<JsonObject> byUpdate = Comparator.comparing(p -> updates.get(p.get("id").getAsLong()));
            chosen.sort(sort.startsWith("-") ? byUpdate.reversed() : byUpdate);
        }
        JsonArray answer = new JsonArray();
        for (JsonObject post : chosen) answer.add(view(post, c));
        return Reply.json(200, answer);
    }

    private synchronized Reply create(Call c) {
        JsonObject body = c.json();
        String text = body.has("text") && !body.get("text").isJsonNull() ? body.get("text").getAsString().trim() : "";
        if (text.isEmpty()) return Reply.error(422, "Text cannot be blank.");
        JsonObject post = store(c.userId(), text);
        if (body.has("image") && body.get("image").isJsonObject()) post.add("image", body.get("image"));
        return Reply.json(201, view(post, c));
    }

    /** A conversation the member [patientId] started (what another member posts, for tests); its id. */
    public synchronized long add(long patientId, String text) {
        return store(patientId, text).get("id").getAsLong();
    }

    private JsonObject store(long patientId, String text) {
        JsonObject post = new JsonObject();
        long id = nextId++;
        post.addProperty("id", id);
        post.addProperty("patientId", patientId);
        post.addProperty("text", text);
        post.addProperty("createdAt", LocalDateTime.now().format(TIME));
        post.addProperty("updatedAt", post.get("createdAt").getAsString());
        posts.put(id, post);
        updates.put(id, clock++);
        return post;
    }

    private Reply like(JsonObject post, Call c, boolean like) {
        Set<Long> likers = likes.computeIfAbsent(post.get("id").getAsLong(), k -> new HashSet<>());
        if (like) likers.add(c.userId()); else likers.remove(c.userId());
        return Reply.json(200, view(post, c));
    }

    private Reply replies(JsonObject post) {
        JsonArray answer = new JsonArray();
        for (JsonObject reply : replies) if (reply.get("postId").equals(post.get("id"))) {
            JsonObject copy = reply.deepCopy();
            copy.add("patient", patient(reply.get("patientId").getAsLong()));
            answer.add(copy);
        }
        return Reply.json(200, answer);
    }

    /** A reply counts as an update of its conversation. */
    private Reply reply(JsonObject post, Call c) {
        JsonObject body = c.json();
        String text = body.has("text") && !body.get("text").isJsonNull() ? body.get("text").getAsString().trim() : "";
        if (text.isEmpty()) return Reply.error(422, "Text cannot be blank.");
        JsonObject reply = new JsonObject();
        reply.addProperty("id", nextId++);
        reply.add("postId", post.get("id"));
        reply.addProperty("patientId", c.userId());
        reply.addProperty("text", text);
        reply.addProperty("createdAt", LocalDateTime.now().format(TIME));
        replies.add(reply);
        post.addProperty("updatedAt", reply.get("createdAt").getAsString());
        updates.put(post.get("id").getAsLong(), clock++);
        JsonObject answer = reply.deepCopy();
        answer.add("patient", patient(c.userId()));
        return Reply.json(201, answer);
    }

    /** Once per user and post, with a reason. */
    private Reply report(JsonObject post, Call c) {
        JsonObject body = c.json();
        String reason = body.has("reason") && !body.get("reason").isJsonNull() ? body.get("reason").getAsString().trim() : "";
        if (reason.isEmpty()) return Reply.error(422, "Reason cannot be blank.");
        Map<Long, String> byUser = reports.computeIfAbsent(post.get("id").getAsLong(), k -> new HashMap<>());
        if (byUser.containsKey(c.userId())) return Reply.error(422, "You have already reported this post.");
        byUser.put(c.userId(), reason);
        JsonObject answer = new JsonObject();
        answer.add("postId", post.get("id"));
        answer.addProperty("reason", reason);
        return Reply.json(201, answer);
    }

    /** The reasons the post was reported for, one per reporting user. */
    public synchronized List<String> reportsOf(long postId) {
        return new ArrayList<>(reports.getOrDefault(postId, Map.of()).values());
    }

    private synchronized Reply withPost(Call c, Function<JsonObject, Reply> action) {
        JsonObject post = posts.get(c.id(1));
        return post == null ? Reply.error(404, "No post " + c.id(1) + ".") : action.apply(post);
    }

    /** The post with its counts, and what expand names: its author (patient) and the caller's like (isLiked "1"/"0"). */
    private JsonObject view(JsonObject post, Call c) {
        long id = post.get("id").getAsLong();
        JsonObject view = post.deepCopy();
        view.addProperty("likes", likes.getOrDefault(id, Set.of()).size());
        view.addProperty("replies", replyCount(id));
        Set<String> expand = c.expand();
        if (expand.contains("patient")) view.add("patient", patient(post.get("patientId").getAsLong()));
        if (expand.contains("isLiked")) view.addProperty("isLiked", likes.getOrDefault(id, Set.of()).contains(c.userId()) ? "1" : "0");
        return view;
    }

    private long replyCount(long postId) {
        return replies.stream().filter(r -> r.get("postId").getAsLong() == postId).count();
    }

    /** A member without the account's private fields, named "Member <id>" by default, with the likes and replies their conversations got. */
    private synchronized JsonObject patient(long id) {
        JsonObject user = users.byId(id);
        if (user == null) return null;
        JsonObject patient = user.deepCopy();
        patient.remove("email");
        patient.remove("allowEmails");
        if (!patient.has("defaultName")) patient.addProperty("defaultName", "Member " + id);
        int likeTotal = 0, replyTotal = 0;
        for (JsonObject post : posts.values()) if (post.get("patientId").getAsLong() == id) {
            long postId = post.get("id").getAsLong();
            likeTotal += likes.getOrDefault(postId, Set.of()).size();
            replyTotal += replyCount(postId);
        }
        patient.addProperty("likes", likeTotal);
        patient.addProperty("replies", replyTotal);
        return patient;
    }
}
