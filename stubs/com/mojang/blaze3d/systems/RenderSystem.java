// Stand-in for Blaze3D's RenderSystem.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {}

    /**
     * Empty here; Blaze3D's enables OpenGL blending.
     */
    public static void enableBlend() {}

    public static void defaultBlendFunc() {}

    public static void disableBlend() {}
}
