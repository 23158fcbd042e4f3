/*
 * Shared fixture for the command and server tests: one server kept in a static field, and before
 * each test an empty spawn file, config, player list and reply log. Helpers run a command as a
 * level 2 source, describe where a player stands and parse the saved file.
 */
package valbenex.sexspawn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import valbenex.sexspawn.lib.SexConfigManager;

/** One stand-in server (so the mod registered once) per test JVM, and a spawn list emptied before each test. */
abstract class ModTest {
    static final Path FILE = Path.of("config/spawn/spawn.json");
    static final List<String> REPLIES = new ArrayList<>();
    static MinecraftServer server;

    @BeforeAll
    static void start() throws Exception {
        if (server == null) {
            server = new MinecraftServer();
        }
    }

    @BeforeEach
    void emptyList() throws IOException {
        // Emptying the file before load keeps entries from an earlier test in this JVM out of
        // memory.
        Files.writeString(FILE, "{\"spawnList\":[],\"coordsUsed\":false,\"lastUsedIndex\":-1}");
        SexConfigManager.getConfigSpawn().load();
        SexConfigManager.getConfigSpawn().resetSpawnList();
        server.players.clear();
        REPLIES.clear();
    }

    static int run(String command) throws CommandSyntaxException {
        return server.dispatcher.execute(command, new class_2168(2, server.players, text -> REPLIES.add(text.getString())));
    }

    static String place(class_1657 player) {
        // Position, then yaw, then pitch: "(10.0, 65.0, -5.0) 90.0 0.0" means yaw 90 and pitch 0.
        return player.method_19538() + " " + player.method_36454() + " " + player.method_36455();
    }

    static JsonObject saved() throws IOException {
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }
}
