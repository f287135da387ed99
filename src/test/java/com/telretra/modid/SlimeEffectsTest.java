/*
 * Tests the slime armour, the luck and sticky effects, and the slime rain command through the
 * game's damage, attribute, block-breaking, attack and command entry points, with ticks in
 * between. Armour attribute changes are checked only after a tick has run. The rain tests read the
 * static flag SlimeMod.slimeRainActive as well as the level's weather. The luck test measures
 * Super Slime drops as the difference from a count taken before.
 */
package com.telretra.modid;

import static com.telretra.modid.SlimeMod.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

class SlimeEffectsTest extends HostTest {
    static double knockbackResistance(LivingEntity entity) { return entity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE); }

    void wearSet(int pieces) {
        // Pieces go on in the order boots, helmet, chestplate, leggings, and slots past the count
        // are emptied. So wearSet(1) is boots alone and wearSet(3) has no leggings.
        EquipmentSlot[] slots = {EquipmentSlot.FEET, EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS};
        ItemStack[] armor = {new ItemStack(SLIME_BOOTS), new ItemStack(SLIME_HELMET), new ItemStack(SLIME_CHESTPLATE), new ItemStack(SLIME_LEGGINGS)};
        for (int i = 0; i < 4; i++) player.setItemSlot(slots[i], i < pieces ? armor[i] : ItemStack.EMPTY);
    }

    double landAfterFall() {
        // One airborne tick falling at −0.5, then one tick on the ground. The y returned is the
        // vertical speed after landing.
        player.setOnGround(false);
        player.setDeltaMovement(new Vec3(0, -0.5, 0));
        tick(1);
        player.setOnGround(true);
        tick(1);
        return player.getDeltaMovement().y;
    }

    boolean wallHurts() { return player.hurtServer(level, player.damageSources().flyIntoWall(), 1.0F); }

    @Test
    void eachArmorPieceRaisesKnockbackResistance() {
        wearSet(1);
        tick(1);
        // The checks require 0.25 per piece: 1 piece gives 0.25 and 4 give 1.0.
        assertEquals(0.25, knockbackResistance(player), 1e-9);
        wearSet(4);
        tick(1);
        assertEquals(1.0, knockbackResistance(player), 1e-9);
    }

    @Test
    void bootsBounceUnlessSneakingAndCancelFallDamage() {
        // Without boots, a 2-damage fall hurts and leaves 18 health, the same 18 checked at the
        // end.
        assertTrue(player.hurtServer(level, player.damageSources().fall(), 2.0F));
        wearSet(1);
        // With boots, a fall at −0.5 comes back as +0.4 upward. Sneaking keeps the −0.5, with no
        // bounce.
        assertEquals(0.4, landAfterFall(), 1e-9);
        player.setShiftKeyDown(true);
        assertEquals(-0.5, landAfterFall(), 1e-9);
        // Boots cancel fall damage even while sneaking, so hurtServer returns false and health
        // stays at 18.
        assertFalse(player.hurtServer(level, player.damageSources().fall(), 5.0F));
        assertEquals(18.0F, player.getHealth());
    }

    @Test
    void onlyAFullSetCancelsWallDamage() {
        wearSet(3);
        // Three pieces do not stop flyIntoWall damage; four do.
        assertTrue(wallHurts());
        wearSet(4);
        assertFalse(wallHurts());
    }

    @Test
    void ridingAHorseInSlimeArmorGivesItFullKnockbackResistance() {
        AbstractHorse horse = spawn(EntityTypes.HORSE, 0, 65, 0);
        horse.setItemSlot(EquipmentSlot.BODY, new ItemStack(SLIME_HORSE_ARMOR));
        tick(1);
        // The player wears no armour here. The slime horse armour alone gives the horse 0, and
        // once the player rides it, the next tick raises it to 1.0.
        assertEquals(0.0, knockbackResistance(horse));
        player.startRiding(horse);
        tick(1);
        assertEquals(1.0, knockbackResistance(horse), 1e-9);
    }

    /** Super Slime dropped after breaking 40 blocks and killing 40 mobs. */
    int[] luckDrops() {
        // Counts are differences from what was already dropped, so the block pass and the mob pass
        // are measured apart.
        int before = dropped(SUPER_SLIME);
        for (int x = 0; x < 40; x++) {
            BlockPos pos = new BlockPos(x, 64, 9);
            level.setBlock(pos, EXPLOSIVE_SLIME_BLOCK.defaultBlockState(), 3);
            player.destroyBlock(pos);
        }
        int fromBlocks = dropped(SUPER_SLIME) - before;
        // Each size 1 slime must die from one attack; the next line checks that none is left.
        for (int x = 0; x < 40; x++) player.attack(slime(1, x, -9));
        assertTrue(all(Slime.class).isEmpty());
        return new int[] {fromBlocks, dropped(SUPER_SLIME) - before - fromBlocks};
    }

    @Test
    void slimeLuckDropsSuperSlimeHalfTheTime() {
        // Without the effect, neither source drops any Super Slime.
        assertArrayEquals(new int[] {0, 0}, luckDrops());
        player.addEffect(new MobEffectInstance(SLIME_LUCK_HOLDER, 6000));
        // At one half, 40 tries give about 20 drops; the range 5 to 35 leaves room for chance.
        for (int drops : luckDrops()) assertTrue(drops > 4 && drops < 36, "drops: " + drops);
    }

    @Test
    void stickyStopsMovementAndSurvivingVeryStickyStartsASlimeRain() {
        // Sticky sets movement speed to 0 at once. After its 3 ticks, the speed is back to 0.7.
        player.addEffect(new MobEffectInstance(STICKY_HOLDER, 3));
        assertEquals(0.0, player.getAttributeValue(Attributes.MOVEMENT_SPEED));
        tick(3);
        assertEquals(0.7, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);

        // Very Sticky lasts 5 ticks. After 4 there is no rain. On the 5th tick the player, still
        // alive, gets survive_misfortune, the rain starts and princes spawn.
        player.addEffect(new MobEffectInstance(VERY_STICKY_HOLDER, 5));
        assertEquals(0.0, player.getAttributeValue(Attributes.MOVEMENT_SPEED));
        tick(4);
        assertFalse(slimeRainActive);
        tick(1);
        assertTrue(player.getAdvancements().isDone(server.getAdvancements().get(id("survive_misfortune"))));
        assertTrue(slimeRainActive);
        assertFalse(all(PrinceSlimeEntity.class).isEmpty());
    }

    void run(CommandSourceStack source, String command) throws CommandSyntaxException {
        // Both the bare and the slash-prefixed forms are sent through this call below.
        server.getCommands().performPrefixedCommand(source, command);
    }

    @Test
    void slimeRainLastsADayAndRewardsTheSurvivors() throws CommandSyntaxException {
        run(server.createCommandSourceStack(), "slimerain");
        PrinceSlimeEntity prince = all(PrinceSlimeEntity.class).get(0);
        // The first prince appears 40 blocks from the player horizontally, at y 65.
        assertEquals(40.0, Math.hypot(prince.getX() - player.getX(), prince.getZ() - player.getZ()), 1e-9);
        assertEquals(65.0, prince.getY());
        // After 2 ticks it rains, and slime particles have been sent to the player.
        tick(2);
        assertTrue(level.getWeatherData().isRaining());
        assertTrue(level.particles.stream().anyMatch(sent -> sent.player() == player && sent.type() == ParticleTypes.ITEM_SLIME));
        // 2 + 23997 = 23999 ticks: still raining. The 24000th tick, one in-game day, ends the rain
        // and grants survive_slime_rain.
        tick(23997);
        assertTrue(level.getWeatherData().isRaining());
        tick(1);
        assertFalse(level.getWeatherData().isRaining());
        assertTrue(player.getAdvancements().isDone(server.getAdvancements().get(id("survive_slime_rain"))));
    }

    @Test
    void onlyOperatorsStartTheRainAndStopEndsIt() throws CommandSyntaxException {
        // A player who is not an operator gets a CommandSyntaxException, and the rain stays off.
        assertThrows(CommandSyntaxException.class, () -> run(player.createCommandSourceStack(), "slimerain"));
        assertFalse(slimeRainActive);
        server.getPlayerList().op(player);
        run(player.createCommandSourceStack(), "/slimerain");
        tick(1);
        assertTrue(level.getWeatherData().isRaining());
        // stop, sent from the server source, ends the weather after one tick and clears the flag.
        run(server.createCommandSourceStack(), "slimerain stop");
        tick(1);
        assertFalse(level.getWeatherData().isRaining());
        assertFalse(slimeRainActive);
    }
}
