/*
 * Replaces the title screen with a menu built around one featured server. Init reads the featured
 * server from LauncherData, starts a status ping and computes a MenuLayout from the screen size,
 * then places the buttons at the layout's rows. Each frame draws the shared panorama, a tint, a
 * bobbing logo, the ping status pill, the launcher friends panel and the footer, with the widgets
 * last. Render reads the featured server and the layout that init sets, so init must run first.
 */
package gg.lanberel.menu;

import com.mojang.blaze3d.systems.RenderSystem;

import gg.lanberel.menu.common.LauncherData;
import gg.lanberel.menu.common.MenuLayout;
import gg.lanberel.menu.common.ServerPing;
import gg.lanberel.menu.common.Texts;
import gg.lanberel.menu.common.Theme;

import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1074;
import net.minecraft.class_155;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_412;
import net.minecraft.class_429;
import net.minecraft.class_4325;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_526;
import net.minecraft.class_639;
import net.minecraft.class_642;
import net.minecraft.class_766;

/** The replacement title screen. */
public class NullTitleScreen extends class_437 {
    /**
     * The texture is drawn as a 1024x256 region, a 4:1 ratio that matches MenuLayout's logoWidth /
     * 4.
     */
    private static final class_2960 LOGO = new class_2960("nullclient_menu", "textures/gui/logo.png");
    private static final class_2960 FONT_UI = new class_2960("nullclient_menu", Theme.FONT_UI);
    private static final class_2960 FONT_BOLD = new class_2960("nullclient_menu", Theme.FONT_BOLD);

    /**
     * Static, so each new instance of this screen reuses the same panorama.
     */
    private static final class_766 PANORAMA = new class_766(class_442.field_17774);

    /**
     * Both stay null until init runs, and render reads both without a null check.
     */
    private LauncherData.Featured featured;
    private MenuLayout layout;

    public NullTitleScreen() {
        super(class_2561.method_43470("NULLCLIENT"));
    }

    /** Text with the menu's own font applied. */
    static class_2561 styled(String string, boolean bold) {
        class_2960 font = bold ? FONT_BOLD : FONT_UI;
        return class_2561.method_43470(string).method_27694(style -> style.method_27704(font));
    }

    @Override
    protected void method_25426() {
        // Must come before any Texts call on this screen, or labels render as their raw keys.
        Texts.setTranslator(class_1074::method_4662);
        featured = LauncherData.featured();
        ServerPing.refresh(featured.address());

        int cx = this.field_22789 / 2;
        // Example for an 854x480 screen: the footer is on, usable is 458, the logo is 300x75, top
        // is 114, joinY is 201, statusY is 229 and buttonsY is 243.
        layout = MenuLayout.compute(this.field_22789, this.field_22790);

        // Hero join button.
        int y = layout.joinY();
        method_37063(new NullButton(cx - 110, y, 220, 24,
                class_2561.method_43470(Texts.join(featured.name())), true,
                this::connect));

        // Secondary actions.
        y = layout.buttonsY();
        method_37063(new NullButton(cx - 100, y, 200, 20, class_2561.method_43470(Texts.singleplayer()), false,
                () -> field_22787.method_1507(new class_526(this))));
        y += 24;
        method_37063(new NullButton(cx - 100, y, 200, 20, class_2561.method_43470(Texts.multiplayer()), false,
                () -> field_22787.method_1507(new class_500(this))));
        y += 24;
        // With Mod Menu present, Realms shrinks to 98 and Mods takes the right half. The 98 + 4
        // gap + 98 split spans the same 200 pixels as a full row.
        boolean modMenu = FabricLoader.getInstance().isModLoaded("modmenu");
        method_37063(new NullButton(cx - 100, y, modMenu ? 98 : 200, 20,
                class_2561.method_43470(Texts.realms()), false,
                () -> field_22787.method_1507(new class_4325(this))));
        if (modMenu) {
            method_37063(new NullButton(cx + 2, y, 98, 20, class_2561.method_43470(Texts.mods()), false,
                    this::openModMenu));
        }
        // The extra 8 separates the last row. Rows sit at +0, +24, +48 and +80 and are 20 high, so
        // they end at buttonsY + 100, which is joinY + 142, the BUTTONS height MenuLayout
        // reserves.
        y += 32;
        method_37063(new NullButton(cx - 100, y, 98, 20, class_2561.method_43470(Texts.options()), false,
                () -> field_22787.method_1507(new class_429(this, field_22787.field_1690))));
        method_37063(new NullButton(cx + 2, y, 98, 20, class_2561.method_43470(Texts.quit()), false,
                () -> field_22787.method_1592()));
    }

    /** Joins the featured server through the vanilla connect screen. */
    private void connect() {
        class_642 serverInfo = new class_642(featured.name(), featured.address(), false);
        class_412.method_36877(this, field_22787, class_639.method_2950(featured.address()), serverInfo, false);
    }

