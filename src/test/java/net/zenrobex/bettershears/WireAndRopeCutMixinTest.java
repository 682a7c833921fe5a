/*
 * Drives wire cuts and rope destruction with a booted mod loader and checks how the held tool and
 * worn armor change the result. cutWire builds a fresh level and player, puts the tool in the main
 * hand and the armor in its slots, and has the player interact with a wire carrying CURRENT. It
 * returns the player and the exact stack it handed over, so health, fire ticks and tool damage can
 * be read afterwards. The rope tests call destroyRope directly. They check that mod shears in the
 * main hand lose one point, and that a helmet in hand, shears in the off hand and a call with no
 * player cost nothing.
 */
package net.zenrobex.bettershears;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.zenrobex.bettershears.item.ModItems;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.patryk3211.powergrid.electricity.wire.BaseWireEntity;

import dev.simulated_team.simulated.content.blocks.rope.RopeStrandHolderBehavior;

class WireAndRopeCutMixinTest {
    // A wire carrying 0.5 shocks for 5 on its own; the copper strike is 0.5 × 20 = 10.
    private static final double CURRENT = 0.5;
    /**
     * Registered in the item registry when the class is initialized, one piece per slot; the map
     * key is the slot each piece was built for, which armorSetsScaleBothShocks relies on when it
     * swaps two pieces.
     */
    private static final Map<EquipmentSlot, Item> COPPER_ARMOR = Map.of(
            EquipmentSlot.HEAD, copperArmor("copper_helmet", EquipmentSlot.HEAD),
            EquipmentSlot.CHEST, copperArmor("copper_chestplate", EquipmentSlot.CHEST),
            EquipmentSlot.LEGS, copperArmor("copper_leggings", EquipmentSlot.LEGS),
            EquipmentSlot.FEET, copperArmor("copper_boots", EquipmentSlot.FEET));
    private static final Map<EquipmentSlot, Item> IRON_ARMOR = Map.of(EquipmentSlot.HEAD, Items.IRON_HELMET,
            EquipmentSlot.CHEST, Items.IRON_CHESTPLATE, EquipmentSlot.LEGS, Items.IRON_LEGGINGS, EquipmentSlot.FEET, Items.IRON_BOOTS);

