package it.dado997.MineMania.Storage;

import com.google.gson.JsonObject;

public abstract class Storable {

	protected Storage storage;
	private JsonObject lastSyncedState;
	public void setStorage(Storage storage) {
		this.storage = storage;
	}
	
	public abstract String getKey();
	public abstract void setKey(String key);
	public abstract JsonObject getState();
	public abstract void setState(JsonObject state);

	public void sync() {
		if(storage != null) {
			JsonObject state = getState();
			// The state is compared as JSON text. The first call always writes, and an unchanged
			// state skips the write.
			if(lastSyncedState == null || !lastSyncedState.toString().equals(state.toString()))
			{
				storage.update(this, state);
				lastSyncedState = state;
			}
		}
	}
	
	public void setLastSyncedState(JsonObject lastSyncedState) {
		this.lastSyncedState = lastSyncedState;
	}

	/**
	 * Clearing storage makes later sync calls do nothing.
	 */
	protected void destroy () {
		if(storage != null) {
			storage.destroy(this);
			storage = null;
		}
	}
}
