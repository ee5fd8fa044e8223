package gg.lanberel.menu;

import gg.lanberel.menu.common.LauncherData;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_437;
import net.minecraft.class_442;

/**
 * Client entrypoint. A client tick listener catches vanilla's title screen
 * opening and swaps in {@link NullTitleScreen}; every other screen (pause menu,
 * world creation, options, etc.) opens untouched.
 */
public class NullMenuClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Must run before the first menu opens; until then LauncherData has no directory and hands
        // out only the default server and no friends.
        LauncherData.init(FabricLoader.getInstance().getGameDir());
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_437 current = client.field_1755;
            // Exact class match, so subclasses of that screen keep opening untouched.
            if (current != null && current.getClass() == class_442.class) {
                client.method_1507(new NullTitleScreen());
            }
        });
    }
}
