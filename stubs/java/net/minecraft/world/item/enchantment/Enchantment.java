// Stand-in for Minecraft's Enchantment: enchantments are told apart by their registry entries.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
