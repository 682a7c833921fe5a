/*
 * Builds and registers one creative item group under the id bettershears:shears while this class
 * initializes, giving it a translated title, a diamond shears icon and five shears entries.
 * registerItemGroups only logs, so calling it serves to load the class and run that registration.
 */
package net.zenrobex.bettershears.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.zenrobex.bettershears.BetterShears;

public class ModItemGroups {
    /**
     * The icon and entry lambdas read ModItems only when the group invokes them, not while this
     * field is built.
     */
    public static final class_1761 SHEAR_GROUP = class_2378.method_10230(class_7923.field_44687, new class_2960("bettershears", "shears"),
            FabricItemGroup.builder()
            .method_47321(class_2561.method_43471("itemgroup.shears"))
            .method_47320(() -> new class_1799(ModItems.DIAMOND_SHEARS))
            .method_47317((displayContext, entries) -> { 		// specify items that we would like to add to this group
                entries.method_45421(ModItems.DIAMOND_SHEARS);
                entries.method_45421(ModItems.NETHERITE_SHEARS);
                entries.method_45421(ModItems.GOLDEN_SHEARS);
                entries.method_45421(ModItems.COPPER_SHEARS);
                entries.method_45421(ModItems.PAPER_SHEARS);
            }).method_47324());	// build this itemgroup


    public static void registerItemGroups()
    {
        BetterShears.LOGGER.info("Registering item groups for bettershears");
    }
}
