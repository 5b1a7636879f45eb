package dev.dex.client.ported.zyron.client;

import dev.dex.client.ported.zyron.framework.Category;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class Categories {
    public static final Category MAIN = new Category("Zyron Client", new class_1799(class_1802.field_8866));

    private Categories() {
    }
}
