// Stands in for the Lost Cities API's ILostCities: the city information of each level that has cities.
package mcjty.lostcities.api;

import net.minecraft.world.level.Level;

public interface ILostCities {
    /** Null for a level without cities. */
    ILostCityInformation getLostInfo(Level level);
}
