// Stand-in for Minecraft's Items: the vanilla items the mod and its stand-ins name, registered under minecraft:.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Items {
    /**
     * In the game, air, honeycomb, carved pumpkin and red mushroom use their own item classes;
     * here each is a plain Item.
     */
    public static final Item AIR = registerItem("air", new Item(new Item.Properties()));
    public static final Item DIAMOND = registerItem("diamond", new Item(new Item.Properties()));
    public static final Item NETHERITE_INGOT = registerItem("netherite_ingot", new Item(new Item.Properties().fireResistant()));
    public static final Item GOLD_INGOT = registerItem("gold_ingot", new Item(new Item.Properties()));
    public static final Item HONEYCOMB = registerItem("honeycomb", new Item(new Item.Properties()));
    public static final Item CARVED_PUMPKIN = registerItem("carved_pumpkin", new Item(new Item.Properties()));
    public static final Item PUMPKIN_SEEDS = registerItem("pumpkin_seeds", new Item(new Item.Properties()));
    public static final Item RED_MUSHROOM = registerItem("red_mushroom", new Item(new Item.Properties()));
    /**
     * Plain items here, where the real wool entries are block items of the wool blocks.
     */
    public static final Item WHITE_WOOL = wool(DyeColor.WHITE);
    public static final Item ORANGE_WOOL = wool(DyeColor.ORANGE);
    public static final Item MAGENTA_WOOL = wool(DyeColor.MAGENTA);
    public static final Item LIGHT_BLUE_WOOL = wool(DyeColor.LIGHT_BLUE);
    public static final Item YELLOW_WOOL = wool(DyeColor.YELLOW);
    public static final Item LIME_WOOL = wool(DyeColor.LIME);
    public static final Item PINK_WOOL = wool(DyeColor.PINK);
    public static final Item GRAY_WOOL = wool(DyeColor.GRAY);
    public static final Item LIGHT_GRAY_WOOL = wool(DyeColor.LIGHT_GRAY);
    public static final Item CYAN_WOOL = wool(DyeColor.CYAN);
    public static final Item PURPLE_WOOL = wool(DyeColor.PURPLE);
    public static final Item BLUE_WOOL = wool(DyeColor.BLUE);
    public static final Item BROWN_WOOL = wool(DyeColor.BROWN);
    public static final Item GREEN_WOOL = wool(DyeColor.GREEN);
    public static final Item RED_WOOL = wool(DyeColor.RED);
    public static final Item BLACK_WOOL = wool(DyeColor.BLACK);
    /**
     * The durabilities equal the real iron armour's, but no armour material is given, so there is
     * no defence or repair ingredient.
     */
    public static final Item IRON_HELMET = registerItem("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, new Item.Properties().durability(165)));
    public static final Item IRON_CHESTPLATE = registerItem("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, new Item.Properties().durability(240)));
    public static final Item IRON_LEGGINGS = registerItem("iron_leggings", new ArmorItem(EquipmentSlot.LEGS, new Item.Properties().durability(225)));
    public static final Item IRON_BOOTS = registerItem("iron_boots", new ArmorItem(EquipmentSlot.FEET, new Item.Properties().durability(195)));

    private static Item wool(DyeColor color) {
        return registerItem(color.getName() + "_wool", new Item(new Item.Properties()));
    }

    private static Item registerItem(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
