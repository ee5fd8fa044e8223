// Stand-in for Minecraft's I18n over the loaded lang file.
package net.minecraft;

import com.google.gson.JsonObject;

public final class class_1074 {
    public static JsonObject lang = new JsonObject();

    private class_1074() {}

    public static String method_4662(String key, Object... args) {
        return lang.has(key) ? String.format(lang.get(key).getAsString(), args) : key;
    }
}
