// Stand-in for Minecraft's GameEvent.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    public static final GameEvent PRIME_FUSE = new GameEvent("prime_fuse");
}
