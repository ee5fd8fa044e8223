/*
 * Draws a flat menu button by hand: a vertical accent gradient when hero, a panel fill otherwise,
 * and a border mixed toward the hover colour by an eased amount. Each render passes the real
 * seconds since the previous render to Theme.approach, and a click runs the given action.
 */
package gg.lanberel.menu;

import gg.lanberel.menu.common.Theme;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

/** The menu's flat button, hero (accent, bold) or plain, with an eased hover. */
public class NullButton extends class_339 {
    private final boolean hero;
    private final Runnable onPress;
    private float hover;
    /**
     * Set at construction, so the first render's step is the time since the button was built.
     */
    private long lastFrame = System.nanoTime();

    public NullButton(int x, int y, int width, int height, class_2561 message, boolean hero, Runnable onPress) {
        super(x, y, width, height, message);
        this.hero = hero;
        this.onPress = onPress;
    }

    /** Panel fill inside a border, as behind the status pill and the friends list. */
    public static void panel(class_332 g, int x, int y, int width, int height) {
        g.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, Theme.PANEL);
        g.method_49601(x, y, width, height, Theme.BORDER);
    }

    @Override
    protected void method_48579(class_332 g, int mouseX, int mouseY, float delta) {
        long now = System.nanoTime();
        hover = Theme.approach(hover, method_49606() ? 1f : 0f, (now - lastFrame) / 1e9f);
        lastFrame = now;

        int x = method_46426();
        int y = method_46427();
        int w = method_25368();
        int h = method_25364();
        if (hero) {
            // Fills stop 1 px inside the box, so the outline drawn next is not covered.
            g.method_25296(x + 1, y + 1, x + w - 1, y + h - 1, Theme.ACCENT_DARK, Theme.ACCENT);
        } else {
            g.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, Theme.PANEL);
        }
        g.method_49601(x, y, w, h, Theme.mix(Theme.BORDER, Theme.BORDER_HOVER, hover));
        // Centres 8 px of text vertically: a 20 px tall button puts it at y + 6.
        g.method_27534(class_310.method_1551().field_1772, NullTitleScreen.styled(method_25369().getString(), hero),
                x + w / 2, y + (h - 8) / 2, Theme.TEXT);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.run();
    }

    @Override
    protected void method_47399(class_6382 builder) {
        method_37021(builder);
    }
}
