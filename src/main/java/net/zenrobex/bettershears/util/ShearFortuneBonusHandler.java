/*
 * Listens for right-clicks on blocks and, on the server, drops extra honeycomb from full beehives
 * or extra pumpkin seeds from pumpkins, scaled by the Fortune level of the mod's shears in the
 * clicking hand. Each failed check returns early, so nothing drops for sneaking players,
 * client-side calls, other items or Fortune 0.
 */
package net.zenrobex.bettershears.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.zenrobex.bettershears.item.custom.ModShearsItem;

public class ShearFortuneBonusHandler {

    /**
     * ブロックへの右クリックで Fortune 連動の追加ドロップを出す。
     * <p>
     * 対象はハチの巣 (蜜が満タンのもの) とカボチャ。Fortune は右クリックした手の
     * シアーのレベルを使う。
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (player.isShiftKeyDown()) return;
        if (!(player.level() instanceof ServerLevel serverLevel)) return;

        ItemStack held = player.getItemInHand(event.getHand());
        if (!(held.getItem() instanceof ModShearsItem)) return;

        int fortuneLevel = ModShearsItem.getEnchantmentLevel(serverLevel, Enchantments.FORTUNE, held);
        // With Fortune 0 the bonus would be zero items, so the method stops here.
        if (fortuneLevel <= 0) return;

        BlockPos pos = event.getPos();
        BlockState state = serverLevel.getBlockState(pos);

        // Only hives at the maximum honey level qualify, and the property check keeps getValue
        // from being called on states without it.
        if (state.is(BlockTags.BEEHIVES)
                && state.hasProperty(BeehiveBlock.HONEY_LEVEL)
                && state.getValue(BeehiveBlock.HONEY_LEVEL) >= BeehiveBlock.MAX_HONEY_LEVELS
                && held.canPerformAction(ItemAbilities.SHEARS_HARVEST)) {
            // ハチの巣 → 追加の蜜蝋を 1〜2 個、Fortune レベル分スケール。
            int bonus = (1 + serverLevel.getRandom().nextInt(2)) * fortuneLevel;
            // With Fortune 3, nextInt(2) returns 0 or 1, giving 3 or 6 honeycomb dropped at the
            // clicked block.
            Block.popResource(serverLevel, pos, new ItemStack(Items.HONEYCOMB, bonus));
        } else if (state.is(Blocks.PUMPKIN)
                && held.canPerformAction(ItemAbilities.SHEARS_CARVE)) {
            // カボチャ → 追加のカボチャの種を 1〜3 個、Fortune レベル分スケール。
            int bonus = (1 + serverLevel.getRandom().nextInt(3)) * fortuneLevel;
            // nextInt(3) returns 0 to 2, so Fortune 2 gives 2, 4 or 6 seeds.
            Block.popResource(serverLevel, pos, new ItemStack(Items.PUMPKIN_SEEDS, bonus));
        }
    }
}
