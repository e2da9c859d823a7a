// Stands in for the news of the app's own server: a small fixed set of articles (the server's data) and each user's
// marks on them (liked, read); the favorites are the liked ones. Lists honour expand (isLiked, isRead).
package com.telrivel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Call;
import com.telrivel.standin.StandInServer.Reply;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class News {
    /** id, date, title, text; newest first. */
    private static final String[][] ARTICLES = {
            {"3", "2024-05-20", "Sunlight and your skin", "Short, regular sun exposure may ease plaques for some people; ask your provider how much is safe for you."},
            {"2", "2024-05-06", "Moisturize after bathing", "Applying a thick moisturizer within minutes of a bath helps the skin keep its water."},
            {"1", "2024-04-22", "Stress and flares", "Many people notice flares after stressful weeks. Tracking stress next to symptoms can show your own pattern."},
    };
    private final Map<Long, Set<Long>> liked = new HashMap<>();
    private final Map<Long, Set<Long>> read = new HashMap<>();

    void register(StandInServer s) {
        s.route("GET", "news", true, c -> list(c, false));
        s.route("GET", "news/favorites", true, c -> list(c, true));
        s.route("PUT", "news/(\\d+)/read", true, c -> mark(c, read, true));
        s.route("PUT", "news/(\\d+)/like", true, c -> mark(c, liked, true));
        s.route("DELETE", "news/(\\d+)/like", true, c -> mark(c, liked, false));
    }

    private synchronized Reply list(Call c, boolean favorites) {
        JsonArray answer = new JsonArray();
        for (String[] article : ARTICLES) {
            long id = Long.parseLong(article[0]);
            if (!favorites || marks(liked, c).contains(id)) answer.add(view(article, c));
        }
        return Reply.json(200, answer);
    }

    private synchronized Reply mark(Call c, Map<Long, Set<Long>> marks, boolean set) {
        for (String[] article : ARTICLES) if (Long.parseLong(article[0]) == c.id(1)) {
            if (set) marks(marks, c).add(c.id(1)); else marks(marks, c).remove(c.id(1));
            return Reply.json(200, view(article, c));
        }
        return Reply.error(404, "No news " + c.id(1) + ".");
    }

    private static Set<Long> marks(Map<Long, Set<Long>> marks, Call c) {
        return marks.computeIfAbsent(c.userId(), k -> new HashSet<>());
    }

    private JsonObject view(String[] article, Call c) {
        long id = Long.parseLong(article[0]);
        JsonObject news = new JsonObject();
        news.addProperty("id", id);
        news.addProperty("createdAt", article[1]);
        news.addProperty("title", article[2]);
        news.addProperty("text", article[3]);
        Set<String> expand = c.expand();
        if (expand.contains("isLiked")) news.addProperty("isLiked", marks(liked, c).contains(id) ? "1" : "0");
        if (expand.contains("isRead")) news.addProperty("isRead", marks(read, c).contains(id) ? "1" : "0");
        return news;
    }
}
