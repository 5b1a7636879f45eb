package dev.dex.client.modules.codeengine;

import dev.dex.client.module.ModuleManager;

/** Registers the code-engine modules; each is constructed once (CodeModule registers itself with CodeRender). */
public final class CodeEngineModules {
    public static void register(ModuleManager manager) {
        manager.register(new AntiKnockbackModule());
        manager.register(new CriticalsModule());
        manager.register(new GlintCustomiserModule());
        manager.register(new LightFinderModule());
        manager.register(new MaceAuraModule());
        manager.register(new NetheriteFinderModule());
        manager.register(new PrimeChunkFinderModule());
        manager.register(new KillAura());
        manager.register(new HitParticlesModule());
    }

    private CodeEngineModules() {}
}
