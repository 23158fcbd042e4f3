/*
 * Sets up the server side: it queues registration of the spx command tree, loads the shared spawn
 * config from disk and forces item registration. It also hooks player joins so that, while the
 * feature is enabled, each joining player is moved to the next spawn in the rotation.
 */
package valbenex.sexspawn;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import valbenex.sexspawn.command.SexSpawnCommand;
import valbenex.sexspawn.item.SexSpawnItem;
import valbenex.sexspawn.lib.SexConfigManager;
import valbenex.sexspawn.lib.SexSpawnConfig;

public class Sex_spawn implements ModInitializer {

	public static String MOD_ID = "sex-spawn";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {

		CommandRegistrationCallback.EVENT.register
		(
			(dispatcher, registryAccess, environment) -> 
			{
				SexSpawnCommand.register(dispatcher);
			}
		);

		SexConfigManager.getConfigSpawn().load();
		// The call only logs, but touching the class runs its static field, which is what
		// registers the item.
		SexSpawnItem.registerModItems();

		ServerPlayConnectionEvents.JOIN.register
		(
			(handler, sender, server) -> 
			{
				// The next entry is fetched before the enabled check, so the rotation index
				// advances on every join even while disabled; that index stays in memory until a
				// later call saves the file.
				boolean used = SexConfigManager.getConfigSpawn().areCoordsUsed();

				SexSpawnConfig.SpawnEntry newSpawnEntry = SexConfigManager.getConfigSpawn().getNextSpawnEntry();

				if (newSpawnEntry != null && used)
				{

					handler.method_32311().method_14251
					(
						handler.method_32311().method_51469(), 
						newSpawnEntry.getCoords().field_1352, 
						newSpawnEntry.getCoords().field_1351, 
						newSpawnEntry.getCoords().field_1350,
						newSpawnEntry.getYaw(),
						newSpawnEntry.getPitch()
					);

				}
			}
		);

	}

}
