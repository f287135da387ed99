/*
 * Tests the boss slimes and the explosive slime. For the bosses it checks bar colour and progress
 * and what each one leaves when it dies. For the explosive slime it checks the fuse timing,
 * shrinking back, and the state kept through saving. Deaths are forced with kill, so children and
 * drops can be read straight away. Explosions and removals are read from the level after ticking.
 */
package com.telretra.modid;

import static com.telretra.modid.SlimeMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.level.storage.ValueOutput;

class SlimeBossesTest extends HostTest {
    /**
     * Sorting the x positions makes the checks independent of spawn order.
     */
    List<Double> xs(List<? extends Entity> entities) { return entities.stream().map(Entity::getX).sorted().toList(); }

    @Test
    void princeShowsAGreenBarAndLeavesMinionsAndSuperSlime() {
        PrinceSlimeEntity prince = spawn(PRINCE_SLIME, 10, 65, 0);
        assertEquals(8, prince.getSize());
        ServerBossEvent bar = player.getBossEvents().iterator().next();
        assertEquals(BossEvent.BossBarColor.GREEN, bar.getColor());
        prince.hurtServer(level, player.damageSources().playerAttack(player), 25.0F);
        tick(1);
        // 25 damage on the 100-health prince leaves (100 − 25) / 100 = 0.75 of the bar; one tick
        // lets the bar update.
        assertEquals(0.75F, bar.getProgress());

        prince.kill(level);
        assertTrue(player.getBossEvents().isEmpty());
        // An exact class match, not instanceof, so only plain Slime minions count and no subclass
        // does.
        List<Slime> minions = all(Slime.class).stream().filter(slime -> slime.getClass() == Slime.class).toList();
        // The minions sit at the prince's x of 10, plus or minus 2, and are all size 4.
        assertEquals(List.of(8.0, 10.0, 12.0), xs(minions));
        assertTrue(minions.stream().allMatch(slime -> slime.getSize() == 4));
        int drops = dropped(SUPER_SLIME);
        // The drop count is random, so only the range 5 to 10 is checked.
        assertTrue(drops >= 5 && drops <= 10, "drops: " + drops);
    }

    @Test
    void anUnloadedPrinceLeavesNothing() {
        // Removal by unloading is not a death: no minions, drops or other entities remain, only
        // the player.
        spawn(PRINCE_SLIME, 10, 65, 0).remove(Entity.RemovalReason.UNLOADED_TO_CHUNK);
        assertEquals(List.of(player), all(Entity.class));
    }

    @Test
    void kingHas400HealthARedBarAndLeavesThreePrinces() {
        KingSlimeEntity king = spawn(KING_SLIME, 10, 65, 0);
        assertEquals(12, king.getSize());
        assertEquals(400.0F, king.getHealth());
        assertEquals(BossEvent.BossBarColor.RED, player.getBossEvents().iterator().next().getColor());
        king.kill(level);
        // The princes appear at the king's x of 10, plus or minus 3.
        assertEquals(List.of(7.0, 10.0, 13.0), xs(all(PrinceSlimeEntity.class)));
        int drops = dropped(SUPER_SLIME);
        assertTrue(drops >= 10 && drops <= 50, "drops: " + drops);
    }

    /**
     * A size 2 slime at x 2.5, two blocks from the player, with the player as its target.
     */
    ExplosiveSlimeEntity explosive(double x) {
        ExplosiveSlimeEntity slime = spawn(EXPLOSIVE_SLIME_CUBE, x, 65, 0.5);
        slime.setSize(2, true);
        slime.setTarget(player);
        return slime;
    }

    @Test
    void explosiveSlimeNearItsTargetExplodesAfterItsFuse() {
        ExplosiveSlimeEntity slime = explosive(2.5);
        // Nothing explodes in the first 30 ticks. The 31st tick sets off a power 4 blast with the
        // slime as its source, and the slime is removed.
        tick(30);
        assertTrue(level.explosions.isEmpty());
        tick(1);
        assertEquals(4.0F, level.explosions.get(0).power());
        assertSame(slime, level.explosions.get(0).source());
        assertTrue(slime.isRemoved());
    }

    @Test
    void explosiveSlimeShrinksWhenItsTargetIsFarOrBehindABlock() {
        ExplosiveSlimeEntity fled = explosive(2.5);
        tick(10);
        // Moving the player 10 blocks away after 10 ticks of swelling makes the slime shrink back
        // (swell direction −1), and it survives 40 more ticks.
        player.setPos(10.5, 65, 0.5);
        tick(40);
        assertTrue(fled.isAlive());
        assertEquals(-1, fled.getSwellDir());

        player.setPos(0.5, 65, 0.5);
        // Two stacked blocks at x 1 lie between the player at 0.5 and a new slime at 2.5. There is
        // no blast in 40 ticks, longer than the 31-tick fuse seen above.
        level.setBlock(new BlockPos(1, 65, 0), EXPLOSIVE_SLIME_BLOCK.defaultBlockState(), 3);
        level.setBlock(new BlockPos(1, 66, 0), EXPLOSIVE_SLIME_BLOCK.defaultBlockState(), 3);
        fled.discard();
        explosive(2.5);
        tick(40);
        assertTrue(level.explosions.isEmpty());
    }

    @Test
    void anIgnitedSlimeKeepsSwellingWhenSavedAndLoaded() {
        ExplosiveSlimeEntity slime = explosive(2.5);
        tick(5);
        ValueOutput saved = new ValueOutput();
        slime.saveWithoutId(saved);
        slime.discard();
        ExplosiveSlimeEntity loaded = explosive(2.5);
        // Loading the saved data into a new slime restores swell direction 1 and size 2.
        loaded.load(saved.toInput());
        assertEquals(1, loaded.getSwellDir());
        assertEquals(2, loaded.getSize());
    }
}
