/*
 * Holds a potion type to level map, loaded from and saved to a JSON array of strings shaped
 * TYPE:level. Callers change it through add, remove or the returned map, which is the live field.
 */
package it.dado997.MineMania.Objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.potion.PotionType;

public class MinePotionsList
{
    private Map<PotionType, Integer> potionEffects = new HashMap<>();
    public MinePotionsList(JsonArray jsonArray)
    {
    	for (JsonElement json: jsonArray) {
    		// Each entry needs a colon, or split[1] throws; an unknown type name makes valueOf
    		// throw. Either way, one bad entry fails the whole constructor.
    		String[] split = json.getAsString().split(":");
    		int potionLevel = Integer.parseInt(split[1]);
    		// A repeated type overwrites the earlier level.
    		potionEffects.put(PotionType.valueOf(split[0]), potionLevel);
    	}
    }

    public JsonArray toJsonArray() {
    	JsonArray jsonArray = new JsonArray();
    	
    	for (Map.Entry<PotionType, Integer> entry: potionEffects.entrySet()) {
    		jsonArray.add(new JsonPrimitive(entry.getKey().name() + ":" + new DecimalFormat().format(entry.getValue()).replaceAll(",", ".")));
    	}
    	
    	return jsonArray;
    }
    
    public void add(PotionType potionEffect, int level)
    {
    	potionEffects.put(potionEffect, level);
    }

    public void remove(PotionType potionEffect)
    {
    	potionEffects.remove(potionEffect);
    }
    
    public Map<PotionType, Integer> getPotionEffects()
    {
    	return potionEffects;
    }
}
