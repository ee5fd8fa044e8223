// Stand-in for Minecraft's ConnectScreen.
package net.minecraft;

public final class class_412 {
    private class_412() {}

    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info,
                                    boolean quickPlay) {
        // Only reports here; Minecraft opens the connecting screen.
        client.report("connect " + info.name() + " " + address.host() + " " + address.port());
    }
}
