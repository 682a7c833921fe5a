/*
 * Restricts which enchantments fit ModShearsItem stacks through two head injections into
 * class_1887.method_8192; other items pass through untouched. Both reject every enchantment when
 * the item's method_7837 value is zero or below, allow the four listed enchantments on any mod
 * shears, and allow field_9110 only on netherite shears. allowCustomShearsEnchantments always
 * settles the result itself, while preventInvalidAnvilEnchantments only turns an existing true
 * into false.
 */
package net.zenrobex.bettershears.mixin;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.zenrobex.bettershears.item.ModItems;
import net.zenrobex.bettershears.item.custom.ModShearsItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1887.class)
public class EnchantmentsMixin {
    @Inject(method = "method_8192", at = @At("HEAD"), cancellable = true)
    private void allowCustomShearsEnchantments(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        class_1792 item = stack.method_7909();

        if (item instanceof ModShearsItem shears) {
            if (shears.method_7837() <= 0) {
                cir.setReturnValue(false);
                return;
            }

            // The mixin class is not a class_1887 at compile time, so the cast goes through Object
            // to reach the enchantment instance this check runs on.
            class_1887 self = (class_1887) (Object) this;

            // enchantments allowed on every mod shears item
            if (self == class_1893.field_9131 || self == class_1893.field_9099 || self == class_1893.field_9119 || self == class_1893.field_9101) {
                cir.setReturnValue(true);
                return;
            }

            // only netherite shears accept this enchantment
            if (self == class_1893.field_9110) {
                // Example: field_9110 tested against diamond shears fails this stack check and
                // returns false.
                if (stack.method_31574(ModItems.NETHERITE_SHEARS)) {
                    cir.setReturnValue(true);
                    return;
                }

                cir.setReturnValue(false);
                return;
            } else {
                // all other enchantments are rejected
                cir.setReturnValue(false);
                return;
            }
        }
    }

    @Inject(method = "method_8192", at = @At("HEAD"), cancellable = true)
    private void preventInvalidAnvilEnchantments(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        class_1792 item = stack.method_7909();

        if (item instanceof ModShearsItem shears) {
            if (shears.method_7837() <= 0) {
                cir.setReturnValue(false);
                return;
            }

            class_1887 self = (class_1887) (Object) this;

            // only narrow down a result that is already true
            if (!cir.getReturnValue()) return;

            // Same rule set as the first handler; changing one without the other lets the two
            // disagree.
            boolean allowed =
                    self == class_1893.field_9131 ||
                    self == class_1893.field_9099 ||
                    self == class_1893.field_9119 ||
                    self == class_1893.field_9101 ||
                    (self == class_1893.field_9110 && stack.method_31574(ModItems.NETHERITE_SHEARS));

            if (!allowed) {
                cir.setReturnValue(false);
            }
        }
    }
}
