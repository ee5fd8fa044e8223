package gg.lanberel.menu.common;

/**
 * The NullClient look: shared colors, font names and small animation helpers
 * for the menu.
 */
public final class Theme {
    /** Font ids for regular and bold UI text. */
    public static final String FONT_UI = "ui";
    public static final String FONT_BOLD = "bold";

    /** Gradient tint drawn over the panorama. */
    public static final int TINT_TOP = 0xB80B0B12;
    public static final int TINT_BOTTOM = 0xD81C1033;

    public static final int PANEL = 0xA0100C1A;
    public static final int BORDER = 0xFF2E2547;
    public static final int BORDER_HOVER = 0xFFA78BFA;
    public static final int ACCENT = 0xFF8B5CF6;
    public static final int ACCENT_DARK = 0xFF5B21B6;
    public static final int ACCENT_LIGHT = 0xFFA78BFA;
    public static final int TEXT = 0xFFF4F4F5;
    public static final int MUTED = 0xFFA1A1B5;
    public static final int GREEN = 0xFF4ADE80;
    public static final int RED = 0xFFF87171;

    private Theme() {}

    /** Linear blend between two ARGB colors, t in 0..1. */
    public static int mix(int from, int to, float t) {
        // Clamping keeps each channel within 0..255, so the OR below never carries into a
        // neighbor.
        t = Math.max(0f, Math.min(1f, t));
        int out = 0;
        // Four passes cover blue, green, red and alpha (shift 24), so alpha is blended as well.
        for (int shift = 0; shift <= 24; shift += 8) {
            int ca = (from >>> shift) & 0xFF;
            int cb = (to >>> shift) & 0xFF;
            out |= Math.round(ca + (cb - ca) * t) << shift;
        }
        return out;
    }

    /** Framerate-independent exponential approach toward a target. */
    public static float approach(float current, float target, float deltaSeconds) {
        // At 60 fps (dt ≈ 0.0167) k ≈ 0.21; two half-length steps close the same share of the gap
        // as one full step.
        float k = 1f - (float) Math.exp(-14f * deltaSeconds);
        return current + (target - current) * k;
    }
}
