// Stand-in, not Minecraft's code.
package net.minecraft.tags;

public record TagKey<T>(String location) {
}
