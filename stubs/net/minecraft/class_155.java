// Stand-in for Minecraft's SharedConstants and GameVersion.
package net.minecraft;

public final class class_155 {
    private class_155() {}

    public static class_155 method_16673() {
        return new class_155();
    }

    public String method_48019() {
        // Always 1.20.1 here; Minecraft reports the running version.
        return "1.20.1";
    }
}
