// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    protected Player(EntityType<? extends Player> type, Level level) { super(type, level); }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        return entity instanceof LivingEntity living ? getItemInHand(hand).interactLivingEntity(this, living, hand) : InteractionResult.PASS;
    }

    /**
     * Deals flat attack damage only, with no cooldown scaling, critical hits, knockback or sweep
     * as in Minecraft.
     */
    public void attack(Entity target) {
        if (target instanceof LivingEntity living && living.hurtServer((ServerLevel) level(),
                damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE))) {
            getMainHandItem().hurtEnemy(living, this);
        }
    }
}
