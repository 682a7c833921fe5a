// Stand-in for Minecraft's BeehiveBlock: honey level 0 to 5, and the honeycomb it drops.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BeehiveBlock extends Block {
    public static final int MAX_HONEY_LEVELS = 5;
    public static final IntegerProperty HONEY_LEVEL = IntegerProperty.create("honey_level", 0, MAX_HONEY_LEVELS);

    public BeehiveBlock() {
        super(BlockTags.BEEHIVES);
        registerDefaultState(defaultBlockState().setValue(HONEY_LEVEL, 0));
    }

    public static void dropHoneycomb(Level level, BlockPos pos) {
        popResource(level, pos, new ItemStack(Items.HONEYCOMB, 3));
    }
}
