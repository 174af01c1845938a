/*
 * Calls update on each of the plugin's mines on a repeating schedule; enable must run first,
 * because run reads the plugin it stores.
 */
package it.dado997.MineMania.Objects;

import it.dado997.MineMania.MineMania;

public class MineResetTask implements Runnable
{
    private MineMania plugin;

    public void enable(MineMania pluginInstance)
    {
        plugin = pluginInstance;
        plugin.getScheduler().runTaskTimer(this, 20L,20L);
    }
    
	@Override
	public void run()
	{
		for(Mine mine : plugin.getMines())
		{
			mine.update();
		}
	}
}
