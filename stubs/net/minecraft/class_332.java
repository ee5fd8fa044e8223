// Stand-in for Minecraft's DrawContext: reports each draw call.
package net.minecraft;

public class class_332 {
    private final class_310 client;

    public class_332(class_310 client) {
        this.client = client;
    }

    /** The id, marked missing when its file is not on the classpath. */
    private static String asset(class_2960 id, String prefix, String suffix) {
        String path = "assets/" + id.namespace() + "/" + prefix + id.path() + suffix;
        return id + (class_332.class.getClassLoader().getResource(path) == null ? " (missing)" : "");
    }

    /**
     * Empty here; Minecraft tints later draws with this colour.
     */
    public void method_51422(float red, float green, float blue, float alpha) {}

    /**
     * Draws here only add a line to the client's log.
     */
    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        client.report(String.format("gradient %d,%d %d,%d #%08X #%08X", x1, y1, x2, y2, colorTop, colorBottom));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        client.report(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        client.report(String.format("border %d,%d %dx%d #%08X", x, y, width, height, color));
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        client.report(String.format("texture %s %d,%d %dx%d", asset(texture, "", ""), x, y, width, height));
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        client.report(String.format("text \"%s\" %s #%08X %d,%d%s", text.getString(),
                asset(text.style.font(), "font/", ".json"), color, x, y, shadow ? " shadow" : ""));
        return x + renderer.method_27525(text);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        // Widths are 6 px a character here, so "Quit" centred at 427 starts at 415.
        method_51439(renderer, text, centerX - renderer.method_27525(text) / 2, y, color, true);
    }
}
