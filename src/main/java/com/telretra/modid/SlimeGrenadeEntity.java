package com.telretra.modid;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/** Thrown slime grenade — explodes where it hits a mob or a block. */
public class SlimeGrenadeEntity extends ThrowableItemProjectile {
    public SlimeGrenadeEntity(EntityType<? extends SlimeGrenadeEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected Item getDefaultItem() {
        return SlimeMod.SLIME_GRENADE;
    }

    /**
     * Power handed to the TNT-style blast; subclasses override it, as the mega grenade does with
     * 8.
     */
    protected float explosionPower() {
        return 4.0F;
    }

    @Override
    protected void onHit(HitResult result) {
        // The base hit handling runs first; the blast and discard follow it.
        super.onHit(result);
        // Mobs and blocks alike set it off; only the server makes the blast.
        if (level() instanceof ServerLevel server) {
            server.explode(this, getX(), getY(), getZ(), explosionPower(), Level.ExplosionInteraction.TNT);
            // Discarded after the blast, so the grenade still exists when it is passed as the
            // explosion's source.
            discard();
        }
    }
}
