// Stand-in for Minecraft's Sensing.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) { this.mob = mob; }

    /**
     * Samples points a quarter block apart; Minecraft casts a ray and caches the answer for each
     * tick.
     */
    public boolean hasLineOfSight(Entity target) {
        double dx = target.getX() - mob.getX(), dy = target.getEyeY() - mob.getEyeY(), dz = target.getZ() - mob.getZ();
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = BlockPos.containing(mob.getX() + dx * t, mob.getEyeY() + dy * t, mob.getZ() + dz * t);
            if (!mob.level().getBlockState(pos).isAir()) return false;
        }
        return true;
    }
}
