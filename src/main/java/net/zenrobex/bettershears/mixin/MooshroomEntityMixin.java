/*
 * Lets any item in the ModTags.SHEARS tag shear a mooshroom when method_27072 allows it, running
 * before the entity's interact method. The server calls method_6636, emits a game event and
 * damages the shears by one; both sides return field_5812 and cancel the original.
 */
package net.zenrobex.bettershears.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1438;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3419;
import net.minecraft.class_5712;
import net.zenrobex.bettershears.util.ModTags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1438.class)
public class MooshroomEntityMixin {
    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void allowModShears(

            class_1657 player,

            class_1268 hand,

            CallbackInfoReturnable<class_1269> cir

    ) {
        class_1799 stack = player.method_5998(hand);

        class_1438 mooshroomEntity = (class_1438) (Object) this;

        // If either check fails nothing is set and the mooshroom's own interaction runs.
        if (stack.method_31573(ModTags.SHEARS) && mooshroomEntity.method_27072()) {

            if (!mooshroomEntity.method_37908().field_9236) {

                mooshroomEntity.method_6636(class_3419.field_15248);

                mooshroomEntity.method_32875(class_5712.field_28730, player);

                stack.method_7956(1, player, p -> p.method_20236(hand));

            }

            cir.setReturnValue(class_1269.field_5812);

        }
    }
}
