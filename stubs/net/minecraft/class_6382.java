// Stand-in for Minecraft's NarrationMessageBuilder.
package net.minecraft;

public class class_6382 {}
