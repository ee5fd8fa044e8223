// Stand-in for the Fabric loader, set up by the host.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public Path gameDir;
    /**
     * Set by Main.start here; Fabric discovers loaded mods itself.
     */
    public Set<String> mods = Set.of();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }

    public Path getGameDir() {
        return gameDir;
    }
}
