/*
 * Lets any item in the ModTags.SHEARS tag harvest a beehive block, running before the block's own
 * use method. At honey level 5 or more, the server plays a sound, calls class_4481.method_21842,
 * resets honey to 0, damages the shears, emits a game event and, unless isNearFire returns true,
 * calls method_21850 on the hive's block entity. Both sides then set a result, so the original
 * handler is skipped.
 */
package net.zenrobex.bettershears.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3922;
import net.minecraft.class_3965;
import net.minecraft.class_4481;
import net.minecraft.class_4482;
import net.minecraft.class_5712;
import net.zenrobex.bettershears.util.ModTags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4481.class)
public class BeehiveBlockMixin {

    @Inject(
            method = "method_9534",
            at = @At("HEAD"),
            cancellable = true
    )
    private void allowModShearsOnBeehive(
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1657 player,
            class_1268 hand,
            class_3965 hit,
            CallbackInfoReturnable<class_1269> cir
    ) {
        class_1799 itemStack = player.method_5998(hand);
        int honeyLevel = state.method_11654(class_4481.field_20420);

        // Both tests must pass; with honey at 4 or an untagged item, no return value is set and
        // the hive's own handling continues.
        if (itemStack.method_31573(ModTags.SHEARS) && honeyLevel >= 5) {

            if (!world.field_9236) {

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

                itemStack.method_7956(1, player, p -> p.method_20236(hand));

                world.method_33596(
                        player,
                        class_5712.field_28730,
                        pos
                );

                // method_21850 is called only when isNearFire finds no lit campfire below the hive.
                if (!isNearFire(world, pos)) {
                    var beehive = world.method_8321(pos);
                    if (beehive instanceof class_4482 blockEntity) {
                        blockEntity.method_21850(player, state, class_4482.class_4484.field_21052);
                    }
                }
            }

            // Setting a return value on the cancellable callback ends the target method here; the
            // result depends on the side flag, so both sides report the same interaction.
            cir.setReturnValue(class_1269.method_29236(world.field_9236));
        }
    }

    /**
     * Scans up to five blocks straight down and returns true at the first state
     * class_3922.method_23895 accepts, stopping at the first block whose method_26215 is false. A
     * hive at y 64 with air at 63 and a match at 62 gives true at i 2; a non-matching solid block
     * at 63 ends the scan at i 1 with false.
     */
    private static boolean isNearFire(class_1937 world, class_2338 pos) {
        for (int i = 1; i <= 5; i++) {
            class_2338 belowPos = pos.method_10087(i);
            class_2680 belowState = world.method_8320(belowPos);

            if (class_3922.method_23895(belowState)) {
                return true;
            }

            if (!belowState.method_26215()) {
                break;
            }
        }

        return false;
    }
}
