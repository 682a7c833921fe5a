/*
 * Declares the five shear items on one deferred register, which the mod constructor binds to the
 * mod bus. Each supplier builds its ModShearsItem only when registration runs. After the
 * properties, the arguments are mining speed, cobweb speed multiplier and glowstone speed, then
 * enchantability and repair material.
 */
package net.zenrobex.bettershears.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.zenrobex.bettershears.BetterShears;
import net.zenrobex.bettershears.item.custom.ModShearsItem;

public class ModItems {
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(BetterShears.MODID);

	/**
	 * For diamond shears the cobweb rule speed works out to 15 × 2.0 = 30.
	 */
	public static final DeferredItem<ModShearsItem> DIAMOND_SHEARS = ITEMS.register("diamond_shears", () -> new ModShearsItem(
			new Item.Properties().durability(1486), 4.0f, 2.0f, 1.0f, 10, () -> Items.DIAMOND));
	public static final DeferredItem<ModShearsItem> NETHERITE_SHEARS = ITEMS.register("netherite_shears", () -> new ModShearsItem(
			new Item.Properties().durability(1934).fireResistant(), 5.0f, 3.0f, 10.0f, 15, () -> Items.NETHERITE_INGOT));

	public static final DeferredItem<ModShearsItem> GOLDEN_SHEARS = ITEMS.register("golden_shears", () -> new ModShearsItem(
			new Item.Properties().durability(92),
			8.0f,
			10.0f,
			1.0f,
			22,
			() -> Items.GOLD_INGOT));

	/**
	 * Copper and paper use the four-argument constructor. They get enchantment value 0, so they
	 * cannot be enchanted, and a null repair material, so nothing repairs them.
	 */
	public static final DeferredItem<ModShearsItem> COPPER_SHEARS = ITEMS.register("copper_shears", () -> new ModShearsItem(
			new Item.Properties().durability(148), 2.0f, 0.5f, 0.75f));

	public static final DeferredItem<ModShearsItem> PAPER_SHEARS = ITEMS.register("paper_shears",
			() -> new ModShearsItem(new Item.Properties().durability(1), 0.5f, 0.01f, 0.05f));
}
