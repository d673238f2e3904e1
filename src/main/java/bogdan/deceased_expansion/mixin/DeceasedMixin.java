package bogdan.deceased_expansion.mixin;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraftforge.fml.loading.FMLPaths;

import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.service.MixinService;

public final class DeceasedMixin {
    /**
     * Read once when the class loads; changing the config file needs a restart to take effect.
     */
    public static final boolean CONVERT = shouldConvert();

    private static boolean shouldConvert() {
        ILogger logger = MixinService.getService().getLogger("deceased_expansion");
        Path configPath =  FMLPaths.CONFIGDIR.get().resolve("deceased_expansion.cfg");

        // A missing file is created empty, so the read below finds no convert line and writes the
        // default.
        if (!configPath.toFile().exists()) {
            try {
                if (!configPath.toFile().createNewFile()) {
                    logger.error("Unable to create config file");
                    return false;
                }
            } catch (IOException ignore) {
                logger.error("An error occurred while trying to create config file");
            }
        }
        // The first non-comment line starting with "convert" wins; its value is everything after
        // the first '=', trimmed, and any text other than true gives false.
        try (BufferedReader reader = Files.newBufferedReader(configPath)) {
            Optional<String> result = reader.lines().filter(line -> !line.startsWith("#") && line.startsWith("convert")).findFirst();
            if (!result.isEmpty()) {
                var string = result.get();
                return Boolean.parseBoolean(string.substring(string.indexOf('=') + 1).trim());
            } else {
                // The reader is closed before the file is rewritten with the default convert=false
                // line.
                reader.close();
                try (FileWriter writer = new FileWriter(configPath.toFile())) {
                    writer.flush();
                    writer.write("# Set to true if you want to convert most modded containers into lootr containers");
                    writer.write("\nconvert=false");
                    writer.close();
                    return false;
                }
                catch (IOException ignore) {
                    logger.error("Unable to retrieve config file");
                }
            }
        } catch (IOException ignore) {
            logger.error("Unable to retrieve config file");
        }
        // Any read or write failure falls back to false.
        return false;
    }
}
