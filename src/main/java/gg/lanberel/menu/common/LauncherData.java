package gg.lanberel.menu.common;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the launcher's JSON drop-files so the menu can show live friends and
 * the featured server.
 *
 * <p>The launcher owns {@code <game>/.nullclient/}; this class only reads and
 * degrades gracefully. A missing file or a stale {@code updatedAt} hides the
 * friends panel rather than showing old data.
 */
public final class LauncherData {
    public record Friend(String name, String activity) {}

    public record Featured(String name, String address) {}

    /** Fallback when menu.json names no featured server. */
    private static final Featured DEFAULT_FEATURED = new Featured("HollowCraft", "play.hollowcraft.example");

    /** Friends data older than this is treated as stale. */
    private static final long STALE_SECONDS = 120;

    private static Path dir;
    /**
     * Zero makes the first call always read the file.
     */
    private static long lastRead = 0;
    private static List<Friend> friends = null;

    private LauncherData() {}

    public static void init(Path gameDir) {
        dir = gameDir.resolve(".nullclient");
    }

    /** Reads one drop-file, or null when absent or unreadable. */
    private static JsonObject read(String file) {
        try {
            Path path = dir.resolve(file);
            if (!Files.isRegularFile(path)) {
                return null;
            }
            return JsonParser.parseString(
                    Files.readString(path, StandardCharsets.UTF_8)
            ).getAsJsonObject();
        } catch (Exception ignored) {
            return null;
        }
    }

    private static String string(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    public static Featured featured() {
        JsonObject menu = dir == null ? null : read("menu.json");
        if (menu == null) {
            return DEFAULT_FEATURED;
        }
        String name = string(menu, "featuredName");
        String address = string(menu, "featuredAddress");
        // A blank name is accepted, but a blank address falls back to the default.
        if (name == null || address == null || address.isBlank()) {
            return DEFAULT_FEATURED;
        }
        return new Featured(name, address);
    }

    /**
     * Live friends, or null when absent or stale (caller hides the panel).
     * Caches for three seconds so an open menu doesn't hammer the disk.
     */
    public static List<Friend> friends() {
        long now = System.currentTimeMillis();
        // Null results are cached too, so a missing or stale file is retried at most every 3 s.
        if (now - lastRead < 3000) {
            return friends;
        }
        lastRead = now;

        JsonObject data = dir == null ? null : read("friends.json");
        if (data == null || !(data.get("updatedAt") instanceof JsonPrimitive p && p.isNumber())) {
            friends = null;
            return null;
        }
        // updatedAt is epoch seconds: now 1,000,130 s against 1,000,000 gives an age of 130 > 120,
        // so stale. A future updatedAt gives a negative age and counts as fresh.
        if (now / 1000 - p.getAsLong() > STALE_SECONDS) {
            friends = null;
            return null;
        }

        List<Friend> list = new ArrayList<>();
        // A missing or non-array "friends" yields an empty list, shown as no friends; entries
        // without a string name are skipped and activity may be null.
        JsonArray array = data.get("friends") instanceof JsonArray a ? a : new JsonArray();
        for (JsonElement e : array) {
            if (!(e instanceof JsonObject f)) {
                continue;
            }
            String name = string(f, "name");
            if (name != null) {
                list.add(new Friend(name, string(f, "activity")));
            }
        }
        friends = list;
        return list;
    }
}
