/*
 * Exercises the held items through the entry points the game uses: ItemStack.use for pearls and
 * grenades, player.attack for the scythe, and interactOn for the sticks. Each test starts from
 * HostTest's new overworld and single player. The particles and explosions the level records are
 * read by index, in the order they were made.
 */
package com.telretra.modid;

import static com.telretra.modid.SlimeMod.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

class HeldItemsTest extends HostTest {
    /**
     * This uses the main hand, where hold puts the stack, and the player's current level, which
     * changes after a pearl moves the player.
     */
    InteractionResult use(ItemStack stack) { return stack.use(player.level(), player, InteractionHand.MAIN_HAND); }

    @Test
    void eachPearlTakesThePlayerToItsDimensionAtHeight100() {
        Item[] pearls = {SLIME_PEARL, NETHER_PEARL, END_PEARL, OVERWORLD_PEARL};
        String[] names = {"slime", "nether", "end", "overworld"};
        ResourceKey<?>[] targets = {SLIME_DIMENSION, Level.NETHER, Level.END, Level.OVERWORLD};
        // The arrays match by index. The player stays wherever the last pearl went, so the
        // overworld pearl must come last, after the player has left the overworld.
        for (int i = 0; i < pearls.length; i++) {
            // The player holds two pearls, so one left afterwards shows that exactly one was
            // spent.
            ItemStack stack = hold(pearls[i], 2);
            assertEquals(InteractionResult.SUCCESS, use(stack));
            ServerLevel reached = player.level();
            assertEquals(targets[i], reached.dimension());
            assertTrue(reached.getAllEntities().contains(player));
            assertEquals(100.0, player.getY());
            assertEquals(1, stack.getCount());
            // Advancement ids follow use_<name>_pearl, for example use_nether_pearl.
            assertTrue(player.getAdvancements().isDone(server.getAdvancements().get(id("use_" + names[i] + "_pearl"))));
        }
    }

    @Test
    void aPearlForTheDimensionThePlayerIsInFailsAndIsKept() {
        ItemStack stack = hold(OVERWORLD_PEARL, 1);
        // The player starts in the overworld, so this pearl gives FAIL, spends nothing and leaves
        // the level unchanged.
        assertEquals(InteractionResult.FAIL, use(stack));
        assertEquals(1, stack.getCount());
        assertSame(level, player.level());
    }

    @Test
    void netherScytheHitKillsEveryOtherMobWithin8Blocks() {
        hold(NETHER_SCYTHE, 1);
        Slime hit = slime(4, 2, 0);
        // This slime is about 9.2 blocks from the player and 8.6 from the hit slime in a straight
        // line, but no more than 8 along either axis, and it is expected to die. The far slime is
        // 10 or more blocks out on x.
        Slime near = slime(4, 7, 7);
        Slime far = slime(4, 12, 0);
        player.attack(hit);
        // The struck slime and the attacker are both spared.
        assertTrue(hit.isAlive());
        assertEquals(Entity.RemovalReason.KILLED, near.getRemovalReason());
        assertTrue(far.isAlive());
        assertTrue(player.isAlive());
        // Here a new slime at x 7 is the attacker, so the player, 6.5 blocks away, counts as
        // another mob and is killed.
        NETHER_SCYTHE.hurtEnemy(new ItemStack(NETHER_SCYTHE), hit, slime(1, 7, 0));
        assertEquals(Entity.RemovalReason.KILLED, player.getRemovalReason());
    }

    @Test
    void rageStickMakesTwoMobsTargetEachOther() {
        hold(RAGE_STICK, 1);
        Slime a = slime(2, 3, 0);
        Slime b = slime(2, -3, 0);
        player.interactOn(a, InteractionHand.MAIN_HAND);
        // The first click records FLAME at index 0. After the second mob is clicked, index 2 holds
        // ANGRY_VILLAGER.
        assertEquals(ParticleTypes.FLAME, level.particles.get(0).type());
        player.interactOn(b, InteractionHand.MAIN_HAND);
        assertSame(b, a.getTarget());
        assertSame(a, b.getTarget());
        assertEquals(ParticleTypes.ANGRY_VILLAGER, level.particles.get(2).type());

        Slime c = slime(2, 0, 3);
        player.interactOn(c, InteractionHand.MAIN_HAND);
        // Clicking the same mob twice must not make it target itself.
        player.interactOn(c, InteractionHand.MAIN_HAND);
        assertNull(c.getTarget());
    }

    @Test
    void killStickKillsTheClickedMob() {
        hold(KILL_STICK, 1);
        Slime mob = slime(4, 2, 0);
        assertEquals(InteractionResult.SUCCESS, player.interactOn(mob, InteractionHand.MAIN_HAND));
        assertEquals(Entity.RemovalReason.KILLED, mob.getRemovalReason());
    }

    @Test
    void grenadesExplodeWhereTheyHitTheGroundOrAMob() {
        ItemStack grenades = hold(SLIME_GRENADE, 2);
        // A pitch of 90 looks straight down, so the grenade should hit the floor and be removed
        // within 5 ticks.
        player.snapTo(0.5, 65, 0.5, 0.0F, 90.0F);
        use(grenades);
        assertEquals(1, grenades.getCount());
        SlimeGrenadeEntity grenade = all(SlimeGrenadeEntity.class).get(0);
        tick(5);
        assertTrue(grenade.isRemoved());
        assertEquals(4.0F, level.explosions.get(0).power());
        assertTrue(level.explosions.get(0).y() < Level.FLOOR_HEIGHT);

        Slime mob = slime(4, 0.5, 4);
        // A yaw of 0 faces +z, toward the slime at z 4, so the blast's z must equal the mob's z.
        player.snapTo(0.5, 65, 0.5, 0.0F, 0.0F);
        use(hold(SLIME_MEGA_GRENADE, 1));
        tick(5);
        // SlimeMegaGrenadeEntity extends SlimeGrenadeEntity, so this empty check covers the mega
        // grenade as well.
        assertTrue(all(SlimeGrenadeEntity.class).isEmpty());
        assertEquals(8.0F, level.explosions.get(1).power());
        assertEquals(mob.getZ(), level.explosions.get(1).z());
    }
}
