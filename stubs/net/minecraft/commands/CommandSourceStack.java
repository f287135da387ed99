// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.permissions.PermissionSet;

/**
 * Carries only a server and permissions, with no entity, position or level.
 */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final PermissionSet permissions;

    public CommandSourceStack(MinecraftServer server, PermissionSet permissions) {
        this.server = server;
        this.permissions = permissions;
    }

    public MinecraftServer getServer() { return server; }

    public PermissionSet permissions() { return permissions; }
}
