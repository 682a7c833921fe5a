// Stand-in for Powergrid's BaseWireEntity: a live wire that a player cuts by right-clicking it, and is shocked.
package org.patryk3211.powergrid.electricity.wire;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.Level;

public class BaseWireEntity extends Entity {
    private final double current;

    public BaseWireEntity(Level level, double current) {
        super(level);
        this.current = current;
    }

    public double current() {
        return current;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        cut(player, player.getItemInHand(hand).getItem() instanceof ShearsItem);
        return InteractionResult.SUCCESS;
    }

    public void cut(Player player, boolean correctTool) {
        player.hurt(level().damageSources().generic(), (float) Math.abs(current) * 10.0F);
        discard();
    }
}
