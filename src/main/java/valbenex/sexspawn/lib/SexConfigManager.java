/*
 * Creates one spawn config bound to spawn.json on first request and returns that same instance to
 * every later caller.
 */
package valbenex.sexspawn.lib;

public class SexConfigManager {

    private static SexSpawnConfig spawnConfig;

    public static SexSpawnConfig getConfigSpawn() 
    {

        if (spawnConfig == null)
        {
            spawnConfig = new SexSpawnConfig("spawn.json");
        }

        return spawnConfig;

    }

}
