/*
 * Tests the slime spawner with a click helper that tries the held item first and falls back to the
 * empty-hand use. Each test gets a new spawner at (3, 64, 3). The tests check fuel, the active
 * state, the FUELLED block state and spawn timing over ticks.
 */
package com.telretra.modid;

import static com.telretra.modid.SlimeMod.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;

class SlimeSpawnerTest extends HostTest {
    final BlockPos pos = new BlockPos(3, 64, 3);
    SlimeSpawnerBlockEntity spawner;

    @BeforeEach
    void placeSpawner() {
        level.setBlock(pos, SLIME_SPAWNER.defaultBlockState(), 3);
        // Placing the block creates the block entity, which is fetched here.
        spawner = (SlimeSpawnerBlockEntity) level.getBlockEntity(pos);
    }

    /** The host's use of the held stack on the block: an item use, else an empty-hand use. */
    void use() {
        BlockState state = level.getBlockState(pos);
        BlockHitResult hit = new BlockHitResult(pos);
        ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
        // An empty hand skips useItemOn. The || short-circuit makes the item use run first and the
        // empty-hand use run only after TRY_WITH_EMPTY_HAND.
        if (stack.isEmpty() || state.useItemOn(stack, level, player, InteractionHand.MAIN_HAND, hit) == InteractionResult.TRY_WITH_EMPTY_HAND) {
            state.useWithoutItem(level, player, hit);
        }
    }

    @Test
    void fuelledSpawnerMakesSlimesAndBurnsFuelUntilEmpty() {
        ItemStack slime = hold(SUPER_SLIME, 3);
        use();
        // One click turns one of three Super Slime into one fuel and sets FUELLED without
        // replacing the block entity.
        assertEquals(1, spawner.getFuel());
        assertEquals(2, slime.getCount());
        assertTrue(level.getBlockState(pos).getValue(SlimeSpawnerBlock.FUELLED));
        assertSame(spawner, level.getBlockEntity(pos));

        // A slime pearl is not Super Slime, so the click falls through to toggle and switches the
        // spawner on.
        hold(SLIME_PEARL, 1);
        use();
        assertTrue(spawner.isActive());
        // No slime appears before tick 100, and the first appears on tick 100.
        tick(99);
        assertTrue(all(Slime.class).isEmpty());
        tick(1);
        Slime spawned = all(Slime.class).get(0);
        assertTrue(spawned.getSize() == 1 || spawned.getSize() == 2 || spawned.getSize() == 4);
        // Slimes spawn at y 65, one above the spawner, with size 1, 2 or 4.
        assertEquals(65.0, spawned.getY());

        // One fuel keeps it running until tick 1200: it is still on at 1199 and off at 1200, with
        // 11 slimes, fuel 0 and FUELLED cleared.
        tick(1099);
        assertTrue(spawner.isActive());
        tick(1);
        assertFalse(spawner.isActive());
        assertEquals(0, spawner.getFuel());
        assertFalse(level.getBlockState(pos).getValue(SlimeSpawnerBlock.FUELLED));
        assertEquals(11, all(Slime.class).size());
    }

    @Test
    void stateSurvivesSaveAndLoad() {
        // Two clicks from a stack of five give fuel 2, the pearl switches it on, and 30 ticks pass
        // before saving.
        hold(SUPER_SLIME, 5);
        use();
        use();
        hold(SLIME_PEARL, 1);
        use();
        tick(30);
        ValueOutput saved = new ValueOutput();
        spawner.saveWithoutMetadata(saved);
        // Breaking the block and placing it again gives a new block entity, so fuel and the on
        // state can come only from the saved data.
        player.destroyBlock(pos);
        placeSpawner();
        spawner.loadWithComponents(saved.toInput());
        assertEquals(2, spawner.getFuel());
        assertTrue(spawner.isActive());
        // The countdown carries over: 30 + 70 = 100, the same first-spawn delay as above.
        tick(69);
        assertTrue(all(Slime.class).isEmpty());
        tick(1);
        assertEquals(1, all(Slime.class).size());
    }

    @Test
    void noFuelRefusesToSwitchOnAndAFullSpawnerKeepsTheSlime() {
        // With an empty hand and no fuel, toggle leaves it off, and no slime appears in 100 ticks.
        use();
        assertFalse(spawner.isActive());
        tick(100);
        assertTrue(all(Slime.class).isEmpty());

        ItemStack slime = hold(SUPER_SLIME, 99);
        // 99 clicks fill it to 99. The 100th is refused, and the held Super Slime keeps its count
        // of 1.
        for (int i = 0; i < 99; i++) use();
        assertEquals(0, slime.getCount());
        ItemStack more = hold(SUPER_SLIME, 1);
        use();
        assertEquals(99, spawner.getFuel());
        assertEquals(1, more.getCount());
    }
}
