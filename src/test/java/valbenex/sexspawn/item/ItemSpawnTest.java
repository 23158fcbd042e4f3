/*
 * Uses the registered REG_SPAWN item as a player at a known place and view, and checks that the
 * newest spawn entry holds them, while use on a client world adds nothing.
 */
package valbenex.sexspawn.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

import valbenex.sexspawn.lib.SexConfigManager;
import valbenex.sexspawn.lib.SexSpawnConfig;

class ItemSpawnTest {

    @Test
    void usingRegSpawnAddsThePlayersPlaceAndAngles() {
        SexConfigManager.getConfigSpawn().load();
        SexSpawnItem.registerModItems();
        class_3218 world = new class_3218();
        class_3222 player = new class_3222("Steve", world);
        player.method_14251(world, 12.5, 70, -3.25, 45, -10);

        SexSpawnItem.REG_SPAWN.method_7836(world, player, class_1268.field_5808);

        List<SexSpawnConfig.SpawnEntry> list = SexConfigManager.getConfigSpawn().getSortedSpawnList();
        // This class is not a ModTest, so the file is not emptied first and the check reads the
        // last entry.
        SexSpawnConfig.SpawnEntry added = list.get(list.size() - 1);
        // Unlike spx add, the item keeps y as it is: 70 is stored as 70.0.
        assertEquals("(12.5, 70.0, -3.25)", added.getCoords().toString());
        assertEquals(45, added.getYaw());
        assertEquals(-10, added.getPitch());

        // on the client's world the item adds nothing
        SexSpawnItem.REG_SPAWN.method_7836(new class_1937(true), player, class_1268.field_5808);
        assertEquals(list.size(), SexConfigManager.getConfigSpawn().getSortedSpawnList().size());
    }
}
