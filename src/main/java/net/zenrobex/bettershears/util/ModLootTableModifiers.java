package net.zenrobex.bettershears.util;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_207;
import net.minecraft.class_2073;
import net.minecraft.class_223;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.zenrobex.bettershears.item.ModItems;

/**
 * Loot-table hooks that make shears drop shearable blocks whole, and netherite shears drop
 * glowstone intact.
 */
public class ModLootTableModifiers {
    private static boolean isShearableBlockLootTable(class_2960 identifier) {
        String path = identifier.method_12832();

        // Matching is by name suffix only, so "blocks/seagrass" and "blocks/tall_grass" both match
        // "grass"; the prefix keeps out non-block tables.
        return path.startsWith("blocks/") &&
               (path.endsWith("_leaves") ||
                path.endsWith("_wool") ||
                path.endsWith("vine") ||
                path.endsWith("fern") ||
                path.endsWith("bush") ||
                path.endsWith("lichen") ||
                path.endsWith("hanging_roots") ||
                path.endsWith("moss") ||
                path.endsWith("grass") ||
                path.endsWith("sprout") ||
                path.endsWith("leaf") ||
                path.endsWith("wire") ||
                path.endsWith("vines") ||
                path.endsWith("cobweb"));
    }

    public static void modifyLootTables() {
        LootTableEvents.MODIFY.register((resourceManager, lootManager, identifier, builder, lootTableSource) -> {
            String path = identifier.method_12832();

            // Block loot tables whose path names a shearable block.
            if (isShearableBlockLootTable(identifier)) {
                // The item with the same id as the block.
                String blockpath = identifier.method_12832().substring("blocks/".length());
                // Reuses the table's namespace, e.g. "minecraft:blocks/oak_leaves" becomes
                // "minecraft:oak_leaves".
                class_2960 blockid = new class_2960(identifier.method_12836(), blockpath);
                class_1792 blockitem = class_7923.field_41178.method_10223(blockid);

                // A block with no item of its own (redstone wire, a potted fern) keeps its own loot.
                if (blockitem == class_1802.field_8162) {
                    return;
                }

                // The existing pools only apply when the tool is not in the shears tag.
                builder.modifyPools(poolBuilder -> poolBuilder.method_356(class_207.method_889(class_223.method_945(
                        class_2073.class_2074.method_8973().method_8975(ModTags.SHEARS)))));

                // With shears, the block drops itself once.
                class_55.class_56 poolBuilder = class_55.method_347().method_352(class_44.method_32448(1.0F))
                                            .method_351(class_77.method_411(blockitem))
                                            .method_356(class_223.method_945(
                                                            class_2073.class_2074.method_8973().method_8975(ModTags.SHEARS)));

                // Must stay after modifyPools, or this pool would also get the negated condition
                // and never drop.
                builder.method_336(poolBuilder);
            }

            // With netherite shears, glowstone drops a single glowstone item instead of its usual loot.
            if (path.equals("blocks/glowstone")) {
                // Only netherite shears are checked here; glowstone matches no suffix above, so
                // other shears keep the normal loot.
                builder.modifyPools(poolBuilder -> poolBuilder.method_356(class_207.method_889(class_223.method_945(
                        class_2073.class_2074.method_8973().method_8977(ModItems.NETHERITE_SHEARS)))));

                class_55.class_56 glowstonePool = class_55.method_347().method_352(class_44.method_32448(1.0F))
                        .method_351(class_77.method_411(class_1802.field_8801))
                        .method_356(class_223.method_945(
                                class_2073.class_2074.method_8973().method_8977(ModItems.NETHERITE_SHEARS)));

                // Added after the inversion for the same reason as the shears pool.
                builder.method_336(glowstonePool);
            }
        });
        }
}
