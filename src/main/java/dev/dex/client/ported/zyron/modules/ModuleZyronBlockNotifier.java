/*
 * Looks for listed blocks on two paths. A ChunkEvent scans every section of a received chunk, and
 * a BlockUpdateEvent checks the one changed block. Both paths pass each position through
 * remember(), which keeps the positions already reported in an insertion-ordered set capped at
 * 4096 entries. A position reported on one path is therefore not reported again on either path
 * until it is evicted or the module is toggled. A toast shows the block's registry path with
 * spaces for underscores, its position and, for a chunk, how many more new blocks came with it.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.ported.zyron.client.Categories;
import dev.dex.client.ported.zyron.event.SubscribeEvent;
import dev.dex.client.ported.zyron.framework.BlockListSetting;
import dev.dex.client.ported.zyron.framework.BlockUpdateEvent;
import dev.dex.client.ported.zyron.framework.ChunkEvent;
import dev.dex.client.ported.zyron.framework.Setting;
import dev.dex.client.ported.zyron.framework.Toast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_7923;

/**
 * Shows a toast when a listed block appears: in a chunk the server sends, or placed by a block
 * update. Each position is told once; the oldest of 4096 remembered positions is forgotten first.
 */
@Environment(EnvType.CLIENT)
public final class ModuleZyronBlockNotifier extends dev.dex.client.ported.zyron.framework.Module {
    private final Setting<List<class_2248>> blocks = this.settings.getDefaultGroup().add(new BlockListSetting.Builder()
            .name("blocks")
            .description("Blocks to be told about.")
            .defaultValue(new ArrayList<>(List.of(class_2246.field_10260)))
            .build());

    /**
     * A LinkedHashSet iterates in insertion order, so its first element is the oldest position,
     * which remember() evicts.
     */
    private final Set<class_2338> notified = new LinkedHashSet<>();

    public ModuleZyronBlockNotifier() {
        super(Categories.MAIN, "zyron-block-notifier", "Shows a toast when a listed block appears in a received chunk or is placed.");
    }

    @Override
    public void onActivate() {
        // The set is cleared on both activation and deactivation, so switching back on reports
        // blocks that were already seen.
        this.notified.clear();
    }

    @Override
    public void onDeactivate() {
        this.notified.clear();
    }

    @SubscribeEvent
    private void onChunk(ChunkEvent event) {
        class_2818 chunk = event.chunk();
        class_1923 chunkPos = chunk.method_12004();
        class_2826[] sections = chunk.method_12006();
        List<class_2338> found = new ArrayList<>();
        class_2248 first = null;
        for (int index = 0; index < sections.length; index++) {
            class_2826 section = sections[index];
            // Sections that are null, pass method_38292, or whose method_19523 finds no listed
            // state are skipped before the 16 × 16 × 16 scan.
            if (section == null || section.method_38292() || !section.method_19523(this::isListed)) continue;
            // Section index to world Y: the chunk's bottom plus 16 per section, so a bottom of -64
            // and index 5 give 16.
            int baseY = chunk.method_31607() + index * 16;
            for (int y = 0; y < 16; y++) for (int z = 0; z < 16; z++) for (int x = 0; x < 16; x++) {
                class_2680 state = section.method_12254(x, y, z);
                if (!this.isListed(state)) continue;
                class_2338 pos = new class_2338(chunkPos.method_8326() + x, baseY + y, chunkPos.method_8328() + z);
                // Positions already reported are neither counted nor shown, so a chunk that is
                // sent again with nothing new gives no toast.
                if (!this.remember(pos)) continue;
                // The block of the first new position in scan order, which matches
                // found.getFirst() in the toast.
                if (first == null) first = state.method_26204();
                found.add(pos);
            }
        }
        // One toast per chunk: the first new block, and how many more came with it.
        if (!found.isEmpty()) this.toast(first, found.getFirst(), found.size() - 1);
    }

    @SubscribeEvent
    private void onBlockUpdate(BlockUpdateEvent event) {
        // Only a change of block type into a listed block counts; a new state of the same block,
        // or one that is not listed, is ignored.
        if (!this.isListed(event.newState) || event.oldState.method_26204() == event.newState.method_26204()) return;
        if (this.remember(event.pos)) this.toast(event.newState.method_26204(), event.pos, 0);
    }

    private boolean isListed(class_2680 state) {
        return state != null && this.blocks.get().contains(state.method_26204());
    }

    private boolean remember(class_2338 pos) {
        if (!this.notified.add(pos.method_10062())) return false;
        // When the 4097th position goes in, the oldest one is removed, so the newly added position
        // is kept and the size stays at 4096.
        if (this.notified.size() > 4096) this.notified.remove(this.notified.iterator().next());
        return true;
    }

    private void toast(class_2248 block, class_2338 pos, int more) {
        // The registry id's path with underscores turned into spaces, for example "diamond_ore"
        // becomes "diamond ore".
        String name = class_7923.field_41175.method_10221(block).method_12832().replace('_', ' ');
        String text = name + " at " + pos.method_23854() + (more > 0 ? " (+" + more + " more)" : "");
        this.mc.method_1566().method_1999(new Toast.ToastBuilder("Block Notifier").text(text).icon(block.method_8389()).build());
    }
}
