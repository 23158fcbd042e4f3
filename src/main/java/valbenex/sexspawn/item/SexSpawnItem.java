/*
 * Registers the reg_spawn item, limited to stacks of one, under the mod id when this class
 * initializes; registerModItems gives the initializer a call that triggers that initialization.
 */
package valbenex.sexspawn.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import valbenex.sexspawn.Sex_spawn;

public class SexSpawnItem {
    public static final class_1792 REG_SPAWN = registerItem("reg_spawn", new ItemSpawn(new FabricItemSettings().maxCount(1)));

    private static class_1792 registerItem(String name, class_1792 item) {
        // The identifier combines the mod id with the given name, and the registered item is
        // returned for the static field.
        return class_2378.method_10230(class_7923.field_41178, new class_2960(Sex_spawn.MOD_ID, name), item);
    }

    public static void registerModItems() {
        Sex_spawn.LOGGER.info("Items iniciados para " + Sex_spawn.MOD_ID);
    }
}
