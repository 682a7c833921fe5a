// Stand-in for Simulated's RopeStrandHolderBehavior: a block's hold on a rope strand, which can be destroyed.
package dev.simulated_team.simulated.content.blocks.rope;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class RopeStrandHolderBehavior {
    public void destroyRope(ServerPlayer player, Vec3 ropeDropPos, boolean returnItem) {
        // The rope itself is not modelled.
    }
}
