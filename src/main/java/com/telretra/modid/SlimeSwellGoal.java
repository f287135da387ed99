/*
 * Drives ExplosiveSlimeEntity's swell direction. The goal starts when the slime is already
 * swelling or its target is within 3 blocks, and it stops the slime's navigation. Each tick it
 * sets the direction to +1 while the captured target stays within 7 blocks and in sight, and to -1
 * otherwise.
 */
package com.telretra.modid;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class SlimeSwellGoal extends Goal {
    private final ExplosiveSlimeEntity slime;
    private LivingEntity target;
    private static final TargetingConditions SWELL_TARGETING =
            TargetingConditions.forCombat().range(3.0);

    public SlimeSwellGoal(ExplosiveSlimeEntity slime) {
        this.slime = slime;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        LivingEntity tgt = slime.getTarget();
        // 9.0 is 3 squared, so the goal begins within 3 blocks; once swelling, it stays usable at
        // any distance.
        return slime.getSwellDir() > 0 || (tgt != null && slime.distanceToSqr(tgt) < 9.0);
    }

    @Override
    public void start() {
        slime.getNavigation().stop();
        // The target is captured once here; a change of the slime's target is not seen until the
        // goal restarts.
        this.target = slime.getTarget();
    }

    @Override
    public void stop() {
        this.target = null;
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        // Makes tick run every game tick, so the swell direction never lags behind the target's
        // movement.
        return true;
    }

    @Override
    public void tick() {
        if (target == null) {
            slime.setSwellDir(-1);
        } else if (slime.distanceToSqr(target) > 49.0) {
            slime.setSwellDir(-1);
        } else if (!slime.getSensing().hasLineOfSight(target)) {
            slime.setSwellDir(-1);
        } else {
            slime.setSwellDir(1);
        }
    }
}
