/*
 * Changes what happens when a player cuts a wire entity from another mod. The interact hook runs
 * first and records the shear kind and hand in per-entity fields. The cut hook reads them to wear
 * the tool, set paper users alight or deal magic damage to copper users. The redirect scales or
 * suppresses the wire's own hurt call, and both paths share the armour multiplier. The fields are
 * refreshed only on interact, so cut relies on an earlier interact.
 */
package net.zenrobex.bettershears.mixin;

import java.lang.reflect.Method;
import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.zenrobex.bettershears.item.ModItems;
import net.zenrobex.bettershears.item.custom.ModShearsItem;
import net.zenrobex.bettershears.util.WireCutToolKind;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "org.patryk3211.powergrid.electricity.wire.BaseWireEntity", remap = false)
public abstract class PowergridWireInteractMixin {
	/**
	 * Starts at NONE, so a cut with no earlier interact adds no wear or extra damage.
	 */
	@Unique
	private WireCutToolKind bettershears$activeToolKind = WireCutToolKind.NONE;
	@Unique
	private InteractionHand bettershears$activeHand = InteractionHand.MAIN_HAND;

	@Inject(method = "interact(Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/InteractionHand;)Lnet/minecraft/world/InteractionResult;", at = @At("HEAD"))
	private void bettershears$captureTool(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
		ItemStack stack = player.getItemInHand(hand);
		this.bettershears$activeHand = hand;

		// Specific items are tested before the instanceof check. Golden shears and any other
		// ModShearsItem fall to OTHER, and non-mod items give NONE.
		if (stack.is(ModItems.PAPER_SHEARS.get())) {
			this.bettershears$activeToolKind = WireCutToolKind.PAPER;
		} else if (stack.is(ModItems.COPPER_SHEARS.get())) {
			this.bettershears$activeToolKind = WireCutToolKind.COPPER;
		} else if (stack.is(ModItems.DIAMOND_SHEARS.get())) {
			this.bettershears$activeToolKind = WireCutToolKind.DIAMOND;
		} else if (stack.is(ModItems.NETHERITE_SHEARS.get())) {
			this.bettershears$activeToolKind = WireCutToolKind.NETHERITE;
		} else if (stack.getItem() instanceof ModShearsItem) {
			this.bettershears$activeToolKind = WireCutToolKind.OTHER;
		} else {
			this.bettershears$activeToolKind = WireCutToolKind.NONE;
		}
	}

	@Inject(method = "cut", at = @At("HEAD"))
	private void bettershears$onCut(Player player, boolean correctTool, CallbackInfo ci) {
		// NONE skips the extra wear and damage. Only the redirect below still applies.
		if (this.bettershears$activeToolKind == WireCutToolKind.NONE) {
			return;
		}

		ItemStack stack = player.getItemInHand(this.bettershears$activeHand);
		EquipmentSlot handSlot = this.bettershears$activeHand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
		// The stack is re-read from the recorded hand at cut time, so whatever is held then takes
		// the wear.
		stack.hurtAndBreak(1, player, handSlot);

		// Paper returns here and never reaches the copper branch. Its built-in shock is also
		// suppressed by the redirect.
		if (this.bettershears$activeToolKind == WireCutToolKind.PAPER) {
			player.igniteForSeconds(1.0F);
			return;
		}

		if (this.bettershears$activeToolKind == WireCutToolKind.COPPER && player.level() instanceof ServerLevel serverLevel) {
			float damage = 8.0f;
			try {
				// Reflection finds a public no-argument method named current. If it returns a
				// number, damage is 20 per unit of absolute value, so -0.6 gives 12. Otherwise
				// damage stays at 8.
				Method currentMethod = this.getClass().getMethod("current");
				Object result = currentMethod.invoke(this);
				if (result instanceof Number number) {
					damage = Math.abs(number.floatValue()) * 20.0f;
				}
			} catch (ReflectiveOperationException ignored) {
				// Fall back to the plain strike when the wire current API is unavailable.
			}

			// With a full iron set, 12 becomes 6. With a full copper set, it becomes 3.
			damage *= bettershears$faradayMultiplier(player);
			player.hurt(serverLevel.damageSources().magic(), damage);
		}
	}

	@Redirect(method = "cut", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z"))
	private boolean bettershears$adjustBuiltinShock(Player player, DamageSource source, float amount) {
		// Diamond, netherite and paper cuts skip the wire's hurt call entirely and report false,
		// as if no damage landed.
		if (this.bettershears$activeToolKind == WireCutToolKind.DIAMOND || this.bettershears$activeToolKind == WireCutToolKind.NETHERITE || this.bettershears$activeToolKind == WireCutToolKind.PAPER) {
			return false;
		}
		// OTHER, COPPER and NONE keep the built-in hurt, scaled by armour. Copper users therefore
		// take this damage on top of the magic damage from the cut hook.
		return player.hurt(source, amount * bettershears$faradayMultiplier(player));
	}

	@Unique
	private static float bettershears$faradayMultiplier(Player player) {
		// Four vanilla iron pieces give 0.5. Otherwise four copper pieces give 0.25, and anything
		// else gives 1.
		if (bettershears$hasFullSet(player, Items.IRON_HELMET, Items.IRON_CHESTPLATE, Items.IRON_LEGGINGS, Items.IRON_BOOTS)) {
			return 0.5f;
		}
		if (bettershears$hasFullCopperSet(player)) {
			return 0.25f;
		}
		return 1.0f;
	}

	@Unique
	private static boolean bettershears$hasFullSet(Player player, Item helmet, Item chestplate, Item leggings, Item boots) {
		return player.getItemBySlot(EquipmentSlot.HEAD).is(helmet)
			&& player.getItemBySlot(EquipmentSlot.CHEST).is(chestplate)
			&& player.getItemBySlot(EquipmentSlot.LEGS).is(leggings)
			&& player.getItemBySlot(EquipmentSlot.FEET).is(boots);
	}

	@Unique
	private static boolean bettershears$hasFullCopperSet(Player player) {
		return bettershears$isCopperArmorPiece(player.getItemBySlot(EquipmentSlot.HEAD), EquipmentSlot.HEAD)
			&& bettershears$isCopperArmorPiece(player.getItemBySlot(EquipmentSlot.CHEST), EquipmentSlot.CHEST)
			&& bettershears$isCopperArmorPiece(player.getItemBySlot(EquipmentSlot.LEGS), EquipmentSlot.LEGS)
			&& bettershears$isCopperArmorPiece(player.getItemBySlot(EquipmentSlot.FEET), EquipmentSlot.FEET);
	}

	@Unique
	private static boolean bettershears$isCopperArmorPiece(ItemStack stack, EquipmentSlot slot) {
		// A piece counts only if it is armour made for the slot it sits in.
		if (stack.isEmpty() || !(stack.getItem() instanceof ArmorItem armorItem) || armorItem.getEquipmentSlot() != slot) {
			return false;
		}

		ResourceLocation id = BuiltInRegistries.ITEM.getKey(armorItem);
		// Copper is recognised by a registry path containing "copper" in any namespace.
		return id.getPath().toLowerCase(Locale.ROOT).contains("copper");
	}
}
