// Stand-in for Minecraft's TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

public class TargetingConditions {
    public static TargetingConditions forCombat() { return new TargetingConditions(); }

    /**
     * The range is ignored here, unlike Minecraft.
     */
    public TargetingConditions range(double range) { return this; }
}
