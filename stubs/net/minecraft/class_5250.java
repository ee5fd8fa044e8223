// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 extends class_2561 {
    class_5250(String string) {
        super(string);
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styler) {
        // Style here holds only a font.
        style = styler.apply(style);
        return this;
    }
}