    /** Opens the Mod Menu mod list, looked up reflectively. */
    private void openModMenu() {
        try {
            // Looked up by name so the mod builds without Mod Menu. The screen class needs a
            // public constructor that takes the parent screen.
            Class<?> modsScreen = Class.forName("com.terraformersmc.modmenu.gui.ModsScreen");
            field_22787.method_1507((class_437) modsScreen.getConstructor(class_437.class).newInstance(this));
        } catch (ReflectiveOperationException ignored) {
            // No Mod Menu in the instance; nothing to do.
        }
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        // Resets the draw color to opaque white before the panorama.
        g.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
        PANORAMA.method_3317(delta, 1.0f);
        g.method_25296(0, 0, field_22789, field_22790, Theme.TINT_TOP, Theme.TINT_BOTTOM);

        if (layout.logoHeight() > 0) {
            int lw = layout.logoWidth();
            // The sine of milliseconds / 900, scaled by 2 and rounded, moves the logo between -2
            // and +2 pixels, one cycle about every 5.7 seconds.
            int bob = Math.round((float) Math.sin(System.currentTimeMillis() / 900.0) * 2.0f);
            // Blending lets the logo's transparent pixels show the background, and it is switched
            // off again after the logo.
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            g.method_25293(LOGO, (field_22789 - lw) / 2, layout.logoTop() + bob, lw, layout.logoHeight(),
                    0.0f, 0.0f, 1024, 256, 1024, 256);
            RenderSystem.disableBlend();
        }

        renderStatus(g);
        renderFriends(g);
        if (layout.footer()) {
            g.method_51439(field_22793, styled(Texts.footer(class_155.method_16673().method_48019()), false),
                    6, field_22790 - 13, Theme.MUTED, false);
            class_2561 notAffiliated = styled(Texts.notAffiliated(), false);
            // Right-aligned: x is the screen width minus the text width minus a 6 pixel margin.
            g.method_51439(field_22793, notAffiliated, field_22789 - field_22793.method_27525(notAffiliated) - 6,
                    field_22790 - 13, Theme.MUTED, false);
        }

        // Called last so the buttons draw over the background, logo and panels.
        super.method_25394(g, mouseX, mouseY, delta);
    }

    /** Server status pill; the dot is muted while connecting, green when online and red when offline. */
    private void renderStatus(class_332 g) {
        ServerPing.refresh(featured.address());
        ServerPing.Status status = ServerPing.latest();
        int dot = status == null ? Theme.MUTED : (status.online() ? Theme.GREEN : Theme.RED);

        class_2561 text = styled(Texts.status(status), false);
        // The 18 extra pixels are a 12 pixel lead-in for the dot and its gap, plus 6 on the right.
        int w = field_22793.method_27525(text) + 18;
        int x = (field_22789 - w) / 2;
        int y = layout.statusY() - 2;
        NullButton.panel(g, x, y, w, 12);
        // Pulse the dot between 60% and full brightness.
        float pulse = 0.6f + 0.4f * (float) Math.abs(Math.sin(System.currentTimeMillis() / 500.0));
        // mix also blends alpha, so at pulse 0.6 the dot is about 60% opaque (alpha 153) as well
        // as darker.
        g.method_25294(x + 5, y + 4, x + 9, y + 8, Theme.mix(0x000000, dot, pulse));
        g.method_51439(field_22793, text, x + 12, y + 2, Theme.TEXT, false);
    }

    /** Right-hand panel of launcher friends. Hidden when the launcher data is missing or stale, or the screen is narrow. */
    private void renderFriends(class_332 g) {
        List<LauncherData.Friend> friends = LauncherData.friends();
        // The panel only appears when the screen is at least 560 wide.
        if (friends == null || field_22789 < 560) {
            return;
        }

        // The panel spans from width - 184 to width - 16.
        int x = field_22789 - 176;
        int y = layout.joinY();
        // At least one row, so an empty list still leaves room for the "none" line. Example: 3
        // friends give a panel 26 + 66 = 92 high.
        int rows = Math.max(1, Math.min(friends.size(), 8));
        NullButton.panel(g, x - 8, y - 8, 168, 26 + rows * 22);
        // The title counts every friend, even though only 8 are listed.
        g.method_51439(field_22793, styled(Texts.friendsTitle(friends.size()), true),
                x, y, Theme.ACCENT_LIGHT, false);
        y += 16;

        if (friends.isEmpty()) {
            g.method_51439(field_22793, styled(Texts.noFriends(), false), x, y, Theme.MUTED, false);
            return;
        }

        for (LauncherData.Friend friend : friends.subList(0, Math.min(friends.size(), 8))) {
            g.method_25294(x, y + 3, x + 4, y + 7, Theme.GREEN);
            g.method_51439(field_22793, styled(friend.name(), true), x + 8, y, Theme.TEXT, false);
            if (friend.activity() != null) {
                // Activity text is cut to 146 pixels so it stays inside the panel.
                g.method_51439(field_22793, fit(friend.activity(), 146), x + 8, y + 10, Theme.MUTED, false);
            }
            y += 22;
        }
    }

    /** Truncates to fit the panel, Unicode ellipsis included. */
    private class_2561 fit(String activity, int maxWidth) {
        class_2561 text = styled(activity, false);
        if (field_22793.method_27525(text) <= maxWidth) {
            return text;
        }
        String cut = activity;
        // Drops one character per pass and measures with the ellipsis attached. If nothing fits,
        // the result is a lone ellipsis.
        while (!cut.isEmpty() && field_22793.method_27525(styled(cut + "…", false)) > maxWidth) {
            cut = cut.substring(0, cut.length() - 1);
        }
        // stripTrailing keeps a cut word gap from leaving a space before the ellipsis.
        return styled(cut.stripTrailing() + "…", false);
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}
