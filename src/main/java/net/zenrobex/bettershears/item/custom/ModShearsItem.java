/*
 * Shears item whose mining behaviour comes from a Tool component built from three speeds, with
 * optional enchantability and repair material. Shearing a sheep runs the vanilla logic first. If
 * that consumed the action on the server and the shears carry Fortune, extra wool of the sheep's
 * colour is dropped. Two block tags from other namespaces are folded into the tool rules so their
 * blocks respond to these shears.
 */
package net.zenrobex.bettershears.item.custom;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public class ModShearsItem extends ShearsItem {
	/**
	 * A value of 0 disables enchanting. Any positive value is both the enchantability and the
	 * switch that turns enchanting on.
	 */
	private final int enchantmentValue;
	/**
	 * May be null, in which case no item repairs the shears.
	 */
	private final Supplier<Item> repairMaterial;

	public ModShearsItem(Properties properties, float miningSpeed, float cobwebSpeedMultiplier, float glowstoneSpeed) {
		this(properties, miningSpeed, cobwebSpeedMultiplier, glowstoneSpeed, 0, null);
	}

	public ModShearsItem(Properties properties, float miningSpeed, float cobwebSpeedMultiplier, float glowstoneSpeed,
			int enchantmentValue, Supplier<Item> repairMaterial) {
		super(properties.component(DataComponents.TOOL,
				createToolProperties(miningSpeed, cobwebSpeedMultiplier, glowstoneSpeed)));
		this.enchantmentValue = enchantmentValue;
		this.repairMaterial = repairMaterial;
	}

	@Override
	public boolean isEnchantable(ItemStack pStack) {
		return enchantmentValue > 0;
	}

	@Override
	public int getEnchantmentValue(ItemStack pStack) {
		return enchantmentValue;
	}

	@Override
	public boolean isValidRepairItem(ItemStack pToRepair, ItemStack repair) {
		return repairMaterial != null && repair.is(repairMaterial.get());
	}

	@Override
	public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity entity,
			InteractionHand hand) {
		// Vanilla shearing runs first, and the bonus below applies only when it reports the action
		// consumed. This ties extra wool to a shear that actually happened.
		InteractionResult result = super.interactLivingEntity(stack, player, entity, hand);

		// The ServerLevel check keeps the drops and the random rolls on the server only.
		if (result.consumesAction() && entity instanceof Sheep sheep && entity.level() instanceof ServerLevel serverLevel) {
			int fortuneLevel = getEnchantmentLevel(serverLevel, Enchantments.FORTUNE, stack);
			if (fortuneLevel > 0) {
				Item woolItem = getWoolFromColor(sheep.getColor());
				// The roll gives 1 to 3, multiplied by the level. Fortune III yields 3, 6 or 9
				// extra wool, each spawned as its own one-item entity.
				int extraWool = (1 + serverLevel.getRandom().nextInt(3)) * fortuneLevel;
				for (int i = 0; i < extraWool; i++) {
					ItemEntity itemEntity = sheep.spawnAtLocation(woolItem, 1);
					if (itemEntity != null) {
						// Adds a random push of up to ±0.05 horizontally and 0 to 0.05 upward, so
						// the stacked drops scatter.
						itemEntity.setDeltaMovement(itemEntity.getDeltaMovement().add(
								(serverLevel.random.nextFloat() - 0.5) * 0.1,
								serverLevel.random.nextFloat() * 0.05,
								(serverLevel.random.nextFloat() - 0.5) * 0.1));
					}
				}
			}
		}

		return result;
	}

	public static int getEnchantmentLevel(ServerLevel level, net.minecraft.resources.ResourceKey<Enchantment> key,
			ItemStack stack) {
		// Enchantments are data-driven, so the key is resolved through the level's registry.
		// getHolderOrThrow throws if the key is absent.
		Holder<Enchantment> holder = level.registryAccess()
				.registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(key);
		return EnchantmentHelper.getItemEnchantmentLevel(holder, stack);
	}

	/**
	 * The switch is exhaustive over all sixteen dye colours, so it needs no default branch.
	 */
	public static Item getWoolFromColor(net.minecraft.world.item.DyeColor color) {
		return switch (color) {
			case WHITE -> net.minecraft.world.item.Items.WHITE_WOOL;
			case ORANGE -> net.minecraft.world.item.Items.ORANGE_WOOL;
			case MAGENTA -> net.minecraft.world.item.Items.MAGENTA_WOOL;
			case LIGHT_BLUE -> net.minecraft.world.item.Items.LIGHT_BLUE_WOOL;
			case YELLOW -> net.minecraft.world.item.Items.YELLOW_WOOL;
			case LIME -> net.minecraft.world.item.Items.LIME_WOOL;
			case PINK -> net.minecraft.world.item.Items.PINK_WOOL;
			case GRAY -> net.minecraft.world.item.Items.GRAY_WOOL;
			case LIGHT_GRAY -> net.minecraft.world.item.Items.LIGHT_GRAY_WOOL;
			case CYAN -> net.minecraft.world.item.Items.CYAN_WOOL;
			case PURPLE -> net.minecraft.world.item.Items.PURPLE_WOOL;
			case BLUE -> net.minecraft.world.item.Items.BLUE_WOOL;
			case BROWN -> net.minecraft.world.item.Items.BROWN_WOOL;
			case GREEN -> net.minecraft.world.item.Items.GREEN_WOOL;
			case RED -> net.minecraft.world.item.Items.RED_WOOL;
			case BLACK -> net.minecraft.world.item.Items.BLACK_WOOL;
		};
	}

	/**
	 * Block tag under another namespace. If no blocks carry it, the rule matches nothing.
	 */
	private static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> AERONAUTICS_ENVELOPE = net.minecraft.tags.TagKey
			.create(
					net.minecraft.core.registries.Registries.BLOCK,
					net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("aeronautics", "envelope"));

	private static final net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> WOVER_MINEABLE_SHEARS = net.minecraft.tags.TagKey
			.create(
					net.minecraft.core.registries.Registries.BLOCK,
					net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("wover", "mineable/shears"));

	/**
	 * Tool rules are checked in list order and the first match decides the speed. Example for
	 * golden shears: wool mines at 8, cobweb at 15 × 10 = 150, glowstone at 1.
	 */
	private static net.minecraft.world.item.component.Tool createToolProperties(float miningSpeed,
			float cobwebSpeedMultiplier, float glowstoneSpeed) {
		// Only the cobweb and wover rules mark blocks as correct for drops. 1.0F is the speed for
		// unmatched blocks, and 1 is the durability cost per block mined.
		return new net.minecraft.world.item.component.Tool(
				java.util.List.of(
						net.minecraft.world.item.component.Tool.Rule.minesAndDrops(
								java.util.List.of(net.minecraft.world.level.block.Blocks.COBWEB), 15.0F * cobwebSpeedMultiplier),
						net.minecraft.world.item.component.Tool.Rule.overrideSpeed(
								net.minecraft.tags.BlockTags.LEAVES,
								15.0F),
						net.minecraft.world.item.component.Tool.Rule.overrideSpeed(
								net.minecraft.tags.BlockTags.WOOL,
								miningSpeed),
						net.minecraft.world.item.component.Tool.Rule.overrideSpeed(
								java.util.List.of(
										net.minecraft.world.level.block.Blocks.SHORT_GRASS,
										net.minecraft.world.level.block.Blocks.FERN,
										net.minecraft.world.level.block.Blocks.DEAD_BUSH,
										net.minecraft.world.level.block.Blocks.VINE,
										net.minecraft.world.level.block.Blocks.GLOW_LICHEN),
								miningSpeed),
						net.minecraft.world.item.component.Tool.Rule.overrideSpeed(
								java.util.List.of(
										net.minecraft.world.level.block.Blocks.GLOWSTONE),
								glowstoneSpeed),
						net.minecraft.world.item.component.Tool.Rule.overrideSpeed(
								AERONAUTICS_ENVELOPE,
								miningSpeed),
						net.minecraft.world.item.component.Tool.Rule.minesAndDrops(
								WOVER_MINEABLE_SHEARS,
								15.0F)),
				1.0F,
				1);
	}
}
