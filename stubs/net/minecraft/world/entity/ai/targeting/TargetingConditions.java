// Stand-in for Minecraft's TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

public class TargetingConditions {
    private double range = -1.0;

    public static TargetingConditions forCombat() { return new TargetingConditions(); }

    public TargetingConditions range(double range) {
        this.range = range;
        return this;
    }
}
