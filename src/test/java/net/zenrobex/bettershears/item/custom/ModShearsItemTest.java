/*
 * Checks the shears items' tool rules with a booted mod loader. Mining speed and correct-tool
 * results are checked per block or tag, along with which rule wins when a block carries several
 * tags. Wear from mining, max durability, fire resistance, enchantability and repair materials are
 * checked too. tagged builds a new block carrying exactly the given tags, so rules keyed on tags
 * from other namespaces can be tested without those blocks existing. Stacks are made fresh for
 * almost every check, so damage from one assertion doesn't carry into another.
 */
package net.zenrobex.bettershears.item.custom;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModLoader;
import net.zenrobex.bettershears.item.ModItems;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModShearsItemTest {
    /**
     * Only the ids of these tags matter: tagged attaches them to a new block directly, so no tag
     * data files are involved.
     */
    private static final TagKey<Block> ENVELOPE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("aeronautics", "envelope"));
    private static final TagKey<Block> WOVER_SHEARS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("wover", "mineable/shears"));

    @BeforeAll
    static void boot() {
        ModLoader.boot();
    }

    private static ItemStack stack(Item item) {
        return new ItemStack(item);
    }

    @SafeVarargs
    private static BlockState tagged(TagKey<Block>... tags) {
        // Builds a new block holding the given tags and returns its default state.
        return new Block(tags).defaultBlockState();
    }

    @Test
    void miningSpeedFollowsTheToolRules() {
        ItemStack diamond = stack(ModItems.DIAMOND_SHEARS.get());
        // Worked ratios: golden shears mine cobweb at 150, five times diamond's 30, and wool at 8,
        // twice diamond's 4. Blocks no rule covers, such as stone, fall back to 1 and aren't
        // correct for drops. Glowstone is 1 for diamond but 10 for netherite.
        assertAll(
                () -> assertEquals(30.0F, diamond.getDestroySpeed(Blocks.COBWEB.defaultBlockState())),
                () -> assertTrue(diamond.isCorrectToolForDrops(Blocks.COBWEB.defaultBlockState())),
                () -> assertEquals(15.0F, diamond.getDestroySpeed(Blocks.OAK_LEAVES.defaultBlockState())),
                () -> assertEquals(4.0F, diamond.getDestroySpeed(Blocks.WHITE_WOOL.defaultBlockState())),
                () -> assertEquals(4.0F, diamond.getDestroySpeed(Blocks.VINE.defaultBlockState())),
                () -> assertEquals(1.0F, diamond.getDestroySpeed(Blocks.GLOWSTONE.defaultBlockState())),
                () -> assertEquals(4.0F, diamond.getDestroySpeed(tagged(ENVELOPE))),
                () -> assertEquals(15.0F, diamond.getDestroySpeed(tagged(WOVER_SHEARS))),
                () -> assertTrue(diamond.isCorrectToolForDrops(tagged(WOVER_SHEARS))),
                () -> assertEquals(1.0F, diamond.getDestroySpeed(Blocks.STONE.defaultBlockState())),
                () -> assertFalse(diamond.isCorrectToolForDrops(Blocks.STONE.defaultBlockState())),
                () -> assertEquals(150.0F, stack(ModItems.GOLDEN_SHEARS.get()).getDestroySpeed(Blocks.COBWEB.defaultBlockState())),
                () -> assertEquals(8.0F, stack(ModItems.GOLDEN_SHEARS.get()).getDestroySpeed(Blocks.WHITE_WOOL.defaultBlockState())),
                () -> assertEquals(10.0F, stack(ModItems.NETHERITE_SHEARS.get()).getDestroySpeed(Blocks.GLOWSTONE.defaultBlockState())));
    }

    @Test
    void theFirstMatchingRuleDecides() {
        ItemStack diamond = stack(ModItems.DIAMOND_SHEARS.get());
        // Leaves come before wool, and wool before the wover tag's speed, which still marks the
        // block as correct for drops.
        assertEquals(15.0F, diamond.getDestroySpeed(tagged(BlockTags.WOOL, BlockTags.LEAVES)));
        assertEquals(4.0F, diamond.getDestroySpeed(tagged(BlockTags.WOOL, WOVER_SHEARS)));
        // The wool speed wins, but the wover tag still makes the block correct for drops, so speed
        // and drop rules are decided separately.
        assertTrue(diamond.isCorrectToolForDrops(tagged(BlockTags.WOOL, WOVER_SHEARS)));
    }

    @Test
    void miningWearsTheShearsUntilTheyBreak() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        ItemStack diamond = stack(ModItems.DIAMOND_SHEARS.get());
        ItemStack paper = stack(ModItems.PAPER_SHEARS.get());

        // Both stacks mine the same leaves: diamond takes one point of damage, while paper shears
        // are used up at once and leave an empty stack.
        diamond.mineBlock(level, Blocks.OAK_LEAVES.defaultBlockState(), new BlockPos(0, 64, 0), player);
        paper.mineBlock(level, Blocks.OAK_LEAVES.defaultBlockState(), new BlockPos(0, 64, 0), player);

        assertEquals(1, diamond.getDamageValue());
        // Max damage is read from fresh stacks because it is fixed per item: 1486 diamond, 1934
        // netherite, 92 golden, 148 copper.
        assertEquals(1486, diamond.getMaxDamage());
        assertTrue(paper.isEmpty());
        assertEquals(1934, stack(ModItems.NETHERITE_SHEARS.get()).getMaxDamage());
        assertEquals(92, stack(ModItems.GOLDEN_SHEARS.get()).getMaxDamage());
        assertEquals(148, stack(ModItems.COPPER_SHEARS.get()).getMaxDamage());
        assertTrue(stack(ModItems.NETHERITE_SHEARS.get()).has(DataComponents.FIRE_RESISTANT));
        assertFalse(diamond.has(DataComponents.FIRE_RESISTANT));
    }

    @Test
    void enchantabilityIsSetPerShears() {
        Item diamond = ModItems.DIAMOND_SHEARS.get();
        assertTrue(diamond.isEnchantable(stack(diamond)));
        assertEquals(10, diamond.getEnchantmentValue(stack(diamond)));
        assertEquals(15, ModItems.NETHERITE_SHEARS.get().getEnchantmentValue(stack(ModItems.NETHERITE_SHEARS.get())));
        assertEquals(22, ModItems.GOLDEN_SHEARS.get().getEnchantmentValue(stack(ModItems.GOLDEN_SHEARS.get())));
        // Copper and paper shears are neither enchantable nor given any enchantment value, unlike
        // the 10, 15 and 22 above.
        for (Item unenchantable : new Item[] {ModItems.COPPER_SHEARS.get(), ModItems.PAPER_SHEARS.get()}) {
            assertFalse(unenchantable.isEnchantable(stack(unenchantable)));
            assertEquals(0, unenchantable.getEnchantmentValue(stack(unenchantable)));
        }
    }

    @Test
    void onlyTheRepairMaterialRepairs() {
        Item diamond = ModItems.DIAMOND_SHEARS.get();
        assertTrue(diamond.isValidRepairItem(stack(diamond), stack(Items.DIAMOND)));
        assertFalse(diamond.isValidRepairItem(stack(diamond), stack(Items.GOLD_INGOT)));
        assertTrue(ModItems.NETHERITE_SHEARS.get().isValidRepairItem(stack(ModItems.NETHERITE_SHEARS.get()), stack(Items.NETHERITE_INGOT)));
        assertTrue(ModItems.GOLDEN_SHEARS.get().isValidRepairItem(stack(ModItems.GOLDEN_SHEARS.get()), stack(Items.GOLD_INGOT)));
        // Every item in the registry at this point is tried as a material, including the mod's own
        // items and anything another test class registered. Copper and paper shears must reject
        // all of them, and the item id labels any failure.
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            ItemStack material = stack(BuiltInRegistries.ITEM.get(id));
            assertFalse(ModItems.COPPER_SHEARS.get().isValidRepairItem(stack(ModItems.COPPER_SHEARS.get()), material), id.toString());
            assertFalse(ModItems.PAPER_SHEARS.get().isValidRepairItem(stack(ModItems.PAPER_SHEARS.get()), material), id.toString());
        }
    }
}
