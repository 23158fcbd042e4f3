/*
 * Keeps the list of spawn points in memory and mirrors it to a JSON file under ./config/spawn/.
 * The load method fills the list, the enabled flag and the rotation index from the file. Each
 * mutating method changes memory and then rewrites the whole file through save. getNextSpawnEntry
 * walks the entries in id order as a round robin, carrying its position across calls in
 * lastUsedIndex.
 */
package valbenex.sexspawn.lib;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_243;

public class SexSpawnConfig {
    private final String configFilePath;
    private final List<SpawnEntry> spawnList;
    /**
     * Whether joining players get teleported; persisted under the coordsUsed key.
     */
    private boolean coordsUsed;
    /**
     * Highest id seen or assigned; new spawns take lastId + 1, so deleted ids are not handed out
     * again until a reset.
     */
    private int lastId;
    /**
     * -1 means nothing has been handed out yet, so the first lookup lands on index 0.
     */
    private int lastUsedIndex;

    public SexSpawnConfig(String fileName) {
        this.spawnList = new ArrayList<>();
        this.coordsUsed = false;
        this.lastId = 0;
        this.lastUsedIndex = -1;
        // Relative to the process working directory, like the folder that load creates.
        this.configFilePath = "./config/spawn/" + fileName;
    }

    public void load() {
        File folder = new File("./config/spawn/");
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(configFilePath);
        // A freshly created file is empty, and Gson parses empty input to null, so load then keeps
        // the constructor defaults.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException("Error creando el archivo JSON de spawn", e);
            }
        }

        try (FileReader fileReader = new FileReader(file);
             BufferedReader bufferedReader = new BufferedReader(fileReader)) {

            StringBuilder jsonData = new StringBuilder();
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without separators, which JSON parsing accepts because line
                // breaks outside strings are only whitespace.
                jsonData.append(line);
            }

            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(jsonData.toString(), JsonObject.class);

            if (jsonObject != null) {
                JsonArray spawnArray = jsonObject.getAsJsonArray("spawnList");
                // A missing spawnList key leaves the in-memory list untouched; a present one
                // replaces it entirely.
                if (spawnArray != null) {
                    spawnList.clear();
                    for (JsonElement spawnElement : spawnArray) {
                        JsonObject spawnObject = spawnElement.getAsJsonObject();
                        int id = spawnObject.getAsJsonPrimitive("id").getAsInt();
                        double x = spawnObject.getAsJsonPrimitive("x").getAsDouble();
                        double y = spawnObject.getAsJsonPrimitive("y").getAsDouble();
                        double z = spawnObject.getAsJsonPrimitive("z").getAsDouble();
                        float pitch = spawnObject.getAsJsonPrimitive("pitch").getAsFloat();
                        float yaw = spawnObject.getAsJsonPrimitive("yaw").getAsFloat();

                        class_243 coords = new class_243(x, y, z);
                        spawnList.add(new SpawnEntry(id, coords, pitch, yaw));

                        // lastId is only ever raised here, so after a reload it is the larger of
                        // its old value and the file's highest id.
                        lastId = Math.max(lastId, id);
                    }
                }

                // Both keys are read whenever the file holds an object, so a non-empty file must
                // contain them.
                coordsUsed = jsonObject.getAsJsonPrimitive("coordsUsed").getAsBoolean();
                lastUsedIndex = jsonObject.getAsJsonPrimitive("lastUsedIndex").getAsInt();
            }

        } catch (IOException e) {
            throw new RuntimeException("Error leyendo el archivo JSON de spawn", e);
        }
    }

    public void save() {
        // FileWriter truncates the file, so each save replaces the whole content with the current
        // state.
        try (FileWriter fileWriter = new FileWriter(configFilePath);
             BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {

            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            JsonObject jsonObject = new JsonObject();
            JsonArray spawnArray = new JsonArray();

            for (SpawnEntry entry : spawnList) {
                JsonObject spawnObject = new JsonObject();
                spawnObject.addProperty("id", entry.getId());
                spawnObject.addProperty("x", entry.getCoords().method_10216());
                spawnObject.addProperty("y", entry.getCoords().method_10214());
                spawnObject.addProperty("z", entry.getCoords().method_10215());
                spawnObject.addProperty("pitch", entry.getPitch());
                spawnObject.addProperty("yaw", entry.getYaw());
                spawnArray.add(spawnObject);
            }

            jsonObject.add("spawnList", spawnArray);
            jsonObject.addProperty("coordsUsed", coordsUsed);
            // Saving the index lets the rotation continue where it stopped after a restart.
            jsonObject.addProperty("lastUsedIndex", lastUsedIndex);

            String jsonData = gson.toJson(jsonObject);
            bufferedWriter.write(jsonData);

        } catch (IOException e) {
            throw new RuntimeException("Error escribiendo en el archivo JSON de spawn", e);
        }
    }

    public void addSpawn(class_243 coords, float pitch, float yaw) {
        // Incrementing first means the first spawn after a reset or a fresh start gets id 1.
        lastId++;
        spawnList.add(new SpawnEntry(lastId, coords, pitch, yaw));
        save();
    }

    public void removeSpawn(int id) {
        // Removes every entry with that id, or none if it is absent.
        spawnList.removeIf(entry -> entry.getId() == id);
        save();
    }

    public void resetSpawnList() {
        spawnList.clear();
        // lastUsedIndex is left as it is; the modulo in getNextSpawnEntry keeps it usable.
        coordsUsed = false;
        lastId = 0;
        save();
    }

    public boolean areCoordsUsed() {
        return coordsUsed;
    }

    public void setCoordsUsed(boolean coordsUsed) {
        this.coordsUsed = coordsUsed;
        save();
    }

    public List<SpawnEntry> getSortedSpawnList() {
        // Sorting a copy keeps the stored list in insertion order, which is the order save writes.
        List<SpawnEntry> sortedList = new ArrayList<>(spawnList);
        sortedList.sort(Comparator.comparingInt(SpawnEntry::getId));
        return sortedList;
    }

    /**
     * With the index at -1 and three spawns, successive calls return sorted positions 0, 1, 2, 0;
     * if a delete shrinks the list, the modulo keeps the index in range, though the entry it lands
     * on shifts.
     */
    public SpawnEntry getNextSpawnEntry() {
        List<SpawnEntry> sortedList = getSortedSpawnList();

        // Returns null without moving the index, so callers treat null as meaning there are no
        // spawns.
        if (sortedList.isEmpty()) {
            return null;
        }

        // round-robin over the spawns in id order
        lastUsedIndex = (lastUsedIndex + 1) % sortedList.size();
        // The updated index lives only in memory until some later call saves.
        return sortedList.get(lastUsedIndex);
    }

    /**
     * Holds one spawn; every field is set once in the constructor, and the coordinates object is
     * stored as given.
     */
    public static class SpawnEntry {
        private final int id;
        private final class_243 coords;
        private final float pitch;
        private final float yaw;

        public SpawnEntry(int id, class_243 coords, float pitch, float yaw) {
            this.id = id;
            this.coords = coords;
            this.pitch = pitch;
            this.yaw = yaw;
        }

        public int getId() {
            return id;
        }

        public class_243 getCoords() {
            return coords;
        }

        public float getPitch() {
            return pitch;
        }

        public float getYaw() {
            return yaw;
        }
    }
}
