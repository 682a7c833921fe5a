/*
 * Lets any item in the ModTags.SHEARS tag shear a sheep when method_27072 allows it, running
 * before the sheep's interact method and cancelling it. On the server it reads the field_9110
 * enchantment level, calls method_6636 and emits a game event, then drops extra single wool items
 * of the sheep's colour when that level is above zero, and finally damages the shears. Both sides
 * return field_5812.
 */
package net.zenrobex.bettershears.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1472;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_3419;
import net.minecraft.class_5712;
import net.zenrobex.bettershears.util.ModTags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1472.class)
public abstract class SheepEntityMixin extends class_1296 {
    /**
     * Exists so the class compiles against class_1296's constructor; it only forwards its
     * arguments.
     */
    protected SheepEntityMixin(

            class_1299<? extends class_1296> entityType,

            class_1937 world

    ) {
        super(entityType, world);
    }

    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void allowModShears(

            class_1657 player,

            class_1268 hand,

            CallbackInfoReturnable<class_1269> cir

    ) {
        class_1799 stack = player.method_5998(hand);

        class_1472 sheep = (class_1472) (Object) this;

        if (stack.method_31573(ModTags.SHEARS) && sheep.method_27072()) {

            if (!sheep.method_37908().field_9236) {

                class_1890.method_8225(class_1893.field_9130, stack);

                int lootingLevel = class_1890.method_8225(class_1893.field_9110, stack);

                sheep.method_6636(class_3419.field_15248);

                sheep.method_32875(class_5712.field_28730, player);

                // With no field_9110 level, only the drops from method_6636 occur.
                if (lootingLevel > 0) {

                    class_1792 woolItem = this.getWoolFromColor(sheep.method_6633());

                    // Extra count is (1 + method_43048(3)) times the level; level 2 with a draw of
                    // 1 gives (1 + 1) * 2 = 4 items, one wool per spawn.
                    int extraWool = (1 + sheep.method_37908().field_9229.method_43048(3)) * lootingLevel;

                    for (int i = 0; i < extraWool; i++) {

                        // A null result skips the push for that item only; the loop still counts
                        // it toward extraWool.
                        class_1542 itemEntity = sheep.method_5870(woolItem, 1);

                        if (itemEntity != null) {

                            // Adds a small nudge to the drop's velocity: x and z use (r - 0.5) *
                            // 0.1 so they centre on zero, y adds r * 0.05; r of 0.8 gives 0.03
                            // sideways.
                            itemEntity.method_18799(
                                    itemEntity.method_18798().method_1031(

                                            (sheep.method_37908().field_9229.method_43057() - 0.5) * 0.1,
                                            sheep.method_37908().field_9229.method_43057() * 0.05,
                                            (sheep.method_37908().field_9229.method_43057() - 0.5) * 0.1

                                    )
                            );
                        }
                    }
                }

                // The shears lose one durability per shear, however many extra drops were made.
                stack.method_7956(1, player, p -> p.method_20236(hand));
            }

            cir.setReturnValue(class_1269.field_5812);
        }
    }

    // helper method to return needed wool type
    private class_1792 getWoolFromColor(class_1767 color) {
        // Covers all 16 colors with no default. Keep it in step with the table in
        // ModShearsItem.getWoolFromColor, which the copper dispenser uses.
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
