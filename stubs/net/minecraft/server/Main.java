// Stand-in for Minecraft's server Main: one player, console commands.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.server.level.ServerPlayer;

public class Main {
    public static void main(String[] args) throws Exception {
        FabricLoaderImpl.load();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server, server.overworld());
        player.snapTo(0.5, 65.0, 0.5, 0.0F, 0.0F);
        server.getPlayerList().placeNewPlayer(player);
        System.out.println("Done! A player joined. Type a command, or stop.");
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(() -> {
            synchronized (server) {
                server.tickServer();
            }
        }, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        // The word stop is matched here before dispatch and ends the loop, where Minecraft runs it
        // as a registered command.
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.isBlank()) continue;
            synchronized (server) {
                try {
                    server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line.trim());
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            }
        }
        ticker.shutdownNow();
        System.out.println("Stopping the server");
    }
}
