// Stand-in for the game client's start (net.minecraft.client.main.Main), with Fabric Loader's part of it:
// reads every fabric.mod.json on the classpath and runs the mods' "main" entrypoints, then their "client"
// ones, hands their "modmenu" ones to Mod Menu and reads their English texts; then it makes the client
// and plays the steps given as arguments tick by tick, printing the particles the mods made. The game
// directory is the working directory.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.ModMenu;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.gui.YACLScreen;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4003;
import net.minecraft.class_437;
import net.minecraft.class_703;
import net.minecraft.class_7923;

public class Main {
    private static final String[] DEFAULT_STEPS = {"lantern:0.25:10", "lantern:0:10", "soul_lantern:0.4:10", "stick:0.3:5"};

    /**
     * Each argument is a step: ITEM:SPEED:TICKS holds ITEM in the main hand and walks SPEED blocks a tick
     * along x; KEY=VALUE types VALUE into the config screen's option named KEY (GROUP_KEY/KEY) and saves.
     */
    public static void main(String[] args) throws Exception {
        class_310 client = start();
        for (String step : args.length > 0 ? args : DEFAULT_STEPS) {
            if (step.contains("=")) {
                configure(step);
            } else {
                walk(client, step);
            }
        }
    }

    /** Loads every mod as Fabric Loader does, then makes the client. */
    public static class_310 start() throws IOException, ReflectiveOperationException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            mods.add(json(url.openStream()));
        }
        for (JsonObject mod : mods) {
            for (Object entrypoint : entrypoints(mod, "main")) ((ModInitializer) entrypoint).onInitialize();
        }
        for (JsonObject mod : mods) {
            for (Object entrypoint : entrypoints(mod, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        for (JsonObject mod : mods) {
            String id = mod.get("id").getAsString();
            for (Object entrypoint : entrypoints(mod, "modmenu")) ModMenu.ENTRYPOINTS.put(id, (ModMenuApi) entrypoint);
            InputStream english = Main.class.getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json");
            if (english != null) json(english).entrySet().forEach(text -> class_2561.ENGLISH.put(text.getKey(), text.getValue().getAsString()));
        }
        return new class_310();
    }

    private static JsonObject json(InputStream in) throws IOException {
        try (in) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The option of a config screen whose name key is KEY, or whose group's and own name keys are GROUP_KEY/KEY. */
    public static Option<?> option(YACLScreen screen, String key) {
        for (ConfigCategory category : screen.config.categories()) {
            for (OptionGroup group : category.groups()) {
                for (Option<?> option : group.options()) {
                    if (key.equals(option.name.key) || key.equals(group.name().key + "/" + option.name.key)) return option;
                }
            }
        }
        return null;
    }

    private static void configure(String step) throws IOException {
        String key = step.substring(0, step.indexOf('='));
        System.out.println(step);
        for (String modId : ModMenu.ENTRYPOINTS.keySet()) {
            YACLScreen screen = (YACLScreen) ModMenu.getConfigScreen(modId, new class_437());
            Option<?> option = option(screen, key);
            if (option != null) {
                option.type(step.substring(step.indexOf('=') + 1));
                screen.save();
                System.out.println("  " + option.name.getString() + ": " + option.shown());
                for (Path file : Files.list(FabricLoader.getInstance().getConfigDir()).sorted().toList()) {
                    System.out.println("  " + file.getFileName() + ": " + Files.readString(file).replace("\n", "\n  "));
                }
                return;
            }
        }
        System.out.println("  no option " + key);
    }

    /** Moves the player SPEED blocks along x, runs one client tick and returns the particles spawned in it. */
    public static Map<class_703, class_2400> tick(class_310 client, double speed) {
        client.field_1724.x += speed;
        client.field_1724.velocity = new class_243(speed, 0, 0);
        client.tick();
        Map<class_703, class_2400> spawned = new LinkedHashMap<>(client.field_1713.particles);
        spawned.keySet().removeIf(particle -> particle.field_3866 > 0);
        return spawned;
    }

    private static void walk(class_310 client, String step) {
        String[] parts = step.split(":");
        client.field_1724.mainHand = new class_1799(switch (parts[0]) {
            case "lantern" -> class_1802.field_16539;
            case "soul_lantern" -> class_1802.field_22016;
            default -> new class_1792();
        });
        Map<class_2400, Integer> spawned = new HashMap<>();
        Map<class_2400, class_703> sample = new HashMap<>();
        Map<class_703, Double> startY = new HashMap<>();
        for (int i = 0; i < Integer.parseInt(parts[2]); i++) {
            tick(client, Double.parseDouble(parts[1])).forEach((particle, type) -> {
                spawned.merge(type, 1, Integer::sum);
                if (sample.putIfAbsent(type, particle) == null) startY.put(particle, particle.y);
            });
        }
        System.out.println(step);
        Set<class_2400> types = new HashSet<>(spawned.keySet());
        types.addAll(client.field_1713.particles.values());
        if (types.isEmpty()) System.out.println("  no particles");
        types.stream().sorted(Comparator.comparing(type -> class_7923.field_41180.getId(type).toString())).forEach(type -> {
            long alive = client.field_1713.particles.values().stream().filter(type::equals).count();
            String line = "  " + class_7923.field_41180.getId(type) + ": " + spawned.getOrDefault(type, 0) + " spawned, " + alive + " alive";
            class_703 particle = sample.get(type);
            if (particle != null) {
                line += String.format("; one: colour %.2f %.2f %.2f, scale %.3f, max age %d, risen %.2f", particle.field_3861,
                        particle.field_3842, particle.field_3859, ((class_4003) particle).field_17867, particle.field_3847,
                        particle.y - startY.get(particle));
            }
            System.out.println(line);
        });
    }

    private static List<Object> entrypoints(JsonObject mod, String name) throws ReflectiveOperationException {
        List<Object> found = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(name)) {
            for (JsonElement className : entrypoints.getAsJsonArray(name)) {
                found.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        return found;
    }
}
