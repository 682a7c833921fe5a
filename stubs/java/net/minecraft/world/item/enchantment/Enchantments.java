// Stand-in for Minecraft's Enchantments: the Fortune key, and the entry a level's enchantment registry holds for it.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final ResourceKey<Enchantment> FORTUNE = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("fortune"));

    public static void bootstrap(Registry<Enchantment> registry) {
        Registry.register(registry, FORTUNE.location(), new Enchantment());
    }
}
