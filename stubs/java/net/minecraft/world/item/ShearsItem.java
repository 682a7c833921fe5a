// Stand-in for Minecraft's ShearsItem, as NeoForge patches it: the shears abilities and shearing an IShearable entity.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.IShearable;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        return ItemAbilities.DEFAULT_SHEARS_ACTIONS.contains(itemAbility);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand) {
        // Unlike NeoForge's version, this stub spawns drops and damages the shears on both sides
        // and sends no shear game event.
        if (entity instanceof IShearable target && target.isShearable(player, stack, entity.level(), entity.blockPosition())) {
            List<ItemStack> drops = target.onSheared(player, stack, entity.level(), entity.blockPosition());
            drops.forEach(drop -> entity.spawnAtLocation(drop, 1.0F));
            stack.hurtAndBreak(1, player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
