/*
 * Holds the tag key that loot conditions check to tell whether the tool counts as shears.
 */
package net.zenrobex.bettershears.util;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModTags {
    /**
     * Keyed as minecraft:shears, so any item listed in that tag passes the shears check.
     */
    public static final class_6862<class_1792> SHEARS = class_6862.method_40092(class_7924.field_41197, new class_2960("minecraft", "shears"));
}
