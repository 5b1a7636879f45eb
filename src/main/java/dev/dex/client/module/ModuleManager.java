package dev.dex.client.module;

import dev.dex.client.event.DexEvents;
import dev.dex.client.gui.ModuleBindings;
import dev.dex.client.modules.alerts.SpawnerNotification;
import dev.dex.client.modules.alerts.StaffNotification;
import dev.dex.client.modules.automation.AutoCrafter;
import dev.dex.client.modules.automation.AutoFly;
import dev.dex.client.modules.automation.BaseDigger;
import dev.dex.client.modules.automation.PearlMacro;
import dev.dex.client.modules.automation.ShopHomeMacro;
import dev.dex.client.modules.codeengine.CodeEngineModules;
import dev.dex.client.modules.render.AmethystHighlight;
import dev.dex.client.modules.render.BlockNotifier;
import dev.dex.client.modules.render.ChunkMarker;
import dev.dex.client.modules.render.CodeEngineScanners;
import dev.dex.client.modules.render.SpawnerTags;
import dev.dex.client.modules.smp.BaseFinder;
import dev.dex.client.modules.smp.StorageBaseFinder;
import dev.dex.client.modules.utility.AutoDrop;
import dev.dex.client.modules.utility.AutoExp;
import dev.dex.client.modules.utility.AutoTool;
import dev.dex.client.modules.utility.CodeEngineEssentials;
import dev.dex.client.modules.utility.KeyPearl;
import dev.dex.client.modules.utility.LocalChunkReload;
import dev.dex.client.modules.utility.NoHitDelay;
import dev.dex.client.modules.world.AncientDebrisFinder;
import dev.dex.client.modules.world.ChunkActivityTracker;
import dev.dex.client.modules.world.ChunkDebug;
import dev.dex.client.modules.world.ChunkFinder;
import dev.dex.client.modules.world.GeodeFinder;
import dev.dex.client.modules.world.OvergrowthFinder;
import dev.dex.client.modules.world.RedstoneActivity;
import dev.dex.client.modules.world.TuffChunkFinder;
import dev.dex.client.modules.world.WorldMap;
import dev.dex.client.ported.ImportedModules;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import org.slf4j.LoggerFactory;

public final class ModuleManager {
    private final List<Module> modules = new ArrayList<>();

    public ModuleManager() {
        register(new AutoTool());
        register(new AutoDrop());
        register(new AutoExp());
        register(new ChunkMarker());
        register(new AmethystHighlight());
        register(new StaffNotification());
        register(new SpawnerNotification());
        register(new AutoCrafter());
        register(new BaseDigger());
        register(new ShopHomeMacro());
        register(new ChunkFinder());
        register(new WorldMap());
        register(new BaseFinder());
        register(new GeodeFinder());
        ImportedModules.register(this);
        register(new AncientDebrisFinder());
        register(new ChunkActivityTracker());
        register(new OvergrowthFinder());
        register(new SpawnerTags());
        register(new LocalChunkReload());
        register(new KeyPearl());
        register(new AutoFly());
        register(new PearlMacro());
        register(new NoHitDelay());
        register(new BlockNotifier());
        register(new RedstoneActivity());
        register(new StorageBaseFinder());
        register(new TuffChunkFinder());
        register(new ChunkDebug());
        register(new CodeEngineEssentials.Sprint());
        register(new CodeEngineEssentials.AutoWalk());
        register(new CodeEngineEssentials.AirJump());
        register(new CodeEngineEssentials.HighJump());
        register(new CodeEngineEssentials.Spider());
        register(new CodeEngineEssentials.AutoEat());
        register(new CodeEngineEssentials.AutoRespawn());
        register(new CodeEngineEssentials.AutoFish());
        register(new CodeEngineEssentials.ChestStealer());
        register(new CodeEngineEssentials.AutoLog());
        register(new CodeEngineScanners.BedEsp());
        register(new CodeEngineScanners.PortalEsp());
        register(new CodeEngineScanners.CauldronEsp());
        CodeEngineModules.register(this);
        DexEvents.TICK.register(() -> { ModuleBindings.tick(modules); dispatch(Module::tick); });
        DexEvents.RENDER.register(c -> dispatch(m -> m.render(c)));
        DexEvents.PACKET.register(e -> dispatch(m -> m.packet(e)));
        DexEvents.WORLD.register(joined -> modules.forEach(m -> {
            m.reset();
            if (!joined && (m.category == Category.Automation || m.category == Category.Utility)) m.setEnabled(false);
        }));
    }

    public void register(Module module) {
        if (find(module.name).isPresent()) throw new IllegalArgumentException("Duplicate module " + module.name);
        module.ensureKeybind();
        modules.add(module);
    }

    public List<Module> all() { return List.copyOf(modules); }
    public Optional<Module> find(String name) { return modules.stream().filter(m -> m.name.equalsIgnoreCase(name)).findFirst(); }

    public boolean toggle(String name) {
        var module = find(name);
        module.ifPresent(Module::toggle);
        return module.isPresent();
    }

    private void dispatch(Consumer<Module> action) {
        for (var module : modules) {
            if (!module.enabled()) continue;
            try {
                action.accept(module);
            } catch (RuntimeException exception) {
                module.setEnabled(false);
                LoggerFactory.getLogger("Dex Client").error("Disabled failing module {}", module.name, exception);
                module.notify(module.name + " disabled after an error; see log.");
            }
        }
    }
}
