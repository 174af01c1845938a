package it.dado997.MineMania.Utils.Migrations;

import com.koletar.jj.mineresetlite.MineResetLite;

import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.MineBlock;
import it.dado997.MineMania.Objects.MineRegion;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class MineResetLiteMigrate extends MigrationAssistant {


    @Override
    public String getPluginName() {
        return "MineResetLite";
    }

    @Override
    protected void migrate(MineMania plugin, Runnable finish) {
        MineResetLite mrl = MineResetLite.getPlugin(MineResetLite.class);
        // Each file in the mines folder holds one mine, and a failure in one file is printed while
        // the next file is still processed.
        File[] mineFiles = new File(mrl.getDataFolder() + "/mines/").listFiles(); // Main mines folder, null when it is missing
        for (File mineFile : mineFiles == null ? new File[0] : mineFiles) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(mineFile)); // Create the readers and writers
                File temp = new File(mineFile.getAbsoluteFile() + ".tmp");
                BufferedWriter writer = new BufferedWriter(new FileWriter(temp));
                String line;
                // Lines carrying the serialized Mine class name or a YAML "!!" type tag are
                // dropped, so YamlConfiguration can load the file without that class.
                List<String> forbidden = new ArrayList<String>() { // Forbidden lines
                    {
                        add("com.koletar.jj.mineresetlite.Mine");
                        add("!!");
                    }
                };
                nextLine:
                while ((line = reader.readLine()) != null) { // Transform broken file
                    String trimmed = line.trim();
                    for (String prefix : forbidden)
                        if (trimmed.contains(prefix))
                            continue nextLine;
                    // Composition entries are quoted or have exactly two colons, while plain keys
                    // like "minX: 3" have one. For example, '1:0:0.5' is rewritten as     -
                    // "1:0:0.5".
                    if (trimmed.startsWith("'") || trimmed.split(":").length == 3) { // Broken list start
                        line = "    - \"" + trimmed.replaceAll("'", "") + "\""; // Fix
                    }
                    writer.write(line + System.getProperty("line.separator")); // Write line
                }
                // The writer is closed before loading, so all buffered lines are on disk.
                writer.close(); // Close the reader and writer
                reader.close();
                YamlConfiguration transformedConfig = YamlConfiguration.loadConfiguration(temp);
                temp.delete(); // Delete temporary file
                String root = "mine.";
                org.bukkit.World world = Bukkit.getWorld(transformedConfig.getString(root + "world")); // The world may not exist, so it is checked for null below
                it.dado997.MineMania.Objects.Mine mine = new it.dado997.MineMania.Objects.Mine(transformedConfig.getString(root + "name")); // Create the mine
                // Mines whose world is not loaded are neither built further nor stored.
                if (world != null) {
                    mine.setRegion(new MineRegion(world, new org.bukkit.util.Vector(transformedConfig.getInt(root + "minX"), transformedConfig.getInt(root + "minY"), transformedConfig.getInt(root + "minZ")), new org.bukkit.util.Vector(transformedConfig.getInt(root + "maxX"), transformedConfig.getInt(root + "maxY"), transformedConfig.getInt(root + "maxZ")))); // Set mine region
                    List<String> mineList = transformedConfig.getStringList(root + "composition"); // Get the mine blocks
                    for (String item : mineList) {
                        XMaterial material = null;
                        try {
                            // Entries have the form first:data:chance, and a numeric first field
                            // is tried as a legacy id before the name lookup.
                            int id = Integer.parseInt(item.split(":")[0]);  // Legacy numeric IDs are converted to the XMaterial format
                            ItemStack itemStack = new ItemStack(id, 1, Byte.valueOf(item.split(":")[1]).shortValue()); // Uses the legacy ItemStack constructor, which may not exist
                            material = XMaterial.matchXMaterial(itemStack.getType().toString(), itemStack.getData().getData()).orElse(null);
                        } catch (NoSuchMethodError e) {
                            // The legacy constructor is missing, so try the name-based lookup
                            try {
                                material = XMaterial.matchXMaterial(item.split(":")[0], Byte.valueOf(item.split(":")[1])).orElse(null);
                            } catch (Exception ignored) {
                            }
                        } catch (Exception e) {
                            // The legacy lookup failed, so try the name-based lookup
                            try {
                                material = XMaterial.matchXMaterial(item.split(":")[0], Byte.valueOf(item.split(":")[1])).orElse(null);
                            } catch (Exception ignored) {
                            }
                        }
                        // Entries that resolve to no material are left out and told in the console.
                        if (material != null) {
                            // The chance is stored as a fraction and scaled to a percentage, so
                            // 0.25 becomes 25.
                            mine.getBlocks().add(new MineBlock(material, Float.parseFloat(item.split(":")[2]) * 100)); // Set the new mine blocks
                        } else {
                            plugin.log("&cThe block " + item + " of the mine " + mine.getKey() + " is not known and was left out.");
                        }
                    }
                    // Once per mine, whatever its composition holds.
                    if (transformedConfig.contains(root + "tpY")) { // Check if the mine teleport exists
                        mine.setLocation(new Location(world, transformedConfig.getInt(root + "tpX"), transformedConfig.getInt(root + "tpY"), transformedConfig.getInt(root + "tpZ"), (float) transformedConfig.getDouble(root + "tpYaw"), (float) transformedConfig.getDouble(root + "tpPitch"))); // Set the mine location
                    }
                    plugin.mineStorage.create(mine); // Save the mine
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs after every file has been attempted, even if some of them failed.
        finish.run();
    }
}
