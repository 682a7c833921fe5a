// Stand-in for Minecraft's Tool component: mining speed and drops by the first matching rule.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record Tool(List<Rule> rules, float defaultMiningSpeed, int damagePerBlock) {
    public float getMiningSpeed(BlockState state) {
        for (Rule rule : rules) {
            if (rule.speed().isPresent() && rule.blocks().test(state)) {
                return rule.speed().get();
            }
        }
        return defaultMiningSpeed;
    }

    public boolean isCorrectForDrops(BlockState state) {
        for (Rule rule : rules) {
            if (rule.correctForDrops().isPresent() && rule.blocks().test(state)) {
                return rule.correctForDrops().get();
            }
        }
        return false;
    }

    /**
     * The real rule holds a set of blocks; here it is a predicate on the state, and no rule that
     * denies drops is offered.
     */
    public record Rule(Predicate<BlockState> blocks, Optional<Float> speed, Optional<Boolean> correctForDrops) {
        public static Rule minesAndDrops(List<Block> blocks, float speed) {
            return new Rule(state -> blocks.stream().anyMatch(state::is), Optional.of(speed), Optional.of(true));
        }

        public static Rule minesAndDrops(TagKey<Block> blocks, float speed) {
            return new Rule(state -> state.is(blocks), Optional.of(speed), Optional.of(true));
        }

        public static Rule overrideSpeed(List<Block> blocks, float speed) {
            return new Rule(state -> blocks.stream().anyMatch(state::is), Optional.of(speed), Optional.empty());
        }

        public static Rule overrideSpeed(TagKey<Block> blocks, float speed) {
            return new Rule(state -> state.is(blocks), Optional.of(speed), Optional.empty());
        }
    }
}
