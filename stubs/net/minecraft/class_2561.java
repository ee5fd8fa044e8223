// Stand-in for Minecraft's Text: a literal string with its style.
package net.minecraft;

public class class_2561 {
    private final String string;
    class_2583 style = new class_2583(null);

    class_2561(String string) {
        this.string = string;
    }

    public static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    public String getString() {
        return string;
    }
}
