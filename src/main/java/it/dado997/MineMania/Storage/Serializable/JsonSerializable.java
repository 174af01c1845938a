/*
 * Converts an object to a JsonObject and builds one back from it.
 */
package it.dado997.MineMania.Storage.Serializable;

import com.google.gson.JsonObject;

public interface JsonSerializable<OBJ> {

	public JsonObject toJsonObject();

	public OBJ fromJsonObject(JsonObject jsonObject);
	
}
