/*
 * Checks the Fortune bonus that mod shears add when a player right-clicks a full hive or a
 * pumpkin, and the extra wool they give a sheep. rightClick sets the block at POS, puts the stack
 * in the off hand and posts a right-click event on the NeoForge bus. It then sums matching drops
 * in a box around POS. The sheep tests call interactLivingEntity directly instead.
 * noBonusWithoutEveryCondition breaks one condition at a time: sneaking, clientLevel, vanilla
 * shears, no Fortune, and a hive at level 4.
 */
package net.zenrobex.bettershears.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.zenrobex.bettershears.item.ModItems;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShearFortuneBonusHandlerTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void boot() {
        ModLoader.boot();
    }

    /**
     * Fortune is added only for a level above 0, so passing 0 gives a plain unenchanted stack; the
     * holder is looked up in the given level's enchantment registry.
     */
    private static ItemStack shears(Item item, Level level, int fortune) {
        ItemStack stack = new ItemStack(item);
        if (fortune > 0) {
            stack.enchant(level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.FORTUNE), fortune);
        }
        return stack;
    }

    private static int dropped(Level level, Item item) {
        // Sums stack counts rather than counting entities, since one drop may hold several items.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-8, 56, -8, 8, 72, 8), drop -> drop.getItem().is(item))
                .stream().mapToInt(drop -> drop.getItem().getCount()).sum();
    }

    private static BlockState hive(int honeyLevel) {
        return Blocks.BEEHIVE.defaultBlockState().setValue(BeehiveBlock.HONEY_LEVEL, honeyLevel);
    }

    /** Right-clicks the block at POS, holding the stack in the off hand, and returns how much of bonus popped out. */
    private static int rightClick(Player player, ItemStack held, BlockState block, Item bonus) {
        Level level = player.level();
        level.setBlock(POS, block, 3);
        player.setItemInHand(InteractionHand.OFF_HAND, held);
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.OFF_HAND, POS));
        return dropped(level, bonus);
    }

    @Test
    void fortunePopsExtraHoneycombAndPumpkinSeeds() {
        ServerLevel hiveLevel = new ServerLevel();
        // Each case gets its own level, so the block at POS and the drops start fresh. The totals
        // are random, so any allowed value passes: 3 or 6 honeycomb for Fortune III on a full
        // hive, and 2, 4 or 6 seeds for Fortune II on a pumpkin.
        int honeycomb = rightClick(new ServerPlayer(hiveLevel), shears(ModItems.DIAMOND_SHEARS.get(), hiveLevel, 3), hive(5), Items.HONEYCOMB);
        assertTrue(List.of(3, 6).contains(honeycomb), "honeycomb: " + honeycomb);

        ServerLevel pumpkinLevel = new ServerLevel();
        int seeds = rightClick(new ServerPlayer(pumpkinLevel), shears(ModItems.GOLDEN_SHEARS.get(), pumpkinLevel, 2), Blocks.PUMPKIN.defaultBlockState(), Items.PUMPKIN_SEEDS);
        assertTrue(List.of(2, 4, 6).contains(seeds), "seeds: " + seeds);
    }

    @Test
    void noBonusWithoutEveryCondition() {
        ServerLevel level = new ServerLevel();
        ServerPlayer sneaking = new ServerPlayer(level);
        sneaking.setShiftKeyDown(true);
        assertEquals(0, rightClick(sneaking, shears(ModItems.DIAMOND_SHEARS.get(), level, 3), hive(5), Items.HONEYCOMB));

        // clientLevel is an anonymous Level built with true, paired with a plain Player instead of
        // a ServerPlayer.
        Level clientLevel = new Level(true) {
        };
        assertEquals(0, rightClick(new Player(clientLevel), shears(ModItems.DIAMOND_SHEARS.get(), clientLevel, 3), hive(5), Items.HONEYCOMB));

        // Vanilla ShearsItem with 238 durability, given Fortune III like the mod shears; a 0 here
        // shows the bonus needs a mod shears item.
        Item vanillaShears = new ShearsItem(new Item.Properties().durability(238));
        assertEquals(0, rightClick(new ServerPlayer(level), shears(vanillaShears, level, 3), hive(5), Items.HONEYCOMB));
        // These calls reuse one level. Each call replaces the hive at POS, and since none of them
        // drops honeycomb, the shared count is still 0 for each.
        assertEquals(0, rightClick(new ServerPlayer(level), shears(ModItems.DIAMOND_SHEARS.get(), level, 0), hive(5), Items.HONEYCOMB));
        assertEquals(0, rightClick(new ServerPlayer(level), shears(ModItems.DIAMOND_SHEARS.get(), level, 3), hive(4), Items.HONEYCOMB));
    }

    @Test
    void fortuneShearsGetExtraWoolFromASheep() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        Sheep sheep = new Sheep(level);
        sheep.setColor(DyeColor.PINK);
        sheep.setPos(0.5, 64, 0.5);
        level.addFreshEntity(sheep);
        ItemStack stack = shears(ModItems.NETHERITE_SHEARS.get(), level, 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);

        // Calls the item's interaction directly rather than posting an event, so this runs the
        // shears item's own sheep handling.
        InteractionResult result = stack.getItem().interactLivingEntity(stack, player, sheep, InteractionHand.MAIN_HAND);

        // 1 to 3 wool from shearing, then 3, 6 or 9 more for Fortune III.
        int wool = dropped(level, Items.PINK_WOOL);
        assertTrue(result.consumesAction());
        assertTrue(sheep.isSheared());
        assertTrue(wool >= 4 && wool <= 12, "wool: " + wool);
        // Shearing plus the Fortune bonus still costs a single point of durability.
        assertEquals(1, stack.getDamageValue());
    }

    @Test
    void anAlreadyShearedSheepGivesNoWool() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        Sheep sheep = new Sheep(level);
        sheep.setSheared(true);
        sheep.setPos(0.5, 64, 0.5);
        level.addFreshEntity(sheep);
        ItemStack stack = shears(ModItems.DIAMOND_SHEARS.get(), level, 3);

        InteractionResult result = stack.getItem().interactLivingEntity(stack, player, sheep, InteractionHand.MAIN_HAND);

        // The interaction doesn't consume the action, no white wool appears, and the stack is left
        // undamaged.
        assertFalse(result.consumesAction());
        assertEquals(0, dropped(level, Items.WHITE_WOOL));
        assertEquals(0, stack.getDamageValue());
    }
}
