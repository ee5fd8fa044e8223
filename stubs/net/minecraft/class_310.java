// Stand-in for Minecraft's MinecraftClient: the open screen, and a log of what it shows.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static class_310 instance;
    public final int width;
    public final int height;
    public final List<String> log = new ArrayList<>();
    public boolean running = true;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void report(String line) {
        log.add(line);
        System.out.println(line);
    }

    public void method_1507(class_437 screen) {
        // Null always opens a new class_442 here; Minecraft does so only when no world is loaded.
        field_1755 = screen == null ? new class_442() : screen;
        field_1755.method_25423(this, width, height);
        report("screen " + field_1755.getClass().getSimpleName() + " \"" + field_1755.title.getString() + "\"");
    }

    public void method_1592() {
        running = false;
        report("stop");
    }
}
