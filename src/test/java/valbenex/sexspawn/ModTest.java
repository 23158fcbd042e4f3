package valbenex.sexspawn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeEach;

import valbenex.sexspawn.lib.SexConfigManager;

/** The mod registered once per test JVM, and a spawn list emptied before each test. */
abstract class ModTest {
    static final Path FILE = Path.of("config/spawn/spawn.json");
    static final CommandDispatcher<class_2168> DISPATCHER = new CommandDispatcher<>();
    static final List<class_3222> PLAYERS = new ArrayList<>();
    static final List<String> REPLIES = new ArrayList<>();

    static {
        new Sex_spawn().onInitialize();
        CommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, null, null);
    }

    @BeforeEach
    void emptyList() throws IOException {
        Files.writeString(FILE, "{\"spawnList\":[],\"coordsUsed\":false,\"lastUsedIndex\":-1}");
        SexConfigManager.getConfigSpawn().load();
        SexConfigManager.getConfigSpawn().resetSpawnList();
        PLAYERS.clear();
        REPLIES.clear();
    }

    static int run(String command) throws CommandSyntaxException {
        return DISPATCHER.execute(command, new class_2168(2, PLAYERS, text -> REPLIES.add(text.getString())));
    }

    static JsonObject saved() throws IOException {
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }
}
