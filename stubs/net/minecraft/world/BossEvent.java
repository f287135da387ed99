// Stand-in for Minecraft's BossEvent.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private final BossBarColor color;
    private float progress = 1.0F;

    /**
     * Keeps only the color; Minecraft also stores the id, name and overlay.
     */
    protected BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.color = color;
    }

    public BossBarColor getColor() { return color; }

    public float getProgress() { return progress; }

    public void setProgress(float progress) { this.progress = progress; }

    public enum BossBarColor { GREEN, RED }

    public enum BossBarOverlay { PROGRESS }
}
