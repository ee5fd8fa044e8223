/*
 * Drives the title screen through the game host: each helper starts a fresh client in a temporary
 * game directory, renders one frame or clicks one point, and reads the client's log, where every
 * draw, screen change, connect and stop is a line. The tests cover the tick swap of the vanilla
 * title screen, lang labels, layout limits, the featured-server join, each button's target and the
 * friends panel.
 */
package gg.lanberel.menu;

import static org.junit.jupiter.api.Assertions.*;

import gg.lanberel.menu.common.LauncherData;
import gg.lanberel.menu.common.MenuLayout;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NullTitleScreenTest {
    /**
     * Fresh for each test and passed to Main.start as the game directory, so the .nullclient files
     * written here belong to one test only.
     */
    @TempDir
    Path dir;

    /** One frame of the menu at this width, past LauncherData's three-second cache. */
    private String render(int width, String... mods) throws Exception {
        class_310 client = Main.start(dir, width, 480, mods);
        Field lastRead = LauncherData.class.getDeclaredField("lastRead");
        lastRead.setAccessible(true);
        // Zeroing the static timestamp makes this frame reread files the test has just written.
        lastRead.setLong(null, 0);
        client.field_1755.method_25394(new class_332(client), 0, 0, 1f);
        return String.join("\n", client.log);
    }

    /** Clicks a fresh menu with Mod Menu loaded and gives the last line reported. */
    private String click(int x, int y) throws Exception {
        class_310 client = Main.start(dir, 854, 480, "modmenu");
        client.field_1755.method_25402(x, y, 0);
        // Mirrors the host's click command, which also ticks right after the click.
        Main.tick(client);
        return client.log.get(client.log.size() - 1);
    }

    private void write(String file, String json) throws Exception {
        Files.createDirectories(dir.resolve(".nullclient"));
        Files.writeString(dir.resolve(".nullclient/" + file), json);
    }

    @Test
    void tickSwapsOnlyTheVanillaTitleScreen() throws Exception {
        class_310 client = Main.start(dir, 854, 480);
        assertInstanceOf(NullTitleScreen.class, client.field_1755);
        // An anonymous subclass stays open after a tick, so only the exact vanilla class is
        // replaced.
        class_442 subclass = new class_442() {};
        client.method_1507(subclass);
        Main.tick(client);
        assertSame(subclass, client.field_1755);
    }

    @Test
    void menuIsLabelledFromTheLangFileWithModsOnlyUnderModMenu() throws Exception {
        String menu = render(854);
        for (String label : List.of("Join HollowCraft", "Singleplayer", "Multiplayer", "Realms", "Options", "Quit",
                "Minecraft 1.20.1", "Not affiliated with Mojang or Microsoft")) {
            // Each label must be drawn in a font whose id is in the nullclient_menu namespace.
            assertTrue(menu.contains("\"" + label + "\" nullclient_menu:"), label);
        }
        // No resource may be flagged missing, and without Mod Menu no Mods button is drawn.
        assertFalse(menu.contains("missing") || menu.contains("\"Mods\""));
        assertTrue(render(854, "modmenu").contains("\"Mods\""));
        // MenuLayout.compute limits: footer on at 196 and off at 195, a 176 wide logo at 220, no
        // logo height at 150.
        assertTrue(MenuLayout.compute(854, 196).footer());
        assertFalse(MenuLayout.compute(854, 195).footer());
        assertEquals(176, MenuLayout.compute(854, 220).logoWidth());
        assertEquals(0, MenuLayout.compute(854, 150).logoHeight());
    }

    @Test
    void heroJoinsTheFeaturedServerOrTheDefault() throws Exception {
        String fallback = "connect HollowCraft play.hollowcraft.example 25565";
        // (427, 206) lands on the join button; with no menu.json the default server is used.
        assertEquals(fallback, click(427, 206));
        write("menu.json", "{\"featuredName\": \"Local\", \"featuredAddress\": \"127.0.0.1:1\"}");
        assertEquals("connect Local 127.0.0.1 1", click(427, 206));
        // A blank address counts as unset and falls back as well.
        write("menu.json", "{\"featuredName\": \"Local\", \"featuredAddress\": \" \"}");
        assertEquals(fallback, click(427, 206));
    }

    @Test
    void buttonsOpenTheirScreensAndEscapeKeepsTheMenu() throws Exception {
        // Points on the 854x480 layout: Realms and Mods share one row, Options and Quit the next,
        // and Quit stops the client.
        assertTrue(click(427, 248).endsWith("class_526 \"Select World\""));
        assertTrue(click(427, 272).endsWith("class_500 \"Play Multiplayer\""));
        assertTrue(click(380, 296).endsWith("class_4325 \"Minecraft Realms\""));
        assertTrue(click(470, 296).endsWith("ModsScreen \"Mods\""));
        assertTrue(click(380, 328).endsWith("class_429 \"Options\""));
        assertEquals("stop", click(470, 328));
        class_310 client = Main.start(dir, 854, 480);
        client.field_1755.method_25402(10, 10, 0);
        // No tick follows, so the screen is still NullTitleScreen only if Escape did not close it;
        // closing would open a plain class_442.
        client.field_1755.method_25404(256, 0, 0);
        assertInstanceOf(NullTitleScreen.class, client.field_1755);
    }

    @Test
    void friendsPanelShowsAFreshListOnAWideScreen() throws Exception {
        assertFalse(render(854).contains("Friends"));
        long now = System.currentTimeMillis() / 1000;
        // An update 121 seconds old is too stale to show the panel.
        write("friends.json", "{\"updatedAt\": " + (now - 121) + "}");
        assertFalse(render(854).contains("Friends"));
        write("friends.json", "{\"updatedAt\": \"soon\"}");
        assertFalse(render(854).contains("Friends"));
        // Friends given as an object instead of an array show the empty-list message.
        write("friends.json", "{\"updatedAt\": " + now + ", \"friends\": {}}");
        assertTrue(render(854).contains("\"No friends online\""));
        // The bare number is skipped, and the activity is cut to 23 characters plus an ellipsis.
        write("friends.json", "{\"updatedAt\": " + now + ", \"friends\": [1, {\"name\": \"Ann\", \"activity\": "
                + "\"Building a very long castle wall\"}]}");
        assertTrue(render(854).matches("(?s).*\"Ann\".*\"Building a very long ca…\".*"));
        assertFalse(render(559).contains("Friends"));
    }
}
