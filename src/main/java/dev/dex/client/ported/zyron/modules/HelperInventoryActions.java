/*
 * Static helpers that check the client is ready, read key and mouse state through GLFW, look for
 * an item in the player's slots, and issue slot moves and interactions through client.field_1761.
 * findHotbar and findInventory return slots 0–35, which must pass through handlerSlot before they
 * are used as menu slots, as moveToOffhand and moveToHotbar do. Each action returns false or does
 * nothing when ready() fails.
 */
package dev.dex.client.ported.zyron.modules;

import dev.dex.client.network.ClientActions;

import net.minecraft.class_1041;
import net.minecraft.class_1268;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;

import org.lwjgl.glfw.GLFW;

final class HelperInventoryActions {
    private HelperInventoryActions() {
    }

    static boolean ready(class_310 client) {
        return client != null && client.field_1724 != null && client.field_1687 != null && client.field_1761 != null;
    }

    static boolean keyDown(class_310 client, int key) {
        if (client == null || key < 0) {
            return false;
        }
        class_1041 window = client.method_22683();
        if (window == null) {
            return false;
        }
        // Codes 1000–1007 map to mouse buttons 0–7, so 1001 reads button 1. Codes 0–7 are read as
        // mouse buttons as well, so no keyboard key in that range is ever checked.
        if (key >= 1000 && key <= 1007) {
            return GLFW.glfwGetMouseButton(window.method_4490(), key - 1000) == GLFW.GLFW_PRESS;
        }
        if (key >= 0 && key <= 7) {
            return GLFW.glfwGetMouseButton(window.method_4490(), key) == GLFW.GLFW_PRESS;
        }
        return class_3675.method_15987(window, key);
    }

    static int findHotbar(class_310 client, class_1792 item) {
        if (client == null || client.field_1724 == null) {
            return -1;
        }
        // Checks slots 0–8 in order, so the lowest matching slot wins.
        for (int slot = 0; slot < 9; ++slot) {
            if (client.field_1724.method_31548().method_5438(slot).method_31574(item)) {
                return slot;
            }
        }
        return -1;
    }

    static int findInventory(class_310 client, class_1792 item) {
        if (client == null || client.field_1724 == null) {
            return -1;
        }
        // Checks slots 0–35 in order, so a match in 0–8 is returned before any higher slot.
        for (int slot = 0; slot < 36; ++slot) {
            if (client.field_1724.method_31548().method_5438(slot).method_31574(item)) {
                return slot;
            }
        }
        return -1;
    }

    static boolean selectHotbar(class_310 client, class_1792 item) {
        int slot = findHotbar(client, item);
        if (slot < 0) {
            return false;
        }
        ClientActions.select(slot);
        return true;
    }

    static int handlerSlot(int slot) {
        // Slots 0–8 shift up by 36 and all others pass through: slot 3 becomes 39, while slot 20
        // stays 20.
        return slot < 9 ? slot + 36 : slot;
    }

    static boolean moveToOffhand(class_310 client, int slot) {
        if (!ready(client) || slot < 0) {
            return false;
        }
        // Passes 40 as the button argument, where moveToHotbar passes the hotbar index in that
        // position.
        client.field_1761.method_2906(client.field_1724.field_7498.field_7763, handlerSlot(slot), 40, class_1713.field_7791, client.field_1724);
        return true;
    }

    static boolean moveToHotbar(class_310 client, int slot, int hotbarSlot) {
        // hotbarSlot must be between 0 and 8.
        if (!ready(client) || slot < 0 || hotbarSlot < 0 || hotbarSlot > 8) {
            return false;
        }
        client.field_1761.method_2906(client.field_1724.field_7498.field_7763, handlerSlot(slot), hotbarSlot, class_1713.field_7791, client.field_1724);
        return true;
    }

    static void interact(class_310 client, class_3965 hit) {
        if (!ready(client) || hit == null) {
            return;
        }
        client.field_1761.method_2896(client.field_1724, class_1268.field_5808, hit);
        // Calls method_6104 with the same hand right after the interaction, even if the
        // interaction had no effect.
        client.field_1724.method_6104(class_1268.field_5808);
    }

    static boolean emptyForPlacement(class_310 client, class_2338 pos) {
        // Both conditions must hold: method_45474 on the block state at pos, and an empty result
        // from method_66349 for a one-block box at pos.
        return ready(client) && client.field_1687.method_8320(pos).method_45474() && client.field_1687.method_66349(client.field_1724, new class_238(pos)).isEmpty();
    }
}
