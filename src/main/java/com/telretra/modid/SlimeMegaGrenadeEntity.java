/*
 * A projectile that keeps the slime grenade's hit handling but reports the mega grenade as its
 * item and blasts with power 8 instead of 4.
 */
package com.telretra.modid;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** Thrown slime mega grenade — the slime grenade with twice the blast. */
public class SlimeMegaGrenadeEntity extends SlimeGrenadeEntity {
    public SlimeMegaGrenadeEntity(EntityType<? extends SlimeMegaGrenadeEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected Item getDefaultItem() {
        return SlimeMod.SLIME_MEGA_GRENADE;
    }

    @Override
    protected float explosionPower() {
        return 8.0F;
    }
}
