/*
 * Defines the operator-only spx command and maps each subcommand onto the shared spawn config. The
 * add, delete and reset subcommands edit the spawn list, enabled toggles join teleports, config
 * reload rereads the file, and manualSpawn moves chosen players through the same rotation the join
 * handler uses. Each editing handler saves through the config method it calls and sends a Spanish
 * confirmation, while reload and manualSpawn send nothing back. Every handler returns 1.
 */
package valbenex.sexspawn.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2277;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import valbenex.sexspawn.lib.SexConfigManager;
import valbenex.sexspawn.lib.SexSpawnConfig;

public class SexSpawnCommand {
    /**
     * Fetched once when the class loads; the manager hands out a single shared instance, so this
     * is the same object the join handler reads.
     */
    private static final SexSpawnConfig spawnConfig = SexConfigManager.getConfigSpawn();

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The requires check sits on the root literal, so every subcommand inherits the permission
        // level 2 gate.
        dispatcher.register
        (
            class_2170.method_9247("spx")
                .requires(source -> source.method_9259(2))
                .then
                (
                    class_2170.method_9247("add")
                    .then
                    (
                        class_2170.method_9244("coord", class_2277.method_9737())
                        .then
                        (
                            class_2170.method_9244("yaw", FloatArgumentType.floatArg())
                            .then
                            (
                                class_2170.method_9244("pitch", FloatArgumentType.floatArg())
                                .executes
                                (
                                    context -> addSpawn
                                    (
                                        context, 
                                        class_2277.method_9736(context, "coord"), 
                                        FloatArgumentType.getFloat(context, "yaw"), 
                                        FloatArgumentType.getFloat(context, "pitch")
                                    )
                                )
                            )
                        )
                    )
                )
                .then(class_2170.method_9247("delete")
                    .then(class_2170.method_9244("id", IntegerArgumentType.integer())
                    .executes
                    (
                        context -> deleteSpawn
                        (
                            context, IntegerArgumentType.getInteger(context, "id")
                        )
                    )
                )
            )
            .then
            (
                class_2170.method_9247("reset")
                .executes(SexSpawnCommand::resetSpawn))
            .then
            (
                class_2170.method_9247("enabled")
                .then
                (
                    class_2170.method_9244("bol", BoolArgumentType.bool())
                    .executes
                    (
                        context -> setEnabled
                        (
                            context, BoolArgumentType.getBool(context, "bol")
                        )
                    )
                )
            )
            .then
            (
                class_2170.method_9247("config")
                .then
                (
                    class_2170.method_9247("reload")
                    .executes
                    (
                        SexSpawnCommand::reloadConfig
                    )
                )
            )
            .then
            (
                class_2170.method_9247("manualSpawn")
                .then
                (
                    class_2170.method_9244("targets", class_2186.method_9308())
                    .executes
                    (
                        SexSpawnCommand::spawnManual
                    )
                )
            )
        );
    }

    /**
     * Shifts y up by one before storing, so a position at y 64.0 is saved as 65.0, while the chat
     * message still shows the position as typed.
     */
    private static int addSpawn(CommandContext<class_2168> context, class_243 coords, float yaw, float pitch) 
    {
        // stored one block above the given position
        class_243 vec3d = new class_243(coords.field_1352, coords.field_1351 + 1, coords.field_1350);
        // The arguments go in the order pitch, then yaw, matching the config method, which assigns
        // the next id and saves.
        spawnConfig.addSpawn(vec3d, pitch, yaw);
        context.getSource().method_45068(class_2561.method_30163("Se ha agregado el spawn " + coords.toString()));
        return 1;
    }

    private static int deleteSpawn(CommandContext<class_2168> context, int id) 
    {
        // An id that matches no entry removes nothing, yet the file is still saved and the success
        // message still sent.
        spawnConfig.removeSpawn(id);
        context.getSource().method_45068(class_2561.method_30163("El spawn ha sido eliminado " + ", id: " + id));
        return 1;
    }

    private static int resetSpawn(CommandContext<class_2168> context) 
    {
        // This clears the entries, disables join teleports and restarts ids but keeps the rotation
        // index; the modulo in the next lookup brings it back in range, e.g. an index of 5 with
        // two new spawns gives (5 + 1) % 2 = 0.
        spawnConfig.resetSpawnList();
        context.getSource().method_45068(class_2561.method_30163("La lista de spawn a sido reseteada"));
        return 1;
    }

    private static int setEnabled(CommandContext<class_2168> context, boolean enabled) 
    {
        // Only the join handler reads this flag; manualSpawn teleports regardless of it.
        spawnConfig.setCoordsUsed(enabled);
        context.getSource().method_45068(class_2561.method_30163("El spawn se a establecido en: " + enabled));
        return 1;
    }

    private static int reloadConfig(CommandContext<class_2168> context) 
    {
        // Rereads the file over the in-memory state without replying to the source.
        spawnConfig.load();
        return 1;
    }

    /**
     * Each selected player takes the next entry, so three targets with two spawns and a starting
     * index of -1 land on sorted positions 0, 1, 0.
     */
    private static int spawnManual(CommandContext<class_2168> context) throws CommandSyntaxException 
    {
        Collection<class_3222> targets = class_2186.method_9312(context, "targets");

        for (class_3222 target : targets) 
        {

            SexSpawnConfig.SpawnEntry newSpawnEntry = SexConfigManager.getConfigSpawn().getNextSpawnEntry();

            // Null only comes from an empty list, so when there are no spawns the loop stops
            // before moving anyone.
            if (newSpawnEntry == null)
            {
                break;
            }

            target.method_14251
            (
                target.method_51469(),
                newSpawnEntry.getCoords().field_1352, 
                newSpawnEntry.getCoords().field_1351, 
                newSpawnEntry.getCoords().field_1350, 
                newSpawnEntry.getYaw(), 
                newSpawnEntry.getPitch()
            );

        }

        // Returns 1 however many players were moved, including none.
        return 1;
    }

}
