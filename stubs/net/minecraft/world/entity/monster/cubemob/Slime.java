// Stand-in for Minecraft's Slime: no split.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Slime extends Mob {
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.defineId(Slime.class, EntityDataSerializers.INT);

    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ID_SIZE, 1);
    }

    /**
     * Stores the size as given and sets only max health; Minecraft clamps it to 1..127 and also
     * sets speed, attack damage and dimensions.
     */
    public void setSize(int size, boolean resetHealth) {
        entityData.set(ID_SIZE, size);
        setCubeMobHealth(size);
        if (resetHealth) setHealth(getMaxHealth());
    }

    protected void setCubeMobHealth(int size) { getAttribute(Attributes.MAX_HEALTH).setBaseValue(size * size); }

    public int getSize() { return entityData.get(ID_SIZE); }

    @Override
    public float getBbWidth() { return super.getBbWidth() * getSize(); }

    @Override
    public float getBbHeight() { return super.getBbHeight() * getSize(); }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Saves the size itself, while Minecraft saves the size minus one.
        output.putInt("Size", getSize());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setSize(input.getIntOr("Size", 1), false);
    }
}
