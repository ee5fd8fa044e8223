// Stand-in for the game's start: the host example, playing the loader's and the game's part.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1074;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_442;

public final class Main {
    private Main() {}

    /**
     * Instead of running the game, reads render, click, key, tick and wait commands from standard
     * input.
     */
    public static void main(String[] args) throws Exception {
        List<String> options = List.of(args);
        class_310 client = start(Path.of(option(options, "gameDir", ".")),
                Integer.parseInt(option(options, "width", "854")), Integer.parseInt(option(options, "height", "480")),
                option(options, "mods", "").split(","));
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (client.running && in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+");
            int x = words.length > 2 ? Integer.parseInt(words[1]) : 0;
            int y = words.length > 2 ? Integer.parseInt(words[2]) : 0;
            switch (words[0]) {
                case "render" -> client.field_1755.method_25394(new class_332(client), x, y, 1.0f);
                case "click" -> {
                    client.field_1755.method_25402(x, y, 0);
                    tick(client);
                }
                case "key" -> client.field_1755.method_25404(256, 0, 0);
                case "tick" -> tick(client);
                case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            }
        }
    }

    private static String option(List<String> args, String name, String fallback) {
        int i = args.indexOf("--" + name);
        return i < 0 ? fallback : args.get(i + 1);
    }

    /** Loads the mod as Fabric does, opens the vanilla title screen and runs one client tick. */
    public static class_310 start(Path gameDir, int width, int height, String... mods) throws Exception {
        JsonObject mod = json("fabric.mod.json");
        String id = mod.get("id").getAsString();
        Set<String> loaded = new HashSet<>(List.of(mods));
        // Fabric builds the loaded set from the mods it finds; here it is the given ids plus this
        // mod's own.
        loaded.add(id);
        FabricLoader.getInstance().mods = loaded;
        FabricLoader.getInstance().gameDir = gameDir;
        class_1074.lang = json("assets/" + id + "/lang/en_us.json");

        class_310 client = new class_310(width, height);
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                    .onInitializeClient();
        }
        client.method_1507(new class_442());
        // Unlike the game, which ticks continuously, exactly one tick runs here after the title
        // screen opens.
        tick(client);
        return client;
    }

    public static void tick(class_310 client) {
        // Only end-tick listeners run; nothing else of a client tick happens here.
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
