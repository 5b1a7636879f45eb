package dev.dex.client.ported.zyron.client;

import dev.dex.client.ported.zyron.framework.Category;
import dev.dex.client.ported.zyron.framework.Module;
import dev.dex.client.ported.zyron.framework.ModuleManager;
import dev.dex.client.ported.zyron.framework.Zyron;
import dev.dex.client.ported.zyron.modules.CAmethystESP;
import dev.dex.client.ported.zyron.modules.ModuleAnchorMacro;
import dev.dex.client.ported.zyron.modules.ModuleAutoCrystal;
import dev.dex.client.ported.zyron.modules.ModuleAutoInvTotem;
import dev.dex.client.ported.zyron.modules.ModuleAutoTool;
import dev.dex.client.ported.zyron.modules.ModuleAutoTotem;
import dev.dex.client.ported.zyron.modules.ModuleBedrockHoleEsp;
import dev.dex.client.ported.zyron.modules.ModuleBlockEsp;
import dev.dex.client.ported.zyron.modules.ModuleChunkFinder;
import dev.dex.client.ported.zyron.modules.ModuleClientKeybind;
import dev.dex.client.ported.zyron.modules.ModuleCordSnapper;
import dev.dex.client.ported.zyron.modules.ModuleCrystalOptimizer;
import dev.dex.client.ported.zyron.modules.ModuleFakeRoles;
import dev.dex.client.ported.zyron.modules.ModuleFastPlace;
import dev.dex.client.ported.zyron.modules.ModuleFreeLook;
import dev.dex.client.ported.zyron.modules.ModuleFullBright;
import dev.dex.client.ported.zyron.modules.ModuleHoverTotem;
import dev.dex.client.ported.zyron.modules.ModuleHud;
import dev.dex.client.ported.zyron.modules.ModuleKeyHomesetter;
import dev.dex.client.ported.zyron.modules.ModuleKeyRtp;
import dev.dex.client.ported.zyron.modules.ModuleNameProtect;
import dev.dex.client.ported.zyron.modules.ModulePlayerEsp;
import dev.dex.client.ported.zyron.modules.ModulePrimeChunkFinder;
import dev.dex.client.ported.zyron.modules.ModuleRegionMap;
import dev.dex.client.ported.zyron.modules.ModuleSafeAnchor;
import dev.dex.client.ported.zyron.modules.ModuleShieldBreaker;
import dev.dex.client.ported.zyron.modules.ModuleSkyArts;
import dev.dex.client.ported.zyron.modules.ModuleStaffTracker;
import dev.dex.client.ported.zyron.modules.ModuleStorageEsp;
import dev.dex.client.ported.zyron.modules.ModuleSusChunkFinder;
import dev.dex.client.ported.zyron.modules.ModuleTheme;
import dev.dex.client.ported.zyron.modules.ModuleToolSize;
import dev.dex.client.ported.zyron.modules.ModuleTriggerbot;
import dev.dex.client.ported.zyron.render.Config;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ZyronClientMod implements ClientModInitializer {
    private static final String MODULE_PACKAGE = "dev.dex.client.ported.zyron.modules.";
    private static final String[] REFLECTED_MODULES = {
        "ModuleSpawnerFlagger",
        "ModuleNameTags",
        "ModuleSwingSpeed",
        "ModuleFakeStats",
        "ModuleRenderCycle",
        "ModuleZyronSpawnerProtect",
        "ModuleFreeCam",
        "ModuleSpotifyHud",
        "ModuleRelogBypass",
        "ModuleZyronBlockNotifier",
        "ModuleWeatherNotifier"
    };
    private static boolean modulesRegistered;

    @Override
    public void onInitializeClient() {
        registerModules();
        Zyron.LOG.info("Zyron Client standalone runtime initialized (Zyron is not required).");
    }

    public static synchronized void registerModules() {
        if (modulesRegistered) return;
        try {
            ModuleManager manager = ModuleManager.get();
            Category category = Categories.MAIN;
            ModuleManager.registerCategory(category);

            for (String moduleName : REFLECTED_MODULES) {
                try {
                    Module module = (Module) Class.forName(MODULE_PACKAGE + moduleName).getConstructor().newInstance();
                    if (module.name.equals("zyron-freecam")) {
                        module.rename("freecam");
                    } else if (module.name.equals("zyron-spawner-protect")) {
                        module.rename("spawner-protect");
                    } else if (module.name.equals("zyron-block-notifier")) {
                        module.rename("block-notifier");
                    }
                    if (manager.get(module.name) == null) manager.add(module);
                } catch (Throwable error) {
                    Zyron.LOG.error("Unable to initialize Zyron module " + moduleName + ".", error);
                }
            }

            registerModule(manager, "theme", () -> new ModuleTheme(category));
            registerModule(manager, "auto-tool", () -> new ModuleAutoTool(category));
            registerModule(manager, "fast-place", () -> new ModuleFastPlace(category));
            registerModule(manager, "freelook", () -> new ModuleFreeLook(category));
            registerModule(manager, "auto-totem", () -> new ModuleAutoTotem(category));
            registerModule(manager, "shield-breaker", () -> new ModuleShieldBreaker(category));
            registerModule(manager, "triggerbot", () -> new ModuleTriggerbot(category));
            registerModule(manager, "crystal-optimizer", () -> new ModuleCrystalOptimizer(category));
            registerModule(manager, "auto-inv-totem", () -> new ModuleAutoInvTotem(category));
            registerModule(manager, "safe-anchor", () -> new ModuleSafeAnchor(category));
            registerModule(manager, "anchor-macro", () -> new ModuleAnchorMacro(category));
            registerModule(manager, "auto-crystal", () -> new ModuleAutoCrystal(category));
            registerModule(manager, "hud", () -> new ModuleHud(category));
            registerModule(manager, "hover-totem", () -> new ModuleHoverTotem(category));
            registerModule(manager, "fullbright", () -> new ModuleFullBright(category));
            registerModule(manager, "block-esp", () -> new ModuleBlockEsp(category));
            registerModule(manager, "bedrock-hole-esp", () -> new ModuleBedrockHoleEsp(category));
            registerModule(manager, "sus-chunk-finder", () -> new ModuleSusChunkFinder(category));
            registerModule(manager, "chunk-finder", () -> new ModuleChunkFinder(category));
            registerModule(manager, "prime-chunk-finder", () -> new ModulePrimeChunkFinder(category));
            registerModule(manager, "region-map", () -> new ModuleRegionMap(category));
            registerModule(manager, "key-homesetter", () -> new ModuleKeyHomesetter(category));
            registerModule(manager, "key-rtp", () -> new ModuleKeyRtp(category));
            registerModule(manager, "player-esp", () -> new ModulePlayerEsp(category));
            registerModule(manager, "storage-esp", () -> new ModuleStorageEsp(category));
            registerModule(manager, "fake-roles", () -> new ModuleFakeRoles(category));
            registerModule(manager, "name-protect", () -> new ModuleNameProtect(category));
            registerModule(manager, "tool-size", () -> new ModuleToolSize(category));
            registerModule(manager, "staff-tracker", () -> new ModuleStaffTracker(category));
            registerModule(manager, "cord-snapper", () -> new ModuleCordSnapper(category));
            registerModule(manager, "sky-arts", () -> new ModuleSkyArts(category));
            registerModule(manager, "client-keybind", () -> new ModuleClientKeybind(category));

            CAmethystESP.install();
            manager.sortModules();
            modulesRegistered = true;
            try {
                Config.load();
            } catch (Throwable configError) {
                Zyron.LOG.error("Unable to load the Zyron configuration; modules remain available.", configError);
            }
            Module clientKeybind = manager.get("client-keybind");
            if (clientKeybind != null) {
                int bind = clientKeybind.keybind.get();
                // Unbound or bound to '0': fall back to right shift.
                if (bind < 0 || bind == org.lwjgl.glfw.GLFW.GLFW_KEY_0) {
                    clientKeybind.keybind.set(org.lwjgl.glfw.GLFW.GLFW_KEY_RIGHT_SHIFT);
                }
                clientKeybind.setActive(true);
            }
        } catch (Throwable error) {
            Zyron.LOG.error("Failed to initialize Zyron Client modules", error);
        }
    }

    private static void registerModule(ModuleManager manager, String id, ModuleFactory factory) {
        if (manager.get(id) != null) return;
        try {
            manager.add(factory.create());
        } catch (Throwable error) {
            Zyron.LOG.error("Unable to initialize Zyron module " + id + ".", error);
        }
    }

    @FunctionalInterface
    private interface ModuleFactory {
        Module create();
    }
}
