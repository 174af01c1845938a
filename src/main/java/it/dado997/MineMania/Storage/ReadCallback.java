/*
 * Receives documents read from storage, keyed by string.
 */
package it.dado997.MineMania.Storage;

import com.google.gson.JsonObject;

import java.util.HashMap;

public interface ReadCallback {
	
	public void onSuccess(HashMap<String, JsonObject> readDocuments);

}
