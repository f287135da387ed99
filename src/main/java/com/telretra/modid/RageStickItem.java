/*
 * Sets two mobs against each other through two right-clicks by the same player. The first click on
 * a mob records it in a static map keyed by the player's UUID and marks it with flame particles.
 * The next click on a mob removes that entry. If the second mob differs and the first is still
 * alive in the same level, each becomes the other's target and both show angry particles. All work
 * happens on the server; the client only reports success.
 */
package com.telretra.modid;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Rage stick — two right-clicks on a mob pair priority hostility (both target each other). */
public class RageStickItem extends Item {
    /**
     * Shared by every RageStick instance and every level; holds at most one waiting mob per
     * player.
     */
    private static final Map<UUID, Mob> PENDING = new HashMap<>();

    public RageStickItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target,
                                                  InteractionHand hand) {
        if (!(target instanceof Mob mob)) return InteractionResult.PASS;
        if (!(player.level() instanceof ServerLevel server)) return InteractionResult.SUCCESS;
        // Removing first means any second click clears the pending mob, even when the pairing is
        // refused, such as clicking the same mob twice or one that has died.
        Mob first = PENDING.remove(player.getUUID());
        if (first == null) {
            PENDING.put(player.getUUID(), mob);
            spawnAt(server, mob, ParticleTypes.FLAME, 8);
        } else if (first != mob && first.isAlive() && first.level() == server) {
            first.setTarget(mob);
            mob.setTarget(first);
            spawnAt(server, first, ParticleTypes.ANGRY_VILLAGER, 12);
            spawnAt(server, mob, ParticleTypes.ANGRY_VILLAGER, 12);
        }
        return InteractionResult.SUCCESS;
    }

    private static void spawnAt(ServerLevel server, Mob mob, SimpleParticleType particle, int count) {
        // Particles appear at 70% of the mob's height, spread 0.4 on each axis.
        server.sendParticles(particle,
                mob.getX(), mob.getY() + mob.getBbHeight() * 0.7, mob.getZ(),
                count, 0.4, 0.4, 0.4, 0.02);
    }
}
