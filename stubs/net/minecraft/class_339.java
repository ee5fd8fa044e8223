// Stand-in for Minecraft's ClickableWidget.
package net.minecraft;

public abstract class class_339 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final class_2561 message;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    private boolean inside(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        hovered = inside(mouseX, mouseY);
        method_48579(g, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 g, int mouseX, int mouseY, float delta);

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // No active or visible check and no click sound here, unlike Minecraft.
        boolean clicked = button == 0 && inside(mouseX, mouseY);
        if (clicked) {
            method_25348(mouseX, mouseY);
        }
        return clicked;
    }

    public void method_25348(double mouseX, double mouseY) {}

    protected abstract void method_47399(class_6382 builder);

    /**
     * Empty here; Minecraft adds title and usage narrations.
     */
    protected void method_37021(class_6382 builder) {}

    public boolean method_49606() {
        return hovered;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public class_2561 method_25369() {
        return message;
    }
}
