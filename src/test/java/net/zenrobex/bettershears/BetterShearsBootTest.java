/*
 * Boots the mod loader and checks what registration produced. Each of the five shears must be the
 * item registered under its bettershears path. The tools-and-utilities tab must list exactly those
 * five in order, and every other tab must list none of them. In the dispenser registry, four
 * shears share one vanilla shears behavior, and copper shears get their own behavior.
 */
package net.zenrobex.bettershears;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.dispenser.ShearsDispenseItemBehavior;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.fml.ModLoader;
import net.zenrobex.bettershears.item.ModItems;
import net.zenrobex.bettershears.util.CopperShearsDispenseBehavior;

import org.junit.jupiter.api.Test;

class BetterShearsBootTest {
    @Test
    void bootRegistersItemsTabAndDispenserBehaviors() {
        ModLoader.boot();
        List<Item> shears = List.of(ModItems.DIAMOND_SHEARS.get(), ModItems.NETHERITE_SHEARS.get(),
                ModItems.GOLDEN_SHEARS.get(), ModItems.COPPER_SHEARS.get(), ModItems.PAPER_SHEARS.get());
        List<String> names = List.of("diamond_shears", "netherite_shears", "golden_shears", "copper_shears", "paper_shears");
        // The two lists run in parallel, so index i pairs each item with its path; reordering one
        // list without the other fails the assertSame.
        for (int i = 0; i < names.size(); i++) {
            assertSame(shears.get(i), BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("bettershears", names.get(i))));
        }

        // assertEquals on the whole list checks order as well as membership; for the other tabs,
        // the tab's location is the failure message that names the offending tab.
        ModLoader.TAB_CONTENTS.forEach((tab, entries) -> {
            List<Item> items = entries.stream().map(stack -> stack.getItem()).toList();
            if (tab == CreativeModeTabs.TOOLS_AND_UTILITIES) {
                assertEquals(shears, items);
            } else {
                assertTrue(items.stream().noneMatch(shears::contains), tab.location().toString());
            }
        });

        // The later assertSame calls compare object identity, so the four shears must reuse this
        // one behavior instance rather than each getting an equal copy.
        Object shared = DispenserBlock.DISPENSER_REGISTRY.get(ModItems.DIAMOND_SHEARS.get());
        assertInstanceOf(ShearsDispenseItemBehavior.class, shared);
        assertSame(shared, DispenserBlock.DISPENSER_REGISTRY.get(ModItems.NETHERITE_SHEARS.get()));
        assertSame(shared, DispenserBlock.DISPENSER_REGISTRY.get(ModItems.GOLDEN_SHEARS.get()));
        assertSame(shared, DispenserBlock.DISPENSER_REGISTRY.get(ModItems.PAPER_SHEARS.get()));
        assertInstanceOf(CopperShearsDispenseBehavior.class, DispenserBlock.DISPENSER_REGISTRY.get(ModItems.COPPER_SHEARS.get()));
    }
}
