/*
 * Wraps a JsonSerializable as a Deserializer. from creates one instance of the given class through
 * ClassInstanceCreator and sends every fromJsonObject call to it.
 */
package it.dado997.MineMania.Storage.Serializable;

import com.google.gson.JsonObject;

import it.dado997.MineMania.Utils.ClassInstanceCreator;

public abstract class Deserializer<OBJ> {

	public abstract OBJ fromJsonObject(JsonObject object);
	
	public static <OBJ> Deserializer<OBJ> from(Class<? extends JsonSerializable<OBJ>> clazz) {
		
		JsonSerializable<OBJ> serializable = ClassInstanceCreator.create(clazz);
		return new Deserializer<OBJ>() {
			
			@Override
			public OBJ fromJsonObject(JsonObject object) {
				return serializable.fromJsonObject(object);
			}
		};
	}
	
}
