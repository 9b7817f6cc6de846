// Stand-in for Minecraft's dedicated server main, not the real class: runs console lines as commands.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = server.overworld();
        // The player is created here with no connection and placed at spawn, which Minecraft's
        // server does not do.
        Player player = new Player(overworld);
        BlockPos spawn = overworld.getSharedSpawnPos();
        player.setPos(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5);
        overworld.addFreshEntity(player);
        LinkedBlockingQueue<String> console = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) console.add(line);
            } catch (Exception ignored) {
            }
            console.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        System.out.println("Server started: type a command, or stop");
        while (true) {
            long next = System.nanoTime() + 50_000_000L;
            for (String line; (line = console.poll()) != null; ) {
                if (line.isBlank()) continue;
                // Stop is caught here and leaves the loop, while Minecraft runs it as an ordinary
                // command.
                if (line.trim().equals("stop")) {
                    System.out.println("Stopping the server");
                    return;
                }
                server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line.trim());
            }
            server.tickServer();
            TimeUnit.NANOSECONDS.sleep(Math.max(0, next - System.nanoTime()));
        }
    }
}
