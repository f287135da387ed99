package com.telretra.modid;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/** Empty marker effect with no behaviour of its own. */
public class KnockbackResistEffect extends MobEffect {
    /**
     * Category and colour come from registration; the effect adds no tick behaviour.
     */
    protected KnockbackResistEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
