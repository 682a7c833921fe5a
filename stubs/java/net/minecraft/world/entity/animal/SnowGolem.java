// Stand-in for Minecraft's SnowGolem: a golem wearing a pumpkin.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SnowGolem extends LivingEntity {
    private boolean pumpkin = true;

    public SnowGolem(Level level) {
        super(level);
    }

    public boolean hasPumpkin() {
        return pumpkin;
    }

    public void setPumpkin(boolean pumpkin) {
        this.pumpkin = pumpkin;
    }
}
