// Stands in for the profile part of the app's own server: the user's changes to the profile, the password change,
// and the avatars a user can take as picture (drawn by the server itself, one colour each).
package com.telrivel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrivel.standin.StandInServer.Call;
import com.telrivel.standin.StandInServer.Reply;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class Profiles {
    private static final Set<String> OWN = Set.of("id", "created_at", "password");
    private static final String[] AVATARS = {"#E57373", "#64B5F6", "#81C784", "#FFD54F", "#BA68C8", "#4DB6AC"};
    private final Users users;

    Profiles(Users users) {
        this.users = users;
    }

    void register(StandInServer s) {
        s.route("PUT", "users/me", true, c -> update(c.user, c.json()));
        s.route("PUT", "users/me/password", true, c -> users.changePassword(c.userId(), c.json()));
        s.route("GET", "avatars", true, c -> Reply.json(200, avatars(c)));
        s.route("GET", "avatars/(\\d+)\\.png", false, c -> avatar(c.id(1)));
    }

    /** Keeps the fields sent; a changed e-mail must be one and be free. The reply is the whole profile. */
    private Reply update(JsonObject user, JsonObject body) {
        synchronized (users) {
            if (body.has("email")) {
                String email = body.get("email").getAsString().trim();
                if (!Doctors.EMAIL.matcher(email).matches()) return Reply.error(422, "Email is not a valid email address.");
                JsonObject other = users.byEmail(email);
                if (other != null && other != user) return Reply.error(422, "Email \"" + email + "\" has already been taken.");
            }
            for (Map.Entry<String, JsonElement> e : body.entrySet()) if (!OWN.contains(e.getKey())) user.add(e.getKey(), e.getValue());
            return Reply.json(200, user.deepCopy());
        }
    }

    private static JsonArray avatars(Call c) {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= AVATARS.length; i++) {
            JsonObject avatar = new JsonObject();
            avatar.addProperty("id", i);
            avatar.addProperty("baseUrl", "http://" + c.headers.getFirst("Host") + StandInServer.API + "avatars");
            avatar.addProperty("path", i + ".png");
            list.add(avatar);
        }
        return list;
    }

    private static Reply avatar(long id) {
        if (id < 1 || id > AVATARS.length) return Reply.error(404, "No avatar " + id + ".");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(AVATARS[(int) id - 1]).getRGB();
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.bytes(200, "image/png", png.toByteArray());
    }
}
