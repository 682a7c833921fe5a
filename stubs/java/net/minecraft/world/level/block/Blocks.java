// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, with their tags.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block COBWEB = new Block();
    public static final Block OAK_LEAVES = new Block(BlockTags.LEAVES);
    public static final Block WHITE_WOOL = new Block(BlockTags.WOOL);
    public static final Block SHORT_GRASS = new Block();
    public static final Block FERN = new Block();
    public static final Block DEAD_BUSH = new Block();
    public static final Block VINE = new Block();
    public static final Block GLOW_LICHEN = new Block();
    public static final Block GLOWSTONE = new Block();
    public static final Block PUMPKIN = new Block();
    public static final Block DISPENSER = new DispenserBlock();
    public static final Block BEEHIVE = new BeehiveBlock();
}
