// Stand-in for the NeoForge loader's start: constructs the mod, posts its events, then prints what the game holds.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.zenrobex.bettershears.BetterShears;

public class ModLoader {
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
    private static boolean booted;

    public static synchronized void boot() {
        if (booted) {
            return;
        }
        booted = true;
        IEventBus modBus = BusBuilder.builder().build();
        new BetterShears(modBus, new ModContainer(BetterShears.MODID));
        modBus.post(new RegisterEvent());
        FMLCommonSetupEvent setup = modBus.post(new FMLCommonSetupEvent());
        setup.runEnqueuedWork();
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.TOOLS_AND_UTILITIES,
                CreativeModeTabs.COMBAT, CreativeModeTabs.INGREDIENTS)) {
            TAB_CONTENTS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getParentEntries());
        }
    }

    public static void main(String[] args) {
        boot();
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            if (!id.getNamespace().equals(BetterShears.MODID)) {
                continue;
            }
            Item item = BuiltInRegistries.ITEM.get(id);
            ItemStack stack = new ItemStack(item);
            String repair = BuiltInRegistries.ITEM.keySet().stream()
                    .filter(material -> item.isValidRepairItem(stack, new ItemStack(BuiltInRegistries.ITEM.get(material))))
                    .map(ResourceLocation::toString).findFirst().orElse("none");
            System.out.printf("%s: durability %d, enchantability %d, repair item %s%n", id, stack.getMaxDamage(),
                    item.getEnchantmentValue(stack), repair);
            if (item instanceof ShearsItem) {
                System.out.printf("%s: dispenser behaviour %s%n", id,
                        DispenserBlock.DISPENSER_REGISTRY.get(item).getClass().getName());
            }
        }
        System.out.println("tools_and_utilities tab: " + TAB_CONTENTS.get(CreativeModeTabs.TOOLS_AND_UTILITIES).stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()).toList());
    }
}
