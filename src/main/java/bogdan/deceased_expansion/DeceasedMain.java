/*
 * Declares the mod entry class under the id deceased_expansion with a shared static logger; the
 * constructor is empty, so constructing the mod performs no setup of its own.
 */
package bogdan.deceased_expansion;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(value = DeceasedMain.MODID)
public class DeceasedMain {
    
    public static final String MODID = "deceased_expansion";
    
    public static final Logger LOGGER = LogUtils.getLogger();

    public DeceasedMain(FMLJavaModLoadingContext context) {

    }
}
