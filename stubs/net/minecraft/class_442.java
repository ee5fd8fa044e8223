// Stand-in for Minecraft's TitleScreen.
package net.minecraft;

public class class_442 extends class_437 {
    /**
     * Empty here; Minecraft's holds panorama textures.
     */
    public static final class_751 field_17774 = new class_751();

    public class_442() {
        super(class_2561.method_43470("Title Menu"));
    }
}
