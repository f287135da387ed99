/*
 * A size-8 boss slime with fixed 100 health and a green boss bar, spawned three at a time by
 * KingSlimeEntity. Like the King, it forces its size in the constructor and setSpawnSize, pins
 * health in setCubeMobHealth and keeps the bar in step with tracking players and current health.
 * On death, handled in remove on the server only, it spawns three size-4 ordinary slimes and drops
 * Super Slime. With a 5% roll it also spawns one more Prince Slime, which can roll again when it
 * dies.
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
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** A Prince Slime — large boss-like slime with a boss bar.
 *  Spawned (3 of them) on King Slime death. */
public class PrinceSlimeEntity extends Slime {
    /**
     * Used by both setSize calls.
     */
    public static final int PRINCE_SIZE = 8;

    /**
     * Each Prince has its own bar, so three princes show three bars to a nearby player.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            UUID.randomUUID(), Component.translatable("entity.slimemod.prince_slime"),
            BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);

    public PrinceSlimeEntity(EntityType<? extends PrinceSlimeEntity> type, Level level) {
        super(type, level);
        setSize(PRINCE_SIZE, true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Slime.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 100.0)
                .add(Attributes.ATTACK_DAMAGE, 8.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    protected void setSpawnSize(ServerLevelAccessor level, DifficultyInstance difficulty) {
        setSize(PRINCE_SIZE, true);
    }

    @Override
    protected void setCubeMobHealth(int actualSize) {
        // Fixed at 100 whatever the size, matching createAttributes.
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0);
    }

    protected int getSplitCount() {
        // No split on death; the minions come from remove instead.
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
        // For example, 50 of 100 health shows 0.5.
        bossEvent.setProgress(getHealth() / getMaxHealth());
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        // Limits the spawns and drops to a real death on the server; other removal reasons skip
        // them.
        if (!level().isClientSide() && isDeadOrDying()) {
            // Spawn 3 size-4 slimes on death, 2 blocks apart.
            for (int i = 0; i < 3; i++) {
                Slime minion = EntityTypes.SLIME.create(level(), EntitySpawnReason.TRIGGERED);
                if (minion != null) {
                    minion.setSize(4, true);
                    // i = 0, 1, 2 gives offsets of -2, 0 and +2 blocks on X, each with a random
                    // yaw.
                    minion.snapTo(getX() + (i - 1) * 2.0, getY() + 0.5, getZ(),
                            random.nextFloat() * 360.0f, 0.0f);
                    level().addFreshEntity(minion);
                }
            }
            // Drop 5–10 Super Slimes and rarely a respawn for prince slime.
            int amount = 5 + random.nextInt(6);
            // nextInt(6) gives 0–5, so 5–10 items drop.
            spawnAtLocation((ServerLevel) level(), new ItemStack(SlimeMod.SUPER_SLIME, amount));
            // A 5% chance; the new prince runs this same code when it dies, so about one death in
            // twenty extends the chain.
            if (random.nextFloat() < 0.05f) {
                PrinceSlimeEntity baby = SlimeMod.PRINCE_SLIME.create(level(), EntitySpawnReason.TRIGGERED);
                if (baby != null) {
                    // Placed one block above the dead prince's position with zero yaw.
                    baby.snapTo(getX(), getY() + 1.0, getZ(), 0.0f, 0.0f);
                    level().addFreshEntity(baby);
                }
            }
        }
        // Always reached, so the prince is removed for every reason.
        super.remove(reason);
    }
}
