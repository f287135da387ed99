// Stand-in for Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

public class ValueOutput {
    private final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    /** What a later load reads back. */
    public ValueInput toInput() { return new ValueInput(Map.copyOf(values)); }
}
