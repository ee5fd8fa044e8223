// Stand-in for Mod Menu's mod list screen.
package com.terraformersmc.modmenu.gui;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ModsScreen extends class_437 {
    /**
     * Parent ignored; Mod Menu returns to it on close.
     */
    public ModsScreen(class_437 parent) {
        super(class_2561.method_43470("Mods"));
    }
}
