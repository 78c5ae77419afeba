// Stand-in for Minecraft's Text: a literal, or a translatable key shown in English from the loaded mods'
// assets/<namespace>/lang/en_us.json, else as the key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    /** The English texts of every loaded mod, by key. */
    public static final Map<String, String> ENGLISH = new HashMap<>();

    public final String key;
    private final boolean translatable;

    private class_2561(String key, boolean translatable) {
        this.key = key;
        this.translatable = translatable;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_30163(String text) {
        return new class_2561(text, false);
    }

    public String getString() {
        return translatable ? ENGLISH.getOrDefault(key, key) : key;
    }
}
