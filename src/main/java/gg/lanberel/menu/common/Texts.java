package gg.lanberel.menu.common;

import java.util.function.BiFunction;

/**
 * Every string the menu shows, behind lang keys.
 *
 * <p>Takes a translator instead of calling Minecraft directly, so this stays free
 * of Mojang imports: callers inject a function that renders a translation key
 * with its arguments.
 */
public final class Texts {
    private static final String PREFIX = "nullclient_menu.";

    /** Renders {@code key} with {@code %s}/{@code %d} args. Defaults to the key itself. */
    private static BiFunction<String, Object[], String> translator =
            (key, args) -> key;

    private Texts() {}

    /** Plugs in the renderer (Minecraft's translator) at screen init. */
    public static void setTranslator(BiFunction<String, Object[], String> translator) {
        // One static translator shared by all callers; the last call wins.
        Texts.translator = translator;
    }

    private static String get(String key, Object... args) {
        return translator.apply(PREFIX + key, args);
    }

    public static String join(String server) {
        // The server name is the key's only argument.
        return get("join", server);
    }

    public static String singleplayer() {
        return get("singleplayer");
    }

    public static String multiplayer() {
        return get("multiplayer");
    }

    public static String realms() {
        return get("realms");
    }

    public static String mods() {
        return get("mods");
    }

    public static String options() {
        return get("options");
    }

    public static String quit() {
        return get("quit");
    }

    public static String status(ServerPing.Status status) {
        if (status == null) {
            return get("status.connecting");
        }
        if (!status.online()) {
            return get("status.offline");
        }
        // The player string is nested as the first argument of players_ping; a negative ping drops
        // the ping part.
        String players = get("status.players", status.players(), status.maxPlayers());
        return status.pingMs() >= 0 ? get("status.players_ping", players, status.pingMs()) : players;
    }

    public static String friendsTitle(int online) {
        return get("friends.title", online);
    }

    public static String noFriends() {
        return get("friends.none");
    }

    public static String footer(String version) {
        return get("footer", version);
    }

    public static String notAffiliated() {
        return get("not_affiliated");
    }
}
