/*
 * Hooks the start of a rope-destroy method in another mod. When a player destroys a rope while
 * holding any ModShearsItem in the main hand, those shears lose one point of durability.
 */
package net.zenrobex.bettershears.mixin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.zenrobex.bettershears.item.custom.ModShearsItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "dev.simulated_team.simulated.content.blocks.rope.RopeStrandHolderBehavior", remap = false)
public abstract class SimulatedRopeCutMixin {
	@Inject(method = "destroyRope(Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/world/phys/Vec3;Z)V", at = @At("HEAD"))
	private void bettershears$breakToolOnRopeCut(ServerPlayer player, Vec3 ropeDropPos, boolean returnItem, CallbackInfo ci) {
		// A null player means there is no tool to wear, so the hook does nothing.
		if (player == null) {
			return;
		}

		// Only the main hand is checked, so shears held in the off hand take no wear.
		ItemStack stack = player.getMainHandItem();
		if (!(stack.getItem() instanceof ModShearsItem)) {
			return;
		}

		stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
	}
}
