// Stand-in for Minecraft's MushroomCow: sheared, it drops its mushrooms and is gone (the cow it becomes is not modelled).
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class MushroomCow extends LivingEntity {
    public MushroomCow(Level level) {
        super(level);
    }

    public void shear(SoundSource source) {
        for (int i = 0; i < 5; i++) {
            spawnAtLocation(Items.RED_MUSHROOM, 1);
        }
        discard();
    }
}
