// Stand-in for Minecraft's Sheep: colour and fleece, sheared the NeoForge way.
package net.minecraft.world.entity.animal;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.IShearable;

public class Sheep extends LivingEntity implements IShearable {
    private DyeColor color = DyeColor.WHITE;
    private boolean sheared;

    public Sheep(Level level) {
        super(level);
    }

    public DyeColor getColor() {
        return color;
    }

    public void setColor(DyeColor color) {
        this.color = color;
    }

    public boolean isSheared() {
        return sheared;
    }

    public void setSheared(boolean sheared) {
        this.sheared = sheared;
    }

    @Override
    public boolean isShearable(Player player, ItemStack item, Level level, BlockPos pos) {
        return isAlive() && !isSheared() && !isBaby();
    }

    /**
     * The real NeoForge sheep also plays its shear sound and raises a shear game event here; this
     * stub only flags the sheep and returns one to three wool stacks.
     */
    @Override
    public List<ItemStack> onSheared(Player player, ItemStack item, Level level, BlockPos pos) {
        setSheared(true);
        Item wool = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace(color.getName() + "_wool"));
        return IntStream.range(0, 1 + level.random.nextInt(3)).mapToObj(i -> new ItemStack(wool)).toList();
    }
}
