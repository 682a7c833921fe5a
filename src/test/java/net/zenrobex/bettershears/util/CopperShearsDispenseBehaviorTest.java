/*
 * Fires the copper-shears dispenser behavior from an east-facing dispenser and checks what it
 * shears in FRONT, how much durability it uses and what isSuccess reports. setUp boots the loader
 * and makes a fresh level, stack and behavior before each test, so entities, blocks and damage
 * never carry over. place centers an entity in a block, drops collects item entities of one kind
 * near the dispenser, and setHive puts a beehive at a chosen honey level in FRONT.
 */
package net.zenrobex.bettershears.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.OptionalDispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;
import net.zenrobex.bettershears.item.ModItems;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CopperShearsDispenseBehaviorTest {
    // The dispenser faces east, so it fires at FRONT; BEHIND is the space on its other side.
    private static final BlockPos DISPENSER = new BlockPos(0, 64, 0);
    private static final BlockPos FRONT = new BlockPos(1, 64, 0);
    private static final BlockPos BEHIND = new BlockPos(-1, 64, 0);

    private ServerLevel level;
    private ItemStack shears;
    private OptionalDispenseItemBehavior behavior;

    @BeforeEach
    void setUp() {
        ModLoader.boot();
        level = new ServerLevel();
        shears = new ItemStack(ModItems.COPPER_SHEARS.get());
        // The behavior is taken from the dispenser registry rather than constructed, so these
        // tests also depend on what boot registered for copper shears.
        behavior = (OptionalDispenseItemBehavior) DispenserBlock.DISPENSER_REGISTRY.get(ModItems.COPPER_SHEARS.get());
    }

    private void dispense() {
        // A new BlockSource for each call; with FACING east the behavior targets x + 1, which is
        // FRONT.
        behavior.dispense(new BlockSource(level, DISPENSER,
                Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST)), shears);
    }

    private <T extends Entity> T place(T entity, BlockPos pos) {
        // Centered on x and z at the block's floor height, so the entity falls inside the
        // one-block box the behavior searches.
        entity.setPos(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    private List<ItemEntity> drops(Item item) {
        // The box spans x and z from -8 to 8 and y from 56 to 72, wide enough to catch drops
        // nudged away from the target block.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(-8, 56, -8, 8, 72, 8), drop -> drop.getItem().is(item));
    }

    private void setHive(int honeyLevel) {
        level.setBlock(FRONT, Blocks.BEEHIVE.defaultBlockState().setValue(BeehiveBlock.HONEY_LEVEL, honeyLevel), 3);
    }

    @Test
    void shearsTheSheepInFrontIntoSeparateWoolOfItsColour() {
        // Only this sheep is inside the searched box; the one BEHIND checks that nothing on the
        // dispenser's other side is sheared.
        Sheep sheep = place(new Sheep(level), FRONT);
        sheep.setColor(DyeColor.LIGHT_BLUE);
        Sheep behind = place(new Sheep(level), BEHIND);

        dispense();

        List<ItemEntity> wool = drops(Items.LIGHT_BLUE_WOOL);
        // The wool count is random, so any of 2, 4 or 6 passes, and each drop must be a separate
        // stack of one.
        assertTrue(List.of(2, 4, 6).contains(wool.size()), "wool drops: " + wool.size());
        assertTrue(wool.stream().allMatch(drop -> drop.getItem().getCount() == 1));
        assertTrue(sheep.isSheared());
        assertFalse(behind.isSheared());
        assertEquals(1, shears.getDamageValue());
        assertTrue(behavior.isSuccess());
    }

    @Test
    void passesOverShearedAndBabySheepToTheNextEntityThenTheBlock() {
        // All three entities share FRONT. The sheared sheep and the baby are passed over and the
        // golem is sheared, so the full hive behind them stays untouched on this dispense.
        place(new Sheep(level), FRONT).setSheared(true);
        Sheep baby = place(new Sheep(level), FRONT);
        baby.setBaby(true);
        SnowGolem golem = place(new SnowGolem(level), FRONT);
        setHive(5);

        dispense();
        assertFalse(golem.hasPumpkin());
        assertFalse(baby.isSheared());
        assertEquals(5, level.getBlockState(FRONT).getValue(BeehiveBlock.HONEY_LEVEL));

        // The golem has no pumpkin left, so the next dispense reaches the hive.
        dispense();
        // Counts are summed over stacks: three honeycomb come out, the level resets to 0, and two
        // successful dispenses have cost two points.
        assertEquals(3, drops(Items.HONEYCOMB).stream().mapToInt(drop -> drop.getItem().getCount()).sum());
        assertEquals(0, level.getBlockState(FRONT).getValue(BeehiveBlock.HONEY_LEVEL));
        assertEquals(2, shears.getDamageValue());
    }

    @Test
    void passesOverABabyMooshroomAndShearsTheAdult() {
        // Both mooshrooms share FRONT; the baby is skipped, and the adult is sheared, which leaves
        // it no longer alive and drops five red mushrooms.
        MushroomCow baby = place(new MushroomCow(level), FRONT);
        baby.setBaby(true);
        MushroomCow mooshroom = place(new MushroomCow(level), FRONT);

        dispense();

        assertTrue(baby.isAlive());
        assertFalse(mooshroom.isAlive());
        assertEquals(5, drops(Items.RED_MUSHROOM).size());
        assertEquals(1, shears.getDamageValue());
    }

    @Test
    void leavesAHiveBelowFullHoneyAndTheShearsAlone() {
        // Level 4 is below the threshold and there is no entity, so the dispense fails, nothing
        // drops and the shears stay at 0 damage.
        setHive(4);

        dispense();

        assertFalse(behavior.isSuccess());
        assertEquals(4, level.getBlockState(FRONT).getValue(BeehiveBlock.HONEY_LEVEL));
        assertTrue(drops(Items.HONEYCOMB).isEmpty());
        assertEquals(0, shears.getDamageValue());
    }
}
