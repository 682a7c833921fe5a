package net.zenrobex.bettershears;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1438;
import net.minecraft.class_1472;
import net.minecraft.class_1473;
import net.minecraft.class_1542;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2969;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_4481;
import net.minecraft.class_5712;

/**
 * Dispenser behavior for copper shears. It tries a living entity in the block space in front
 * first, and falls back to that block only when no entity was sheared.
 */
public class CopperShearsDispenserBehavior extends class_2969 {
    @Override
    protected class_1799 method_10135(class_2342 pointer, class_1799 stack) {
        class_3218 world = pointer.method_10207();

        // Shearing and durability loss happen only when method_8608 is false. Otherwise the stack
        // is returned unchanged.
        if (!world.method_8608()) {
            // The target is the block next to the dispenser, in the direction held by the
            // dispenser's field_10918 property.
            class_2338 blockPos = pointer.method_10122().method_10093((class_2350) pointer.method_10120().method_11654(class_2315.field_10918));

            this.method_27955(this.tryShearEntity(world, blockPos, stack));

            // The entity takes precedence, so each dispense shears at most one entity or one
            // block.
            if (!this.method_27954()) {
                this.method_27955(this.tryShearBlock(world, blockPos, stack));
            }

            // Durability drops by exactly one, and only when something was sheared.
            if (this.method_27954()) {
                stack.method_7970(1, world.method_8409(), null);
            }
        }

        return stack;
    }

    private boolean tryShearEntity(class_3218 world, class_2338 pos, class_1799 stack) {
        // The box covers just the single block space at pos, so only entities overlapping it are
        // candidates.
        class_238 box = new class_238(pos);

        List<class_1309> entities = world.method_8390(
                class_1309.class,
                box,
                candidate -> candidate != null && candidate.method_5805()
        );

        // The loop stops at the first entity it shears. A sheep or golem that fails its check lets
        // the loop try the next entity.
        for (class_1309 entity : entities) {
            if (entity instanceof class_1472 sheep) {
                if (!sheep.method_6629() && !sheep.method_6109()) {
                    // (1 + draw) * 2: draws of 0, 1 or 2 give 2, 4 or 6 wool, so the count is
                    // always even.
                    int woolCount = (1 + world.field_9229.method_43048(3)) * 2;
                    class_1792 woolItem = getWoolFromColor(sheep.method_6633());

                    // Each wool drops as its own item entity, so each one gets its own random
                    // nudge.
                    for (int i = 0; i < woolCount; i++) {
                        class_1542 itemEntity = sheep.method_5870(woolItem, 1);
                        if (itemEntity != null) {
                            // For r in [0, 1), the horizontal nudge (r - 0.5) * 0.1 stays within
                            // ±0.05, and the vertical nudge r * 0.05 is upward only.
                            itemEntity.method_18799(
                                    itemEntity.method_18798().method_1031(
                                            (world.field_9229.method_43057() - 0.5) * 0.1,
                                            world.field_9229.method_43057() * 0.05,
                                            (world.field_9229.method_43057() - 0.5) * 0.1
                                    )
                            );
                        }
                    }

                    world.method_8396(
                            null,
                            sheep.method_24515(),
                            class_3417.field_14975,
                            class_3419.field_15245,
                            1.0F,
                            1.0F
                    );

                    sheep.method_6635(true);

                    world.method_33596(
                            null,
                            class_5712.field_28730,
                            pos
                    );

                    return true;
                }
            } else if (entity instanceof class_1473 snowGolem) {
                if (snowGolem.method_6643()) {
                    snowGolem.method_6642(false);

                    world.method_8396(
                            null,
                            snowGolem.method_24515(),
                            class_3417.field_22273,
                            class_3419.field_15245,
                            1.0F,
                            1.0F
                    );

                    world.method_33596(
                            null,
                            class_5712.field_28730,
                            pos
                    );

                    return true;
                }
            } else if (entity instanceof class_1438 mooshroom) {
                // No state check comes before this call, so any living mooshroom in the box ends
                // the search with success.
                mooshroom.method_6636(class_3419.field_15245);

                world.method_33596(
                        null,
                        class_5712.field_28730,
                        pos
                );

                return true;
            }
        }

        return false;
    }

    private boolean tryShearBlock(class_3218 world, class_2338 pos, class_1799 stack) {
        class_2680 state = world.method_8320(pos);

        if (state.method_26164(class_3481.field_20340)) {
            // Only a hive at honey level 5 or more is harvested, and its level is then set back to
            // 0.
            if (state.method_11654(class_4481.field_20420) >= 5) {
                world.method_8396(
                        null,
                        pos,
                        class_3417.field_20611,
                        class_3419.field_15245,
                        1.0F,
                        1.0F
                );

                class_4481.method_21842(world, pos);

                world.method_8652(
                        pos,
                        state.method_11657(class_4481.field_20420, 0),
                        3
                );

                world.method_33596(
                        null,
                        class_5712.field_28730,
                        pos
                );

                return true;
            }
        }

        return false;
    }

    /**
     * Maps all 16 colors to a wool item. The switch has no default, so every constant must be
     * listed for it to compile.
     */
    private class_1792 getWoolFromColor(class_1767 color) {
        return switch (color) {
            case field_7952 -> class_1802.field_19044;
            case field_7946 -> class_1802.field_19045;
            case field_7958 -> class_1802.field_19046;
            case field_7951 -> class_1802.field_19047;
            case field_7947 -> class_1802.field_19048;
            case field_7961 -> class_1802.field_19049;
            case field_7954 -> class_1802.field_19050;
            case field_7944 -> class_1802.field_19051;
            case field_7967 -> class_1802.field_19052;
            case field_7955 -> class_1802.field_19053;
            case field_7945 -> class_1802.field_19054;
            case field_7966 -> class_1802.field_19055;
            case field_7957 -> class_1802.field_19056;
            case field_7942 -> class_1802.field_19057;
            case field_7964 -> class_1802.field_19058;
            case field_7963 -> class_1802.field_19059;
        };
    }
}
