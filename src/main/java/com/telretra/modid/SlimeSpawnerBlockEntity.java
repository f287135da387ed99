/*
 * A fuel-driven slime spawner: addFuel adds fuel, toggle switches spawning, and serverTick, called
 * each server tick, does the work. While active it burns one fuel unit every 1200 ticks and spawns
 * a small slime every 100. The block's FUELLED property mirrors whether any fuel remains and is
 * updated when fuel is added or runs out. Fuel, the active flag and both countdowns are saved and
 * loaded, so a spawner resumes mid-countdown after reloading.
 */
package com.telretra.modid;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** Block entity for the slime spawner.
 *  Handles fuel consumption and periodic slime spawning while active. */
public class SlimeSpawnerBlockEntity extends BlockEntity {
    /**
     * One fuel unit lasts this many active ticks, about 12 spawns.
     */
    public static final int TICKS_PER_FUEL = 1200; // 60 seconds
    public static final int SPAWN_INTERVAL = 100;  // 5 seconds
    /**
     * addFuel clamps to this; for example, 95 fuel plus 10 gives 99.
     */
    public static final int MAX_FUEL = 99;

    private int fuel = 0;
    private boolean active = false;
    private int fuelTimer = 0;
    private int spawnTimer = 0;

    public SlimeSpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(SlimeMod.SLIME_SPAWNER_ENTITY, pos, state);
    }

    public int getFuel() { return fuel; }
    public boolean isActive() { return active; }

    /** Adds fuel up to {@link #MAX_FUEL}. Returns true if any fuel was added. */
    public boolean addFuel(int amount) {
        // A full spawner returns false so the caller can tell nothing was added.
        if (fuel >= MAX_FUEL) return false;
        fuel = Math.min(MAX_FUEL, fuel + amount);
        this.setChanged();
        updateFuelledState();
        return true;
    }

    /** Toggles spawning on/off. Returns the new active state. */
    public boolean toggle() {
        // Turning off is always allowed; turning on needs at least one fuel.
        if (!active && fuel <= 0) return false; // can't turn on with no fuel
        active = !active;
        if (active) {
            // Both countdowns restart at full on each switch-on, so the first spawn comes 100
            // ticks later; switching off leaves them as they were.
            fuelTimer = TICKS_PER_FUEL;
            spawnTimer = SPAWN_INTERVAL;
        }
        this.setChanged();
        return active;
    }

    private void updateFuelledState() {
        // Block changes are made on the server only; with no level set yet, this does nothing.
        if (level != null && !level.isClientSide()) {
            // UPDATE_ALL updates the block and notifies clients so the FUELLED state is shown.
            level.setBlock(worldPosition,
                    getBlockState().setValue(SlimeSpawnerBlock.FUELLED, fuel > 0), Block.UPDATE_ALL);
        }
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, SlimeSpawnerBlockEntity be) {
        // Inactive or empty spawners do no work, so both timers freeze.
        if (!be.active || be.fuel <= 0) return;
        if (!(level instanceof ServerLevel server)) return;

        // Count down fuel
        if (--be.fuelTimer <= 0) {
            // For example, with 1 fuel the timer ends at tick 1200, fuel drops to 0 and the
            // spawner switches itself off.
            be.fuel--;
            be.fuelTimer = TICKS_PER_FUEL;
            be.setChanged();
            if (be.fuel <= 0) {
                be.active = false;
                be.updateFuelledState();
                // Returns before the spawn check, so that tick spawns nothing. One last fuel unit
                // yields spawns at ticks 100 through 1100, 11 in all, while with fuel remaining
                // tick 1200 spawns too.
                return;
            }
        }

        // Count down spawn
        if (--be.spawnTimer <= 0) {
            // Reset before spawning, so the interval holds even if spawnSlime returns early.
            be.spawnTimer = SPAWN_INTERVAL;
            spawnSlime(server, pos);
        }
    }

    private static void spawnSlime(ServerLevel server, BlockPos pos) {
        Slime slime = EntityTypes.SLIME.create(server, EntitySpawnReason.SPAWNER);
        if (slime == null) return;
        // Random small size variant
        int size = switch (server.getRandom().nextInt(3)) {
            case 0 -> 1;
            case 1 -> 2;
            default -> 4;
        };
        slime.setSize(size, true);
        // Spawn just above the block with small random offset
        double dx = pos.getX() + 0.5 + (server.getRandom().nextDouble() - 0.5) * 1.5;
        double dz = pos.getZ() + 0.5 + (server.getRandom().nextDouble() - 0.5) * 1.5;
        // One block above the spawner, with a random yaw.
        slime.snapTo(dx, pos.getY() + 1.0, dz, server.getRandom().nextFloat() * 360.0f, 0.0f);
        server.addFreshEntity(slime);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("fuel", fuel);
        output.putBoolean("active", active);
        output.putInt("fuelTimer", fuelTimer);
        output.putInt("spawnTimer", spawnTimer);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        fuel = input.getIntOr("fuel", 0);
        active = input.getBooleanOr("active", false);
        // Missing timers default to full countdowns, while missing fuel and active flags default
        // to empty and off.
        fuelTimer = input.getIntOr("fuelTimer", TICKS_PER_FUEL);
        spawnTimer = input.getIntOr("spawnTimer", SPAWN_INTERVAL);
    }
}
