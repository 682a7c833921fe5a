// Stand-in for Minecraft's SoundEvents: the shearing sounds.
package net.minecraft.sounds;

/**
 * Holds only three of the real sounds.
 */
public class SoundEvents {
    public static final SoundEvent SHEEP_SHEAR = new SoundEvent("entity.sheep.shear");
    public static final SoundEvent SNOW_GOLEM_SHEAR = new SoundEvent("entity.snow_golem.shear");
    public static final SoundEvent BEEHIVE_SHEAR = new SoundEvent("block.beehive.shear");
}
