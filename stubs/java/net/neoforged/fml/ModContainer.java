// Stand-in for NeoForge's ModContainer: the loaded mod, by id.
package net.neoforged.fml;

public record ModContainer(String modId) {
}
