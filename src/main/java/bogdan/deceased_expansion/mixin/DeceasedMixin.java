/*
 * Decides at mixin-load time which optional mixin groups apply, driven by a convert flag read from
 * deceased_expansion.cfg in the config directory. CONVERT is computed once in the static
 * initializer by shouldConvert, which creates or rewrites the file as needed. shouldApplyMixin
 * then routes mixins by package: lootr ones when the flag is true, no_lootr ones when false, all
 * others always. The remaining plugin hooks do nothing.
 */
package bogdan.deceased_expansion.mixin;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraftforge.fml.loading.FMLPaths;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.service.MixinService;

public final class DeceasedMixin implements IMixinConfigPlugin {
    /**
     * Evaluated once when the class loads, so edits to the file take no effect in the same run.
     */
    public static final boolean CONVERT = shouldConvert();

    private static boolean shouldConvert() {
        ILogger logger = MixinService.getService().getLogger("deceased_expansion");
        Path configPath =  FMLPaths.CONFIGDIR.get().resolve("deceased_expansion.cfg");

        if (!configPath.toFile().exists()) {
            try {
                // A false result from createNewFile returns false at once; an IOException only
                // logs and falls through to the read, which returns false if the file still cannot
                // be opened.
                if (!configPath.toFile().createNewFile()) {
                    logger.error("Unable to create config file");
                    return false;
                }
            } catch (IOException ignore) {
                logger.error("An error occurred while trying to create config file");
            }
        }
        try (BufferedReader reader = Files.newBufferedReader(configPath)) {
            // Only the first line beginning with convert counts; any later ones are ignored.
            Optional<String> result = reader.lines().filter(line -> !line.startsWith("#") && line.startsWith("convert")).findFirst();
            if (!result.isEmpty()) {
                var string = result.get();
                // Text after the first '=' is trimmed and parsed, so "convert = TRUE" gives true;
                // a line with no '=' makes indexOf return -1, so the whole line is parsed and
                // gives false.
                return Boolean.parseBoolean(string.substring(string.indexOf('=') + 1).trim());
            } else {
                // No convert line was found, so the file is overwritten with a default comment and
                // convert=false, discarding anything it held, and false is returned.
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
        return false;
    }

    /**
     * The Lootr mixins apply only when converting, the no-Lootr ones only when not, the rest always.
     */
    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Matching is by substring of the full mixin class name, and the lootr test runs first.
        if (mixinClassName.contains(".mixin.lootr.")) {
            return CONVERT;
        }
        if (mixinClassName.contains(".mixin.no_lootr.")) {
            return !CONVERT;
        }
        return true;
    }

    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
