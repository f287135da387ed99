// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource playerAttack(Player player) { return new DamageSource(DamageTypes.PLAYER_ATTACK, player); }

    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob); }

    public DamageSource fall() { return new DamageSource(DamageTypes.FALL, null); }

    public DamageSource flyIntoWall() { return new DamageSource(DamageTypes.FLY_INTO_WALL, null); }

    public DamageSource genericKill() { return new DamageSource(DamageTypes.GENERIC_KILL, null); }
}
