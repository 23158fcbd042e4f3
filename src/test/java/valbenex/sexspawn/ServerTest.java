/*
 * Checks the join event against the spawn rotation, and checks that a config loaded again from the
 * same file keeps the entries, the flag and the rotation position.
 */
package valbenex.sexspawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

import valbenex.sexspawn.lib.SexSpawnConfig;

class ServerTest extends ModTest {

    @Test
    void joiningPlayersRotateOverTheSpawnsWhileEnabled() throws Exception {
        run("spx add 10 64 -5 90 0");
        run("spx add 20 70 5 180 -15");
        run("spx enabled true");
        assertEquals("(10.0, 65.0, -5.0) 90.0 0.0", place(server.join("A")));
        assertEquals("(20.0, 71.0, 5.0) 180.0 -15.0", place(server.join("B")));

        run("spx enabled false");
        assertEquals("(0.0, 64.0, 0.0) 0.0 0.0", place(server.join("C")));
        run("spx enabled true");
        // D gets the second spawn: A took the first, B the second, and C's join moved the rotation
        // back to the first even while it was disabled.
        assertEquals("(20.0, 71.0, 5.0) 180.0 -15.0", place(server.join("D")));
    }

    @Test
    void restartLoadsEntriesFlagAndRotation() throws Exception {
        run("spx add 10 64 -5 90 0");
        run("spx add 20 70 5 180 -15");
        server.join("A");
        run("spx enabled true");

        SexSpawnConfig restarted = new SexSpawnConfig("spawn.json");
        restarted.load();
        assertTrue(restarted.areCoordsUsed());
        assertEquals("(20.0, 71.0, 5.0)", restarted.getNextSpawnEntry().getCoords().toString());
        restarted.addSpawn(new class_243(0, 0, 0), 0, 0);
        // Id 3 shows numbering continues after the two loaded entries.
        assertEquals(3, restarted.getSortedSpawnList().get(2).getId());
    }
}
