/*
 * A slime that counts up a swell timer and explodes at full swell, with blast power set by its
 * size. SlimeSwellGoal, added in registerGoals, writes a direction of +1 or -1 into synced entity
 * data. tick reads that direction on both sides and adds it to swell, clamped to 0–30. It plays
 * the priming hiss on the first tick of a rise from zero and calls explode once swell reaches 30.
 * explode only acts on the server, and getSwelling exposes the interpolated progress. Only the
 * primed flag is saved, so a reloaded primed slime resumes swelling from zero.
 */
package com.telretra.modid;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Explosive Slime — a slime variant that swells up like a creeper, brief fuse, then explodes.
 *  Plays a hiss SFX when primed; explosion radius scales with size. */
public class ExplosiveSlimeEntity extends Slime {
    /**
     * Synced so clients see the same +1/-1 direction and can advance their own swell counter for
     * rendering; it defaults to -1, meaning deflating.
     */
    private static final EntityDataAccessor<Integer> DATA_SWELL_DIR =
            SynchedEntityData.defineId(ExplosiveSlimeEntity.class, EntityDataSerializers.INT);

    /**
     * Swell from the previous tick, kept so getSwelling can interpolate between two ticks.
     */
    private int oldSwell;
    private int swell;
    private final int maxSwell = 30; // explodes after maxSwell ticks of swelling

    public ExplosiveSlimeEntity(EntityType<? extends ExplosiveSlimeEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Slime.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 16.0)
                .add(Attributes.ATTACK_DAMAGE, 2.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        goalSelector.addGoal(2, new SlimeSwellGoal(this));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_SWELL_DIR, -1);
    }

    /**
     * Size 1 gives 2.0, size 2 gives 4.0, and every other size, including 4, gives 20.0.
     */
    private float blastPower() {
        return switch (getSize()) {
            case 1 -> 2.0F;
            case 2 -> 4.0F;
            default -> 20.0F;
        };
    }

    @Override
    public void tick() {
        if (isAlive()) {
            this.oldSwell = this.swell;
            int dir = getSwellDir();
            // This fires only when swell is still zero, so the hiss and fuse event play once per
            // rise from rest, and again if the slime fully deflates and primes anew.
            if (dir > 0 && this.swell == 0) {
                playSound(SoundEvents.CREEPER_PRIMED, 1.0F, 0.5F);
                gameEvent(GameEvent.PRIME_FUSE);
            }
            this.swell += dir;
            // With direction -1 an idle slime would go negative every tick; clamping holds it at
            // zero.
            if (this.swell < 0) this.swell = 0;
            if (this.swell >= this.maxSwell) {
                // Capped so swell never passes 30 before explode runs; on the client explode
                // returns early and swell just stays at 30.
                this.swell = this.maxSwell;
                explode();
            }
        }
        // Swell is updated before the normal slime tick runs.
        super.tick();
    }

    private void explode() {
        if (!(level() instanceof ServerLevel server)) return;
        // The slime is flagged dead before the blast it causes, then killed right after.
        this.dead = true;
        server.explode(this, getX(), getY(), getZ(), blastPower(), Level.ExplosionInteraction.MOB);
        spawnLingeringCloudIfNeeded();
        kill(server);
    }

    private void spawnLingeringCloudIfNeeded() {
    }

    public float getSwelling(float partialTicks) {
        // Divides by 28 rather than 30, so at full swell the result is 30/28 ≈ 1.07; halfway
        // between swell 14 and 15 it gives 14.5/28 ≈ 0.52.
        return Mth.lerp(partialTicks, this.oldSwell, this.swell) / (this.maxSwell - 2);
    }

    public int getSwellDir() {
        return entityData.get(DATA_SWELL_DIR);
    }

    public void setSwellDir(int dir) {
        entityData.set(DATA_SWELL_DIR, dir);
    }

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Only a positive direction is stored; neither the swell count nor a deflating state is
        // saved.
        if (getSwellDir() > 0) output.putBoolean("ignited", true);
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Restores only the priming direction; swell starts again at 0 after loading, giving a
        // full 30-tick fuse.
        if (input.getBooleanOr("ignited", false)) setSwellDir(1);
    }
}
