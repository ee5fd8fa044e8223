// Stand-in for Minecraft's CubeMapRenderer.
package net.minecraft;

public class class_751 {}
