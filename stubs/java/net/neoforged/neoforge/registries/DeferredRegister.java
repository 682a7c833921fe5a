// Stand-in for NeoForge's DeferredRegister: creates and registers its items when the registry event is posted.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    public static Items createItems(String modid) {
        return new Items(modid);
    }

    public static class Items extends DeferredRegister<Item> {
        private final String namespace;
        private final List<Runnable> registrations = new ArrayList<>();

        private Items(String namespace) {
            this.namespace = namespace;
        }

        /**
         * Unlike NeoForge, this stub checks neither duplicate names nor registration after the
         * event has fired.
         */
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            DeferredItem<I> item = new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(namespace, name));
            registrations.add(() -> item.bind(Registry.register(BuiltInRegistries.ITEM, item.getId(), supplier.get())));
            return item;
        }

        public void register(IEventBus bus) {
            // Runs on every RegisterEvent, not only the item registry's, as NeoForge does.
            bus.addListener(RegisterEvent.class, event -> registrations.forEach(Runnable::run));
        }
    }
}
