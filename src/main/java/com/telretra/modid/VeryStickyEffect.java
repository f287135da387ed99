package com.telretra.modid;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/** Very Sticky — marker effect; its expiry is watched in the server tick of {@link SlimeMod}. */
public class VeryStickyEffect extends MobEffect {
    /**
     * Adds nothing to MobEffect; category and colour pass straight through.
     */
    protected VeryStickyEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
