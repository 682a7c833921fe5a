// Stand-in for Minecraft's GameEvent: the shear event, which vibrations are not modelled for.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;

public class GameEvent {
    public static final Holder<GameEvent> SHEAR = new Holder.Direct<>(new GameEvent());
}
