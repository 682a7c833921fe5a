// Stand-in for Minecraft's DataComponents: the item components the mod's items use.
package net.minecraft.core.component;

import net.minecraft.world.item.component.Tool;

public class DataComponents {
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>();
    public static final DataComponentType<Boolean> FIRE_RESISTANT = new DataComponentType<>();
    public static final DataComponentType<Tool> TOOL = new DataComponentType<>();
}
