// Stand-in for Minecraft's CommandRegistryAccess; the mod reads nothing from it.
package net.minecraft;

public interface class_7157 {
}
