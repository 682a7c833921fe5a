/*
 * Adds dispenser behaviors for the five mod shears once the dispenser class's static initializer
 * returns: four share one class_5168 instance and copper shears get CopperShearsDispenseBehavior.
 * Reading ModItems here loads that class during dispenser class setup.
 */
package net.zenrobex.bettershears.mixin;

import net.minecraft.class_2315;
import net.minecraft.class_2357;
import net.minecraft.class_5168;
import net.zenrobex.bettershears.util.CopperShearsDispenseBehavior;
import net.zenrobex.bettershears.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2315.class)
public class DispenserBlockMixin {
    @Inject(method = "<clinit>", at = @At("RETURN"))
    private static void registerCustomShearsBehavior(CallbackInfo ci) {
        // A single instance serves all four items it is registered for below.
        class_2357 shearsBehavior = new class_5168();
        class_2357 copperShearsBehavior = new CopperShearsDispenseBehavior();

        class_2315.method_10009(ModItems.NETHERITE_SHEARS, shearsBehavior);
        class_2315.method_10009(ModItems.DIAMOND_SHEARS, shearsBehavior);
        class_2315.method_10009(ModItems.GOLDEN_SHEARS, shearsBehavior);
        class_2315.method_10009(ModItems.PAPER_SHEARS, shearsBehavior);
        class_2315.method_10009(ModItems.COPPER_SHEARS, copperShearsBehavior);
    }
}
