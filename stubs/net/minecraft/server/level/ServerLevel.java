// Stand-in for Minecraft's ServerLevel: records explosions and particles.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final WeatherData weatherData = new WeatherData();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<Particles> particles = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension.identifier().hashCode());
        this.server = server;
        this.dimension = dimension;
    }

    @Override
    public boolean isClientSide() { return false; }

    public MinecraftServer getServer() { return server; }

    public ResourceKey<Level> dimension() { return dimension; }

    public WeatherData getWeatherData() { return weatherData; }

    // Blocks are not broken and entities not pushed: the explosion is recorded where it can be looked at.
    public void explode(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        explosions.add(new Explosion(source, x, y, z, power, interaction));
    }

    public void sendParticles(ServerPlayer player, SimpleParticleType type, boolean overrideLimiter, boolean alwaysShow,
                              double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // Spread, speed and the two visibility flags are dropped, and only what Particles lists is
        // kept.
        particles.add(new Particles(player, type, x, y, z, count));
    }

    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count, double xDist, double yDist,
                             double zDist, double speed) {
        particles.add(new Particles(null, type, x, y, z, count));
        // Returns the particle count, where Minecraft returns how many players the packet reached.
        return count;
    }

    public record Explosion(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
    }

    /** Particles sent to one player, or to every player in the level when player is null. */
    public record Particles(ServerPlayer player, SimpleParticleType type, double x, double y, double z, int count) {
    }

    public static class WeatherData {
        private boolean raining;

        public boolean isRaining() { return raining; }

        public void setRaining(boolean raining) { this.raining = raining; }
    }
}
