package com.telretra.modid;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Explosive Slime Block — behaves like TNT (primes on ignition / neighbouring ignition). */
public class ExplosiveSlimeBlock extends TntBlock {
    /**
     * Codec is typed to TntBlock so codec() can keep the parent's return type; it rebuilds blocks
     * through this class's constructor.
     */
    public static final MapCodec<TntBlock> CODEC = simpleCodec(ExplosiveSlimeBlock::new);

    public ExplosiveSlimeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<TntBlock> codec() {
        return CODEC;
    }
}
