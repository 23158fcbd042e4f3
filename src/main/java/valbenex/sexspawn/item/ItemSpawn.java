package valbenex.sexspawn.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;

import valbenex.sexspawn.lib.SexConfigManager;

/**
 * The reg_spawn item: using it adds the player's position and view angles to the shared spawn list.
 */
public class ItemSpawn extends class_1792 {

    public ItemSpawn(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the server's world records the spawn. Minecraft also runs use on the client's
        // world, and without this check the client would add an entry too.
        if (!world.field_9236) {
            // Stored as is, unlike spx add, which raises y by one.
            class_243 coords = user.method_19538();
            // The config takes pitch before yaw.
            SexConfigManager.getConfigSpawn().addSpawn(coords, user.method_36455(), user.method_36454());
            user.method_7353(class_2561.method_30163("Se ha agregado el spawn " + coords.toString()), false);
        }
        return class_1271.method_22427(user.method_5998(hand));
    }
}
