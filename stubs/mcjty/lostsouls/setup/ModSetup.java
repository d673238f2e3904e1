// Stands in for Lost Souls' ModSetup: Lost Cities hands it its API while the game sets up.
package mcjty.lostsouls.setup;

import mcjty.lostcities.LostCitiesImp;
import mcjty.lostcities.api.ILostCities;

public final class ModSetup {
    public static ILostCities lostCities = LostCitiesImp.INSTANCE;

    private ModSetup() {
    }
}
