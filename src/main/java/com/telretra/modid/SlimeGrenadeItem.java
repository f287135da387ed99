/*
 * Throws a grenade when used: the server builds the projectile through createGrenade, aims it from
 * just under the player's eyes, and adds it to the level. Both sides use up one item and report
 * SUCCESS. createGrenade is the only thing a subclass needs to change to throw a different
 * projectile with the same aim and speed.
 */
package com.telretra.modid;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Slime grenade — thrown like a snowball, explodes where it lands. */
public class SlimeGrenadeItem extends Item {
    public SlimeGrenadeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Thrown from the eyes along the look, at a thrown item's velocity and spread.
        if (!level.isClientSide()) {
            ThrowableItemProjectile grenade = createGrenade(level);
            grenade.setOwner(player);
            // It starts 0.1 below eye height.
            grenade.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
            // Pitch and yaw come from the player, with no extra pitch offset, a speed of 1.5 and
            // an inaccuracy of 1.0.
            grenade.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(grenade);
        }
        // This runs on the client and the server alike, so the count drops by one on both: a stack
        // of 2 is left with 1.
        stack.consume(1, player);
        return InteractionResult.SUCCESS;
    }

    /**
     * The default builds a SlimeGrenadeEntity of the registered grenade type.
     */
    protected ThrowableItemProjectile createGrenade(Level level) {
        return new SlimeGrenadeEntity(SlimeMod.SLIME_GRENADE_ENTITY, level);
    }
}
