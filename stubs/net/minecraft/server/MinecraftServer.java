// Stand-in for Minecraft's dedicated server and Fabric's loader: loads the mod from fabric.mod.json, then takes console lines.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_2168;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7923;

public class MinecraftServer {
    public final List<class_3222> players = new ArrayList<>();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3218 world = new class_3218();

    public MinecraftServer() throws Exception {
        try (InputStreamReader modJson = new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"))) {
            // Only string entries under main run; Fabric also takes object entries and, on a
            // server, server entrypoints.
            for (JsonElement entrypoint : JsonParser.parseReader(modJson).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        // the registration access and environment are not modelled; the mod reads neither
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    public class_3222 join(String name) {
        class_3222 player = new class_3222(name, world);
        players.add(player);
        System.out.println(name + " joined the game");
        // JOIN fires straight after the player is added, with no login steps first.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), new PacketSender() { }, this);
        return player;
    }

    private class_3222 player(String name) {
        return players.stream().filter(player -> player.name.equals(name)).findFirst().orElseThrow();
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                // join, use and as exist only in this stub; Minecraft's console runs each line as
                // a command.
                switch (words[0]) {
                    case "join" -> server.join(words[1]);
                    case "use" -> class_7923.field_41178.method_10223(new class_2960("sex-spawn", "reg_spawn"))
                            .method_7836(server.world, server.player(words[1]), class_1268.field_5808);
                    case "as" -> {
                        class_3222 player = server.player(words[1]);
                        server.dispatcher.execute(words[2], new class_2168(0, server.players, text -> player.method_7353(text, false)));
                    }
                    default -> server.dispatcher.execute(line, new class_2168(4, server.players, text -> System.out.println(text.getString())));
                }
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
