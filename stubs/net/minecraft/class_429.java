// Stand-in for Minecraft's OptionsScreen.
package net.minecraft;

public class class_429 extends class_437 {
    public class_429(class_437 parent, class_315 options) {
        // Parent ignored here, unlike Minecraft.
        super(class_2561.method_43470("Options"));
    }
}
