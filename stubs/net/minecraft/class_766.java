// Stand-in for Minecraft's RotatingCubeMapRenderer.
package net.minecraft;

public class class_766 {
    public class_766(class_751 cubeMap) {}

    public void method_3317(float delta, float alpha) {
        // Only logs; Minecraft draws the panorama.
        class_310.method_1551().report("panorama " + alpha);
    }
}
