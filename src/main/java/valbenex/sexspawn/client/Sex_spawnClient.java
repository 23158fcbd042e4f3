/*
 * Client entry point; it performs no client-side setup.
 */
package valbenex.sexspawn.client;

import net.fabricmc.api.ClientModInitializer;

public class Sex_spawnClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
	
	}

}
