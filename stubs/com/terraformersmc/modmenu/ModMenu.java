// Stand-in for Mod Menu: opens a mod's config screen through the mod's "modmenu" entrypoint.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_437;

public class ModMenu {
    /** The "modmenu" entrypoints the loader found, by mod id. */
    public static final Map<String, ModMenuApi> ENTRYPOINTS = new LinkedHashMap<>();

    /**
     * An unknown id throws; Mod Menu gives null.
     */
    public static class_437 getConfigScreen(String modId, class_437 parent) {
        return ENTRYPOINTS.get(modId).getModConfigScreenFactory().create(parent);
    }
}
