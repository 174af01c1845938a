/*
 * Public access to the plugin's mines and settings, implemented by MineMania and exposed through
 * MineMania.api.
 */
package it.dado997.MineMania;

import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Storage.Storages.MineCollection;

public interface MineManiaApi {

    MineCollection getMines();

    Mine createMine(String mineName);

    MineManiaSettings getMineManiaSettings();
}
