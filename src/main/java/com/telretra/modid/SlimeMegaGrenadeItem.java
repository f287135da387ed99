package com.telretra.modid;

import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** Slime mega grenade — thrown like the slime grenade, with a bigger blast. */
public class SlimeMegaGrenadeItem extends SlimeGrenadeItem {
    public SlimeMegaGrenadeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    protected ThrowableItemProjectile createGrenade(Level level) {
        // The only change: throwing, aiming and consuming all come from SlimeGrenadeItem.use.
        return new SlimeMegaGrenadeEntity(SlimeMod.SLIME_MEGA_GRENADE_ENTITY, level);
    }
}
