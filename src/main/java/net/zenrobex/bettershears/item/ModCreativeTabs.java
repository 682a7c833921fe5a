/*
 * Puts the five shear items into the vanilla Tools and Utilities creative tab, in the order
 * listed, when that tab's contents are built.
 */
package net.zenrobex.bettershears.item;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public class ModCreativeTabs {
    public static void addToToolsTab(BuildCreativeModeTabContentsEvent event) {
        // The event fires once per tab, so this key check keeps the shears out of every other tab.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItems.DIAMOND_SHEARS.get());
            event.accept(ModItems.NETHERITE_SHEARS.get());
            event.accept(ModItems.GOLDEN_SHEARS.get());
            event.accept(ModItems.COPPER_SHEARS.get());
            event.accept(ModItems.PAPER_SHEARS.get());
        }
    }
}
