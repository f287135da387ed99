// Stand-in for Minecraft's Holder.
package net.minecraft.core;

@FunctionalInterface
public interface Holder<T> {
    T value();
}
