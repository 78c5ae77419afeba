// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entrypoint, which gives a mod's config screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
