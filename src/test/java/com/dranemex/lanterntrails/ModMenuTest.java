/*
 * Changes options on the config screen by typing into them and saving, then checks the file and
 * the trail. A screen takes its values from the getters when it is built, so each step opens a
 * fresh one. All tests share one client started with no config file.
 */
package com.dranemex.lanterntrails;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.ModMenu;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.gui.YACLScreen;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The config screen, opened through the mod's "modmenu" entrypoint. */
class ModMenuTest {
    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        client = TestGame.start(null);
    }

    private static YACLScreen open() {
        // The cast expects the mod's factory to make a YACLScreen; the parent is a bare screen.
        return (YACLScreen) ModMenu.getConfigScreen(LanternTrailsMod.MOD_ID, new class_437());
    }

    @Test
    void typingNineForTheDensityAndSavingLeavesFiveInTheFile() throws Exception {
        YACLScreen screen = open();
        // Typing only parses the text to 9.0; the test expects the value written on Save to be
        // held to 5.0.
        Main.option(screen, "lanterntrails.config.density").type("9");
        // Save hands each changed option to its setter, then runs the config's save function.
        screen.save();
        assertEquals(5.0f, JsonParser.parseString(Files.readString(TestGame.CONFIG)).getAsJsonObject().get("particleDensity").getAsFloat());
    }

    @Test
    void untickingEnabledStopsTheTrail() {
        client.field_1724.mainHand = new class_1799(class_1802.field_16539);
        // No standing tick comes first here, so this tick runs with the new hand; enabled is still
        // true at this point.
        assertTrue(!Main.tick(client, 0.3).isEmpty());
        YACLScreen screen = open();
        // The tick box parses with Boolean.parseBoolean, so any text but "true" in any case gives
        // false.
        Main.option(screen, "lanterntrails.config.enabled").type("false");
        screen.save();
        // Enabled stays false on the shared client; the other tests here spawn nothing, so they
        // don't depend on it.
        assertTrue(Main.tick(client, 0.3).isEmpty());
    }

    @Test
    void everyNameTooltipAndDescriptionOfTheScreenHasAnEnglishText() {
        // Each call to open builds a new screen, which resets every option from its getter.
        List<class_2561> texts = new ArrayList<>(List.of(open().config.title()));
        for (ConfigCategory category : open().config.categories()) {
            texts.add(category.name());
            texts.addAll(category.tooltip());
            for (OptionGroup group : category.groups()) {
                texts.add(group.name());
                for (Option<?> option : group.options()) {
                    texts.add(option.name);
                    // Where an option has no description, only its name counts.
                    if (option.description != null) texts.addAll(option.description.text());
                }
            }
        }
        // Title, category names and tooltip lines, group names, option names and description lines
        // add up to 24; adding or removing any of them changes this count.
        assertEquals(24, texts.size());
        // getString returns the key itself when en_us.json has no text for it, so a missing
        // translation fails here; a literal text also fails, since its key is its string.
        texts.forEach(text -> assertNotEquals(text.key, text.getString()));
    }
}
