package net.zenrobex.bettershears;

import net.fabricmc.api.ClientModInitializer;
import net.zenrobex.bettershears.item.ModItemGroups;
import net.zenrobex.bettershears.item.ModItems;

/**
 * Client entrypoint. registerItemGroups only logs, but calling it loads ModItemGroups, and loading
 * that class is what registers SHEAR_GROUP.
 */
public class BetterShearsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // item will show up in creative menu, will have correct name upon hovering
        ModItemGroups.registerItemGroups();

        // will register item ID and model getter; need both for item to show up
        ModItems.registerModItems();
    }
}
