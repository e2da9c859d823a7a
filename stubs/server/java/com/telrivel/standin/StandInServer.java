// Stands in for the app's own server (REST under /psoriasis/v1/), which cannot be had: a local HTTP server that keeps
// what the app posts and answers from it. Built with the tests only; BuildConfig reads its address from system properties.
package com.telrivel.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    public static final String API = "/psoriasis/v1/";
    static final String WEATHER = "/weather/";
    static final Gson GSON = new Gson();
    private static StandInServer running;

    public final Users users = new Users();
    public final Trackers trackers = new Trackers();
    public final Profiles profiles = new Profiles(users);
    public final Doctors doctors = new Doctors();
    public final Surveys surveys = new Surveys();
    public final Inspirations inspirations = new Inspirations();
    public final StressLevels stressLevels = new StressLevels();
    public final Weather weather = new Weather();
    public final Medications medications = new Medications();
    public final Files files = new Files();
    public final Insights insights = new Insights();
    public final Reports reports = new Reports();
    public final Calendar calendar = new Calendar();
    public final WeatherCharts weatherCharts = new WeatherCharts();
    public final PointNotes pointNotes = new PointNotes();
    public final Community community = new Community(users);
    public final News news = new News();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private volatile Headers lastHeaders = new Headers();

    /** One server per class loader; points BuildConfig (read later) at it. */
    public static synchronized StandInServer start() {
        if (running == null) running = new StandInServer();
        return running;
    }

    private StandInServer() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        users.register(this);
        trackers.register(this);
        profiles.register(this);
        doctors.register(this);
        surveys.register(this);
        inspirations.register(this);
        stressLevels.register(this);
        weather.register(this);
        medications.register(this);
        files.register(this);
        insights.register(this);
        reports.register(this);
        calendar.register(this);
        weatherCharts.register(this);
        pointNotes.register(this);
        community.register(this);
        news.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(StandInServer::daemon));
        // the dispatcher thread takes the daemon flag of the thread that starts it: the server never holds the JVM
        Thread starter = daemon(http::start);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty("psmonitor.api_endpoint", base + API);
        System.setProperty("psmonitor.pdf_api_endpoint", base + "/pdf/get?access-token=");
        System.setProperty("psmonitor.pdf_notes_endpoint", base + "/pdf/notes-pdf?access-token=");
        System.setProperty("psmonitor.weather_endpoint", base + WEATHER);
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in-server");
        t.setDaemon(true);
        return t;
    }

    public Headers lastRequestHeaders() {
        return lastHeaders;
    }

    /** Adds an endpoint; path is a regex under API, its groups reach the handler through Call.path. */
    void route(String method, String path, boolean auth, Handler handler) {
        route(API, method, path, auth, handler);
    }

    /** Adds an endpoint under another root than API (the weather service's). */
    void route(String root, String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(root + path), auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Headers copy = new Headers();
        copy.putAll(ex.getRequestHeaders());
        lastHeaders = copy;
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (RuntimeException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        if (reply.body == null) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean known = false;
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (!m.matches()) continue;
            known = true;
            if (!r.method.equals(ex.getRequestMethod())) continue;
            Call call = new Call(m, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), ex.getRequestBody().readAllBytes());
            if (r.auth && (call.user = users.byToken(ex.getRequestHeaders().getFirst("Authorization"))) == null) {
                return Reply.error(401, "Your request was made with invalid credentials.");
            }
            return r.handler.handle(call);
        }
        return Reply.error(known ? 405 : 404, "No endpoint " + ex.getRequestMethod() + " " + path);
    }

    interface Handler {
        Reply handle(Call call);
    }

    private record Route(String method, Pattern path, boolean auth, Handler handler) {
    }

    static final class Call {
        final Matcher path;
        final Map<String, String> query = new HashMap<>();
        final Headers headers;
        private final byte[] body;
        JsonObject user;

        Call(Matcher path, String rawQuery, Headers headers, byte[] body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
            if (rawQuery != null) for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        long userId() {
            return user.get("id").getAsLong();
        }

        long id(int group) {
            return Long.parseLong(path.group(group));
        }

        /** The names in the expand query parameter. */
        Set<String> expand() {
            Set<String> names = new HashSet<>();
            for (String name : query.getOrDefault("expand", "").split(",")) names.add(name.trim());
            return names;
        }

        byte[] body() {
            return body;
        }

        JsonObject json() {
            return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        private Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply bytes(int status, String type, byte[] body) {
            return new Reply(status, type, body);
        }

        static Reply empty(int status) {
            return new Reply(status, null, null);
        }

        static Reply error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("status", status);
            error.addProperty("message", message);
            return json(status, error);
        }
    }
}
