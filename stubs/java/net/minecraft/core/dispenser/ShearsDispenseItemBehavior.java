// Stand-in for Minecraft's ShearsDispenseItemBehavior: vanilla's shears behaviour, registered by type only.
package net.minecraft.core.dispenser;

public class ShearsDispenseItemBehavior extends OptionalDispenseItemBehavior {
}
