/*
 * Lists the kinds of tool a wire cut can use, plus NONE and OTHER.
 */
package net.zenrobex.bettershears.util;

/**
 * 糸切りに使う道具の種類。
 */
public enum WireCutToolKind {
    NONE,
    PAPER,
    COPPER,
    DIAMOND,
    NETHERITE,
    OTHER
}
