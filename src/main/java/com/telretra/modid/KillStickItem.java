/*
 * Kills the living entity it is used on, but only on the server, which owns the ServerLevel that
 * kill needs; the client just passes.
 */
package com.telretra.modid;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Kill stick — right-clicking a living mob kills it outright. */
public class KillStickItem extends Item {
    public KillStickItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target,
                                                  InteractionHand hand) {
        // A client-side call returns PASS and so reaches none of the lines below.
        if (!(player.level() instanceof ServerLevel server)) return InteractionResult.PASS;
        // A target that is already dead is left alone, yet the click still returns SUCCESS.
        if (target.isAlive()) target.kill(server);
        return InteractionResult.SUCCESS;
    }
}
