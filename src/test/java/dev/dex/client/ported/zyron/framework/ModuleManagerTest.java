/*
 * Checks lookup and ordering on the shared ModuleManager singleton. When two modules are added
 * with the same id, get returns the first, and getAll lists only that first one; an unknown id
 * gives null. After sortModules, "aa" comes before "zz". The test names end in "-manager-test" so
 * that its modules can be picked out from whatever else the singleton already holds.
 */
package dev.dex.client.ported.zyron.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

class ModuleManagerTest {
    /**
     * A module with no behaviour, used only to make separate instances under chosen names.
     */
    static final class Plain extends Module {
        Plain(String name) {
            super(new Category("Test", null), name, "Does nothing.");
        }
    }

    @Test
    void findsByIdAndKeepsTheFirstModulePerId() {
        ModuleManager manager = ModuleManager.get();
        Module first = new Plain("zz-manager-test");
        Module second = new Plain("zz-manager-test");
        Module earlier = new Plain("aa-manager-test");

        manager.add(first);
        manager.add(second);
        manager.add(earlier);
        manager.sortModules();

        assertSame(first, manager.get("zz-manager-test"));
        assertNull(manager.get("missing-manager-test"));
        List<Module> ours = manager.getAll().stream().filter(m -> m.name.endsWith("-manager-test")).toList();
        assertEquals(List.of(earlier, first), ours);
    }
}
