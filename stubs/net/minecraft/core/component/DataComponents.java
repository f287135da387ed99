// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.util.Unit;

public final class DataComponents {
    public static final DataComponentType<Unit> GLIDER = new DataComponentType<>("glider");
}
