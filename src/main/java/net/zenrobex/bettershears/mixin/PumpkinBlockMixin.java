/*
 * Lets any item in the ModTags.SHEARS tag carve a pumpkin block, taking over the block's use
 * method from its start. On the server it picks a facing, plays a sound, swaps the block for a
 * class_2246.field_10147 state facing that way, throws four field_8706 items out of that face,
 * damages the shears, emits a game event and increments a stat for field_8868. Both sides then
 * return a side-dependent result, cancelling the original.
 */
package net.zenrobex.bettershears.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2276;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2445;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_5712;
import net.zenrobex.bettershears.util.ModTags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2445.class)
public class PumpkinBlockMixin {
    @Inject(method = "method_9534", at = @At("HEAD"), cancellable = true)
    private void allowModShearsOnPumpkin(
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1657 player,
            class_1268 hand,
            class_3965 hit,
            CallbackInfoReturnable<class_1269> cir
    ) {
        class_1799 itemStack = player.method_5998(hand);

        if (itemStack.method_31573(ModTags.SHEARS)) {
            if (!world.field_9236) {
                class_2350 direction = hit.method_17780();
                // The clicked face is used directly unless its axis is field_11052, in which case
                // method_10153 of the player's method_5735 direction takes its place.
                class_2350 facing = direction.method_10166() == class_2350.class_2351.field_11052 ? player.method_5735().method_10153() : direction;

                world.method_8396(
                        null,
                        pos,
                        class_3417.field_14619,
                        class_3419.field_15245,
                        1.0F,
                        1.0F
                );

                world.method_8652(
                        pos,
                        class_2246.field_10147.method_9564()
                                .method_11657(class_2276.field_10748, facing),
                        11
                );

                // Spawns at the block's horizontal centre pushed 0.65 along the facing and 0.1
                // above its base; pos (10, 64, -3) with an x step of 1 and z step of 0 gives
                // (11.15, 64.1, -2.5).
                class_1542 itemEntity = new class_1542(
                        world,
                        pos.method_10263() + 0.5 + facing.method_10148() * 0.65,
                        pos.method_10264() + 0.1,
                        pos.method_10260() + 0.5 + facing.method_10165() * 0.65,
                        new class_1799(class_1802.field_8706, 4)
                );

                // Horizontal speed is 0.05 per facing step plus a random jitter scaled by 0.02,
                // with a fixed 0.05 upward.
                itemEntity.method_18800(
                        0.05 * facing.method_10148() + world.field_9229.method_43058() * 0.02,
                        0.05,
                        0.05 * facing.method_10165() + world.field_9229.method_43058() * 0.02
                );

                world.method_8649(itemEntity);

                itemStack.method_7956(1, player, p -> p.method_20236(hand));

                world.method_33596(
                        player,
                        class_5712.field_28730,
                        pos
                );

                player.method_7259(
                        class_3468.field_15372.method_14956(class_1802.field_8868)
                );
            }

            cir.setReturnValue(class_1269.method_29236(world.field_9236));
        }
    }
}
