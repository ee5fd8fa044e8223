package gg.lanberel.menu.common;

/**
 * Vertical arrangement of the menu: one centered block (logo, hero join button,
 * status, and the secondary buttons), with the logo shrunk or dropped when the
 * height is short.
 */
public record MenuLayout(int logoTop, int logoWidth, int logoHeight,
                         int joinY, int statusY, int buttonsY, boolean footer) {
    /** Height of everything below the logo, from the join button to the last button row. */
    private static final int BUTTONS = 142;
    /** Strip reserved at the bottom for the footer line. */
    private static final int FOOTER = 14;

    public static MenuLayout compute(int width, int height) {
        boolean footer = height >= 196;
        // 8 px bottom margin beyond the footer strip.
        int usable = height - (footer ? FOOTER : 0) - 8;

        int logoWidth = Math.min(width - 40, 300);
        int logoHeight = logoWidth / 4;
        // Reserve room for the rest before the logo claims its height.
        int spare = usable - BUTTONS - 12;
        if (logoHeight > spare) {
            logoHeight = Math.max(0, spare);
            logoWidth = logoHeight * 4;
        }

        int block = (logoHeight > 0 ? logoHeight + 12 : 0) + BUTTONS;
        // Never closer than 4 px to the top, even if the block overflows.
        int top = Math.max(4, (usable - block) / 2);
        int joinY = top + (logoHeight > 0 ? logoHeight + 12 : 0);
        // Status sits 28 px below the join button, secondary buttons 42 px below.
        return new MenuLayout(top, logoWidth, logoHeight, joinY, joinY + 28, joinY + 42, footer);
    }
}