    /**
     * Registers a new ArmorItem for the given slot under the othermod namespace and returns the
     * registered item.
     */
    private static Item copperArmor(String name, EquipmentSlot slot) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("othermod", name),
                new ArmorItem(slot, new Item.Properties()));
    }

    @BeforeAll
    static void boot() {
        ModLoader.boot();
    }

    /**
     * Keeps the very stack that was put in hand, so damage can be read from it, and a tool used up
     * by the cut shows as an empty stack.
     */
    private record Cut(ServerPlayer player, ItemStack tool) {
    }

    private static Cut cutWire(Item tool, Map<EquipmentSlot, Item> armor) {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        ItemStack stack = new ItemStack(tool);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        armor.forEach((slot, item) -> player.setItemSlot(slot, new ItemStack(item)));
        // The wire lives in the same level as the player, and the cut is made with the main-hand
        // tool.
        new BaseWireEntity(level, CURRENT).interact(player, InteractionHand.MAIN_HAND);
        return new Cut(player, stack);
    }

    @Test
    void diamondShearsCutAWireWithoutTheShock() {
        // Health stays at the full 20, so the cut dealt no shock, and the shears still lose one
        // point.
        Cut cut = cutWire(ModItems.DIAMOND_SHEARS.get(), Map.of());
        assertEquals(20.0F, cut.player().getHealth());
        assertEquals(1, cut.tool().getDamageValue());
    }

    @Test
    void eachToolKindChangesTheCut() {
        Cut paper = cutWire(ModItems.PAPER_SHEARS.get(), Map.of());
        Cut copper = cutWire(ModItems.COPPER_SHEARS.get(), Map.of());
        Cut netherite = cutWire(ModItems.NETHERITE_SHEARS.get(), Map.of());
        Cut golden = cutWire(ModItems.GOLDEN_SHEARS.get(), Map.of());
        // An iron helmet in hand is the non-shears baseline; it takes the plain 5-point shock and,
        // as the asserts below show, no damage and no fire.
        Cut plain = cutWire(Items.IRON_HELMET, Map.of());
        // Read against 20 health: paper shears end up empty and leave 20 fire ticks but no health
        // loss. Copper loses 15, the 10-point strike plus the plain 5. Netherite matches diamond.
        // Golden loses 5 like the helmet, yet still takes one durability point.
        assertAll(
                () -> assertTrue(paper.tool().isEmpty(), "paper shears break on the cut"),
                () -> assertEquals(20, paper.player().getRemainingFireTicks()),
                () -> assertEquals(20.0F, paper.player().getHealth()),
                () -> assertEquals(5.0F, copper.player().getHealth()),
                () -> assertEquals(1, copper.tool().getDamageValue()),
                () -> assertEquals(20.0F, netherite.player().getHealth()),
                () -> assertEquals(1, netherite.tool().getDamageValue()),
                () -> assertEquals(15.0F, golden.player().getHealth()),
                () -> assertEquals(1, golden.tool().getDamageValue()),
                () -> assertEquals(15.0F, plain.player().getHealth()),
                () -> assertEquals(0, plain.tool().getDamageValue()),
                () -> assertEquals(0, plain.player().getRemainingFireTicks()));
    }

    @Test
    void armorSetsScaleBothShocks() {
        // Here every piece is copper, but chest and head sit in each other's slots; in mixed, only
        // legs and feet are copper. Both cases lose the full 15, the same as copper shears with no
        // armor, so neither misplaced copper nor a half iron set lowers the loss.
        Map<EquipmentSlot, Item> misplacedCopper = Map.of(EquipmentSlot.HEAD, COPPER_ARMOR.get(EquipmentSlot.CHEST),
                EquipmentSlot.CHEST, COPPER_ARMOR.get(EquipmentSlot.HEAD), EquipmentSlot.LEGS, COPPER_ARMOR.get(EquipmentSlot.LEGS),
                EquipmentSlot.FEET, COPPER_ARMOR.get(EquipmentSlot.FEET));
        Map<EquipmentSlot, Item> mixed = Map.of(EquipmentSlot.HEAD, Items.IRON_HELMET, EquipmentSlot.CHEST, Items.IRON_CHESTPLATE,
                EquipmentSlot.LEGS, COPPER_ARMOR.get(EquipmentSlot.LEGS), EquipmentSlot.FEET, COPPER_ARMOR.get(EquipmentSlot.FEET));
        Item copperShears = ModItems.COPPER_SHEARS.get();
        // Worked losses: with copper shears, full iron halves 15 to 7.5 and full copper quarters
        // it to 3.75; with the helmet, full iron halves the plain 5 to 2.5.
        assertAll(
                () -> assertEquals(20.0F - 7.5F, cutWire(copperShears, IRON_ARMOR).player().getHealth()),
                () -> assertEquals(20.0F - 3.75F, cutWire(copperShears, COPPER_ARMOR).player().getHealth()),
                () -> assertEquals(20.0F - 15.0F, cutWire(copperShears, misplacedCopper).player().getHealth()),
                () -> assertEquals(20.0F - 15.0F, cutWire(copperShears, mixed).player().getHealth()),
                () -> assertEquals(20.0F - 2.5F, cutWire(Items.IRON_HELMET, IRON_ARMOR).player().getHealth()));
    }

    @Test
    void destroyingARopeChargesModShearsInTheMainHand() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        ItemStack shears = new ItemStack(ModItems.DIAMOND_SHEARS.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, shears);

        // The player holding mod shears in the main hand destroys a rope at the origin.
        new RopeStrandHolderBehavior().destroyRope(player, Vec3.ZERO, true);

        assertEquals(1, shears.getDamageValue());
    }

    @Test
    void destroyingARopeChargesNothingElse() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        ItemStack helmet = new ItemStack(Items.IRON_HELMET);
        ItemStack offhandShears = new ItemStack(ModItems.DIAMOND_SHEARS.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, helmet);
        player.setItemInHand(InteractionHand.OFF_HAND, offhandShears);
        RopeStrandHolderBehavior rope = new RopeStrandHolderBehavior();

        // The first call has a player but no mod shears in the main hand; the second passes no
        // player and false. Neither may throw or damage either stack.
        rope.destroyRope(player, Vec3.ZERO, true);
        rope.destroyRope(null, Vec3.ZERO, false);

        assertEquals(0, helmet.getDamageValue());
        assertEquals(0, offhandShears.getDamageValue());
    }
}
