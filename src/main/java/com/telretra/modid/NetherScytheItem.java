package com.telretra.modid;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

/** Nether Scythe — sword variant. Normal sword damage. On hit, sweeps and instantly kills
 *  all other living entities within {@link #SWEEP_RADIUS} blocks of the attacker. */
public class NetherScytheItem extends Item {
    /**
     * inflate grows the box by this many blocks on every side, so the sweep is a cube, not a
     * sphere.
     */
    public static final double SWEEP_RADIUS = 8.0;

    public NetherScytheItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Normal damage from the base item attribute modifiers handles the direct hit.
        // Apply the sweep kill on top.
        super.hurtEnemy(stack, target, attacker);

        // Damage and entity lookups only run on the server; the client only shows the swing.
        if (attacker.level().isClientSide()) return;
        ServerLevel server = (ServerLevel) attacker.level();

        AABB sweepBox = attacker.getBoundingBox().inflate(SWEEP_RADIUS);
        for (LivingEntity living : server.getEntitiesOfClass(LivingEntity.class, sweepBox)) {
            // The direct target already took normal damage, so it is excluded from the sweep.
            if (living == attacker || living == target) continue;
            if (!living.isAlive()) continue;
            // Massive damage so the sweep kills outright.
            living.hurtServer(server, attacker instanceof Player player
                    ? attacker.damageSources().playerAttack(player) : attacker.damageSources().mobAttack(attacker), 2048.0f);
        }
    }
}
