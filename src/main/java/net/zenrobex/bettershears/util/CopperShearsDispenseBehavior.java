/*
 * Lets a dispenser shear what stands in front of it. execute finds the block ahead of the
 * dispenser and asks tryShearEntity to shear one sheep, snow golem or adult mooshroom inside that
 * block. Only if none was sheared does it ask tryShearBlock to empty a full beehive there. The
 * inherited success flag carries the result, and the stack loses one point of durability only
 * after a success, so each fire shears at most one target.
 */
package net.zenrobex.bettershears.util;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.OptionalDispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.zenrobex.bettershears.item.custom.ModShearsItem;

public class CopperShearsDispenseBehavior extends OptionalDispenseItemBehavior {
    @Override
    protected ItemStack execute(BlockSource blockSource, ItemStack stack) {
        // The inherited success flag is overwritten on every server-side fire, so a result from an
        // earlier fire never carries into this one.
        ServerLevel level = blockSource.level();

        // Shearing and durability loss happen only when isClientSide is false. Otherwise the stack
        // is returned unchanged.
        if (!level.isClientSide()) {
            // The target is the block next to the dispenser, in the direction held by the
            // dispenser's FACING property.
            BlockPos blockPos = blockSource.pos().relative(blockSource.state().getValue(DispenserBlock.FACING));

            this.setSuccess(this.tryShearEntity(level, blockPos, stack));

            if (!this.isSuccess()) {
                this.setSuccess(this.tryShearBlock(level, blockPos, stack));
            }

            if (this.isSuccess()) {
                // One point is taken per successful fire; with no player given, no one is
                // credited, and the empty callback adds nothing of its own when the stack breaks.
                stack.hurtAndBreak(1, level, null, item -> {});
            }
        }

        // The stack is changed in place and returned; when nothing was sheared the success flag is
        // left false for the caller.
        return stack;
    }

    private boolean tryShearEntity(ServerLevel level, BlockPos pos, ItemStack stack) {
        // This box covers exactly the one-block cube at pos, so only entities inside the block in
        // front of the dispenser are found.
        AABB box = new AABB(pos);

        List<LivingEntity> entities = level.getEntitiesOfClass(
                LivingEntity.class,
                box,
                candidate -> candidate != null && candidate.isAlive()
        );

        // The first entity that can be sheared ends the search; a sheared or baby sheep, a golem
        // without its pumpkin, or any other entity is passed over.
        for (LivingEntity entity : entities) {
            if (entity instanceof Sheep sheep) {
                if (!sheep.isSheared() && !sheep.isBaby()) {
                    // Yields 2, 4 or 6 wool: nextInt(3) gives 0 to 2, so a roll of 1 makes (1 + 1)
                    // * 2 = 4. The wool is spawned here directly, not through the sheep's own
                    // shearing.
                    int woolCount = (1 + level.random.nextInt(3)) * 2;
                    Item woolItem = ModShearsItem.getWoolFromColor(sheep.getColor());

                    for (int i = 0; i < woolCount; i++) {
                        ItemEntity itemEntity = sheep.spawnAtLocation(woolItem, 1);
                        // spawnAtLocation can give null when no item entity is made, and the push
                        // is skipped then.
                        if (itemEntity != null) {
                            // Adds a small random push, x and z each from -0.05 to 0.05 and y from
                            // 0 to 0.05, so the drops scatter instead of piling up.
                            itemEntity.setDeltaMovement(
                                    itemEntity.getDeltaMovement().add(
                                            (level.random.nextFloat() - 0.5) * 0.1,
                                            level.random.nextFloat() * 0.05,
                                            (level.random.nextFloat() - 0.5) * 0.1
                                    )
                            );
                        }
                    }

                    level.playSound(
                            null,
                            sheep.blockPosition(),
                            SoundEvents.SHEEP_SHEAR,
                            SoundSource.BLOCKS,
                            1.0F,
                            1.0F
                    );

                    sheep.setSheared(true);

                    level.gameEvent(
                            null,
                            GameEvent.SHEAR,
                            pos
                    );

                    return true;
                }
            } else if (entity instanceof SnowGolem snowGolem) {
                if (snowGolem.hasPumpkin()) {
                    snowGolem.setPumpkin(false);
                    snowGolem.spawnAtLocation(new ItemStack(Items.CARVED_PUMPKIN), 1.7F);

                    level.playSound(
                            null,
                            snowGolem.blockPosition(),
                            SoundEvents.SNOW_GOLEM_SHEAR,
                            SoundSource.BLOCKS,
                            1.0F,
                            1.0F
                    );

                    level.gameEvent(
                            null,
                            GameEvent.SHEAR,
                            pos
                    );

                    return true;
                }
            } else if (entity instanceof MushroomCow mooshroom && !mooshroom.isBaby()) {
                // Any living adult mooshroom in the box ends the search with success; a baby lets
                // the loop try the next entity.
                mooshroom.shear(SoundSource.BLOCKS);

                // shear plays the mooshroom's own shearing sound, which is why no playSound call
                // comes before it here.
                level.gameEvent(
                        null,
                        GameEvent.SHEAR,
                        pos
                );

                return true;
            }
        }

        // Reached when the box held no entity, or none that could be sheared, which lets execute
        // go on to try the block.
        return false;
    }

    private boolean tryShearBlock(ServerLevel level, BlockPos pos, ItemStack stack) {
        BlockState state = level.getBlockState(pos);

        if (state.is(BlockTags.BEEHIVES)) {
            // Only a full hive is sheared: a hive at level 4 of 5 fails this check and nothing
            // changes.
            if (state.getValue(BeehiveBlock.HONEY_LEVEL) >= BeehiveBlock.MAX_HONEY_LEVELS) {
                level.playSound(
                        null,
                        pos,
                        SoundEvents.BEEHIVE_SHEAR,
                        SoundSource.BLOCKS,
                        1.0F,
                        1.0F
                );

                BeehiveBlock.dropHoneycomb(level, pos);

                // Resetting the honey level to 0 after the drop keeps the hive from being emptied
                // twice; UPDATE_ALL sends the change to neighbours and clients.
                level.setBlock(
                        pos,
                        state.setValue(BeehiveBlock.HONEY_LEVEL, 0),
                        Block.UPDATE_ALL
                );

                level.gameEvent(
                        null,
                        GameEvent.SHEAR,
                        pos
                );

                return true;
            }
        }

        return false;
    }
}
