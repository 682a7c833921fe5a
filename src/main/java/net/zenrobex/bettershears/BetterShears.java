/*
 * Entry point of the mod. The constructor binds the item register to the mod bus, hooks common
 * setup and creative-tab filling, and subscribes the fortune handler on the game event bus. Common
 * setup then attaches dispenser behaviour to each shear item. That step calls get() on the
 * deferred items, so it only works after registration has completed.
 */
package net.zenrobex.bettershears;

import com.mojang.logging.LogUtils;

import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.core.dispenser.ShearsDispenseItemBehavior;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.zenrobex.bettershears.item.ModCreativeTabs;
import net.zenrobex.bettershears.item.ModItems;
import net.zenrobex.bettershears.util.CopperShearsDispenseBehavior;
import net.zenrobex.bettershears.util.ShearFortuneBonusHandler;

import org.slf4j.Logger;

@Mod(BetterShears.MODID)
public class BetterShears {
    public static final String MODID = "bettershears";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BetterShears(final IEventBus modEventBus, final ModContainer modContainer) {
        ModItems.ITEMS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(ModCreativeTabs::addToToolsTab);
        // Registering the class rather than an instance subscribes only its static event methods.
        NeoForge.EVENT_BUS.register(ShearFortuneBonusHandler.class);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork runs the body on the main thread after parallel setup. This keeps writes to
        // the shared dispenser behaviour map off worker threads.
        event.enqueueWork(() -> {
            // One vanilla shears behaviour instance is shared by four items. Copper shears alone
            // get their own behaviour class.
            DispenseItemBehavior shearsBehavior = new ShearsDispenseItemBehavior();
            DispenserBlock.registerBehavior(ModItems.DIAMOND_SHEARS.get(), shearsBehavior);
            DispenserBlock.registerBehavior(ModItems.NETHERITE_SHEARS.get(), shearsBehavior);
            DispenserBlock.registerBehavior(ModItems.GOLDEN_SHEARS.get(), shearsBehavior);
            DispenserBlock.registerBehavior(ModItems.PAPER_SHEARS.get(), shearsBehavior);
            DispenserBlock.registerBehavior(ModItems.COPPER_SHEARS.get(), new CopperShearsDispenseBehavior());
        });
    }
}
