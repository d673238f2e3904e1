/*
 * Checks the deceased_expansion.cfg setting that turns conversion on or off. One test reads the
 * state of the current JVM. The other starts new JVMs through the loader agent on a temporary game
 * directory, then reads their output and the config file they leave behind. The file must end with
 * a convert line, written with false when missing, and a run with convert=true must report it and
 * construct DeceasedMain.
 */
package bogdan.deceased_expansion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bogdan.deceased_expansion.access.IDeadInteractable;
import bogdan.deceased_expansion.access.IDeadModified;
import bogdan.deceased_expansion.mixin.DeceasedMixin;

import com.delta.redeco.block.custom.CabinetBlock;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @Test
    void aNewGameDirectoryStartsWithoutConversion() throws Exception {
        // This JVM was started by the stand-in loader on a new game directory (see pom.xml).
        assertFalse(DeceasedMixin.CONVERT);
        // The file is read from FMLPaths.CONFIGDIR and must end with a newline then convert=false,
        // so that setting is its last line.
        assertTrue(Files.readString(FMLPaths.CONFIGDIR.get().resolve("deceased_expansion.cfg")).endsWith("\nconvert=false"));
        // With conversion off, the Redeco cabinet is IDeadInteractable but not IDeadModified.
        Object block = new CabinetBlock();
        assertTrue(block instanceof IDeadInteractable);
        assertFalse(block instanceof IDeadModified);
    }

    @Test
    void theLoaderStartsEachSettingInItsOwnJvm(@TempDir Path gameDir) throws Exception {
        Path config = gameDir.resolve("config").resolve("deceased_expansion.cfg");
        // The first start writes the config into the empty directory with the false default.
        assertTrue(start(gameDir).contains("convert=false"));
        assertTrue(Files.readString(config).endsWith("\nconvert=false"));

        // A file with no convert line, only a commented one, is written again with the default.
        Files.writeString(config, "# convert=true\n");
        assertTrue(start(gameDir).contains("convert=false"));
        assertTrue(Files.readString(config).endsWith("\nconvert=false"));

        // Each start is a separate JVM, so the edited true value is read anew by the next run.
        Files.writeString(config, Files.readString(config).replace("convert=false", "convert=true"));
        String output = start(gameDir);
        assertTrue(output.contains("convert=true"), output);
        assertTrue(output.contains("constructed mod: bogdan.deceased_expansion.DeceasedMain"), output);
    }

    private static String start(Path gameDir) throws Exception {
        // Uses this JVM's own java binary and classpath, and passes loader.jar as a -javaagent
        // with the game directory as its argument. stderr is merged into stdout so one stream
        // holds all the output.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-javaagent:" + System.getProperty("loader.jar") + "=" + gameDir, "-cp", System.getProperty("java.class.path"),
                "net.minecraftforge.fml.loading.standin.StandInLoader").redirectErrorStream(true).start();
        // All output is read before waitFor, so the child cannot stall on a full pipe while this
        // thread waits for it to exit.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        // (?s) lets the dot match across lines, and [1-9] requires the count to start with a
        // non-zero digit, so a run reporting 0 targets fails.
        assertTrue(output.matches("(?s).*loaded mixin targets: [1-9].*"), output);
        return output;
    }
}
