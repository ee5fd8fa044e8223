// Stand-in for Minecraft's Screen: its widgets, and Escape.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    final class_2561 title;
    private final List<class_339> children = new ArrayList<>();
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        children.forEach(child -> child.method_25394(g, mouseX, mouseY, delta));
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Stops at the first child taking the click; unlike Minecraft, no focus is set.
        return children.stream().anyMatch(child -> child.method_25402(mouseX, mouseY, button));
    }

    public boolean method_25404(int key, int scanCode, int modifiers) {
        // Only Escape is handled here.
        if (key == 256 && method_25422()) {
            field_22787.method_1507(null);
            return true;
        }
        return false;
    }

    public boolean method_25422() {
        return true;
    }
}
