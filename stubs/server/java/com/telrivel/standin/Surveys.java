// Stands in for the surveys of the app's own server: the surveys put to every user and the answers each user sent.
package com.telrivel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Reply;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Surveys {
    private final Map<Long, JsonObject> byId = new LinkedHashMap<>();
    private final Map<Long, Map<Long, JsonArray>> answers = new HashMap<>();
    private long nextId = 1;
    private long nextQuestionId = 1;

    void register(StandInServer s) {
        s.route("GET", "surveys", true, c -> Reply.json(200, open(c.userId())));
        s.route("POST", "surveys/(\\d+)/answers", true, c -> answer(c.userId(), c.id(1), c.json()));
    }

    /** Puts a survey to every user; questions come as type ("rate" or "text") and text pairs. Returns its id. */
    public synchronized long add(String title, String... typeAndText) {
        JsonObject survey = new JsonObject();
        survey.addProperty("id", nextId);
        survey.addProperty("title", title);
        JsonArray questions = new JsonArray();
        for (int i = 0; i < typeAndText.length; i += 2) {
            JsonObject q = new JsonObject();
            q.addProperty("id", nextQuestionId++);
            q.addProperty("type", typeAndText[i]);
            q.addProperty("text", typeAndText[i + 1]);
            questions.add(q);
        }
        survey.add("questions", questions);
        byId.put(nextId, survey);
        return nextId++;
    }

    /** The answers the user sent to the survey, or null. */
    public synchronized JsonArray answersOf(long survey, long user) {
        return answers.getOrDefault(survey, Map.of()).get(user);
    }

    private synchronized JsonArray open(long user) {
        JsonArray list = new JsonArray();
        for (JsonObject survey : byId.values()) if (answersOf(survey.get("id").getAsLong(), user) == null) list.add(survey.deepCopy());
        return list;
    }

    /** Once per user; each answer names a question of the survey, and a rate is 1 to 5. */
    private synchronized Reply answer(long user, long id, JsonObject body) {
        JsonObject survey = byId.get(id);
        if (survey == null) return Reply.error(404, "No survey " + id + ".");
        if (answersOf(id, user) != null) return Reply.error(422, "This survey was answered already.");
        JsonArray sent = body.has("answers") ? body.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement a : sent) {
            JsonObject answer = a.getAsJsonObject();
            boolean known = false;
            for (JsonElement q : survey.getAsJsonArray("questions")) known |= q.getAsJsonObject().get("id").equals(answer.get("questionId"));
            if (!known) return Reply.error(422, "No question " + answer.get("questionId") + " in this survey.");
            if (answer.has("rate") && (answer.get("rate").getAsInt() < 1 || answer.get("rate").getAsInt() > 5)) {
                return Reply.error(422, "Rate must be 1 to 5.");
            }
        }
        answers.computeIfAbsent(id, k -> new HashMap<>()).put(user, sent);
        JsonObject reply = new JsonObject();
        reply.addProperty("surveyId", id);
        reply.add("answers", sent.deepCopy());
        return Reply.json(201, reply);
    }
}
