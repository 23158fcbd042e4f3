/*
 * Drives the spx command tree through the shared server and checks the outcome mostly in the saved
 * spawn file, which saved() reads back after the commands run. ModTest empties the list before
 * each test, so ids are expected to start at 1.
 */
package valbenex.sexspawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

import valbenex.sexspawn.lib.SexConfigManager;

class CommandTest extends ModTest {

    @Test
    void addStoresOneBlockHigherWithYawAndPitch() throws Exception {
        // Arguments are x y z yaw pitch, so this second add is stored as y 3.0 with pitch 30.0 and
        // yaw -45.5.
        run("spx add 10 64 -5 90 0");
        run("spx add 1 2 3 -45.5 30");

        // The reply echoes y as typed, 64.0, though the stored y is one higher.
        assertEquals("Se ha agregado el spawn (10.0, 64.0, -5.0)", REPLIES.get(0));
        JsonObject second = saved().getAsJsonArray("spawnList").get(1).getAsJsonObject();
        // Matching the whole JSON string also pins the key order and the id 2 of the second entry.
        assertEquals("{\"id\":2,\"x\":1.0,\"y\":3.0,\"z\":3.0,\"pitch\":30.0,\"yaw\":-45.5}", second.toString());
    }

    @Test
    void deleteRemovesThatEntry() throws Exception {
        run("spx add 1 1 1 0 0");
        run("spx add 2 2 2 0 0");
        run("spx delete 1");

        // Ids are not renumbered: the entry left after deleting id 1 keeps id 2.
        assertEquals(2, saved().getAsJsonArray("spawnList").get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    void resetEmptiesDisablesAndRestartsIds() throws Exception {
        run("spx add 1 1 1 0 0");
        run("spx enabled true");
        run("spx reset");

        assertEquals(0, saved().getAsJsonArray("spawnList").size());
        assertFalse(saved().get("coordsUsed").getAsBoolean());
        // Ids restart too: this add after the reset gets id 1 again.
        run("spx add 3 3 3 0 0");
        assertEquals(1, SexConfigManager.getConfigSpawn().getSortedSpawnList().get(0).getId());
    }

    @Test
    void enabledSavesTheFlag() throws Exception {
        run("spx enabled true");
        assertTrue(saved().get("coordsUsed").getAsBoolean());
        run("spx enabled false");
        assertFalse(saved().get("coordsUsed").getAsBoolean());
    }

    @Test
    void reloadReadsEntriesWrittenByHand() throws Exception {
        // Written to the file directly, so only the reload can bring id 7 and the enabled flag
        // into memory.
        Files.writeString(FILE, "{\"spawnList\":[{\"id\":7,\"x\":1,\"y\":2,\"z\":3,\"pitch\":4,\"yaw\":5}],"
                + "\"coordsUsed\":true,\"lastUsedIndex\":-1}");
        run("spx config reload");

        assertEquals(7, SexConfigManager.getConfigSpawn().getSortedSpawnList().get(0).getId());
        assertTrue(SexConfigManager.getConfigSpawn().areCoordsUsed());
    }

    @Test
    void manualSpawnRotatesTargetsOverTheSpawns() throws Exception {
        List<class_3222> players = List.of(server.join("A"), server.join("B"), server.join("C"));
        // With no spawns, targets keep the stub player's default place and angles.
        run("spx manualSpawn @a");
        assertEquals("(0.0, 64.0, 0.0) 0.0 0.0", place(players.get(0)));

        run("spx add 10 64 -5 90 0");
        run("spx add 20 70 5 180 -15");
        // Three targets over two spawns: A gets the first, B the second, and C wraps to the first,
        // each at the y that add raised.
        run("spx manualSpawn @a");

        assertEquals("(10.0, 65.0, -5.0) 90.0 0.0", place(players.get(0)));
        assertEquals("(20.0, 71.0, 5.0) 180.0 -15.0", place(players.get(1)));
        assertEquals("(10.0, 65.0, -5.0) 90.0 0.0", place(players.get(2)));
    }

    @Test
    void badInputIsRefusedAndChangesNothing() throws Exception {
        run("spx add 1 1 1 0 0");
        String before = Files.readString(FILE);

        // Only this source has level 0, and reset must refuse it; run uses level 2.
        class_2168 player = new class_2168(0, server.players, text -> REPLIES.add(text.getString()));
        assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute("spx reset", player));
        assertThrows(CommandSyntaxException.class, () -> run("spx delete abc"));
        assertThrows(CommandSyntaxException.class, () -> run("spx enabled maybe"));
        assertEquals(before, Files.readString(FILE));
    }
}
