/*
 * A size-12 boss slime with fixed 400 health and a red boss bar; on death it spawns three Prince
 * Slimes and drops random item stacks. The constructor and setSpawnSize both force size 12, and
 * setCubeMobHealth ignores the size so health is never rescaled by it. The boss bar is shown to
 * each player that starts tracking the entity and hidden when tracking stops. It is refreshed from
 * the health ratio every aiStep. Death rewards are produced in remove, guarded so they run only on
 * the server and only when the slime has died.
 */
package com.telretra.modid;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** The King Slime — a very large slime boss. On death spawns 3 Prince Slimes, drops Super Slimes
 *  (10–50), and has a rare chance to drop a Slime Grenade / Mega Grenade. Displays a boss bar. */
public class KingSlimeEntity extends Slime {
    /**
     * The size passed to setSize in both the constructor and setSpawnSize.
     */
    public static final int KING_SIZE = 12;

    /**
     * One bar per King, with a random id; its player list changes only through startSeenByPlayer
     * and stopSeenByPlayer.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            UUID.randomUUID(), Component.translatable("entity.slimemod.king_slime"),
            BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

    public KingSlimeEntity(EntityType<? extends KingSlimeEntity> type, Level level) {
        super(type, level);
        // Set at construction with the second argument true, so a king created by any path starts
        // at size 12.
        setSize(KING_SIZE, true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Slime.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 400.0)
                .add(Attributes.ATTACK_DAMAGE, 12.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    protected void setSpawnSize(ServerLevelAccessor level, DifficultyInstance difficulty) {
        setSize(KING_SIZE, true);
    }

    @Override
    protected void setCubeMobHealth(int actualSize) {
        // Replaces the size-based health, so a size-12 slime still gets 400, matching
        // createAttributes.
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(400.0);
    }

    protected int getSplitCount() {
        // Zero children; the princes are spawned in remove instead.
        return 0;
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        bossEvent.removePlayer(player);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // For example, 100 health out of 400 shows the bar at 0.25.
        bossEvent.setProgress(getHealth() / getMaxHealth());
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        // remove runs for any removal reason; isDeadOrDying limits the rewards to an actual death,
        // and the client check keeps spawning and drops on the server side.
        if (!level().isClientSide() && isDeadOrDying()) {
            ServerLevel server = (ServerLevel) level();
            // spawn 3 Prince Slimes
            for (int i = 0; i < 3; i++) {
                PrinceSlimeEntity prince = SlimeMod.PRINCE_SLIME.create(level(), EntitySpawnReason.TRIGGERED);
                if (prince != null) {
                    // i = 0, 1, 2 gives offsets of -3, 0 and +3 blocks on X, half a block up, each
                    // with a random yaw.
                    prince.snapTo(getX() + (i - 1) * 3.0, getY() + 0.5, getZ(),
                            random.nextFloat() * 360.0f, 0.0f);
                    level().addFreshEntity(prince);
                }
            }
            // 10–50 Super Slimes
            int count = 10 + random.nextInt(41);
            // nextInt(41) yields 0–40, so count is 10–50.
            spawnAtLocation(server, new ItemStack(SlimeMod.SUPER_SLIME, count));
            // and its explosive offspring: 0–10 Explosive Slimes
            int explosives = random.nextInt(11);
            if (explosives > 0) {
                // nextInt(11) yields 0–10; a zero roll drops nothing rather than an empty stack.
                spawnAtLocation(server, new ItemStack(SlimeMod.EXPLOSIVE_SLIME, explosives));
            }
            // roughly 1 in 10 grenades
            if (random.nextFloat() < 0.10f) {
                // The two grenade rolls are independent, so both can drop from one death.
                spawnAtLocation(server, new ItemStack(SlimeMod.SLIME_GRENADE, 1));
            }
            // roughly 1 in 100 mega grenades
            if (random.nextFloat() < 0.01f) {
                spawnAtLocation(server, new ItemStack(SlimeMod.SLIME_MEGA_GRENADE, 1));
            }
        }
        // Reached for every removal reason, so the entity is always removed as usual.
        super.remove(reason);
    }
}
