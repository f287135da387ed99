/*
 * A right-click sends the player to the configured dimension at the same X and Z and height 100,
 * then grants an advancement and uses up one pearl. Each pearl item is built with its own target
 * dimension key and advancement path. The work runs only on the server for a server player; the
 * client just returns success.
 */
package com.telretra.modid;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

/** Generic teleporter pearl — right-click teleports the player to y=100 in the configured dimension,
 *  grants the item's advancement and consumes one pearl. */
public class TeleporterPearlItem extends Item {
    private final ResourceKey<Level> target;
    private final String advancementPath;

    public TeleporterPearlItem(Item.Properties properties, ResourceKey<Level> target, String advancementPath) {
        super(properties);
        this.target = target;
        this.advancementPath = advancementPath;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!(level instanceof ServerLevel server)) return InteractionResult.SUCCESS;
        if (!(player instanceof ServerPlayer sp)) return InteractionResult.SUCCESS;

        ServerLevel targetLevel = server.getServer().getLevel(target);
        // Fails without consuming anything when the dimension is not loaded on this server or the
        // player is already in it.
        if (targetLevel == null || targetLevel == server) return InteractionResult.FAIL;

        // Velocity is zeroed and facing is kept; the transition plays the portal sound and places
        // a portal ticket on arrival.
        sp.teleport(new TeleportTransition(
                targetLevel,
                new Vec3(sp.getX(), 100, sp.getZ()),
                Vec3.ZERO,
                sp.getYRot(),
                sp.getXRot(),
                TeleportTransition.PLAY_PORTAL_SOUND.then(TeleportTransition.PLACE_PORTAL_TICKET)
        ));

        // Reached only after the teleport call; "used" is the criterion name passed with the
        // advancement path, and one pearl is consumed afterwards.
        SlimeMod.grantAdvancement(server.getServer(), sp, advancementPath, "used");
        player.getItemInHand(hand).consume(1, player);
        return InteractionResult.SUCCESS;
    }
}
