// Stand-in for Minecraft's AbstractHorse: concrete here.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Mob {
    public AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }
}
