// Stands in for Forge's mod loader (FML on ModLauncher): starts Mixin in front of class loading,
// sets the game directory, constructs the mod and loads every class its mixins target.
package net.minecraftforge.fml.loading.standin;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class StandInLoader {
    /** What the mod's jar names in its manifest under MixinConfigs, and its @Mod class. */
    static final String MIXIN_CONFIG = "deceased_expansion.mixins.json";
    static final String MOD_CLASS = "bogdan.deceased_expansion.DeceasedMain";

    /** Packages that are never handed to Mixin: the JDK, the libraries and this loader. */
    private static final List<String> PASSED_BY = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/",
            "org/spongepowered/", "com/llamalad7/", "org/objectweb/", "com/google/", "org/slf4j/",
            "org/jetbrains/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/",
            "net/minecraftforge/fml/loading/standin/");

    /** The mod's mixin config, kept before Mixin takes it off its queue of configs to select. */
    private static Config config;

    /** Errors Mixin raised while weaving; a class that failed loads unchanged, so they are kept here. */
    public static final List<Throwable> FAILURES = new CopyOnWriteArrayList<>();

    private static final int CONSTANT_CLASS = 7;
    private static final Set<String> GENERATED = ConcurrentHashMap.newKeySet();
    private static Method DEFINE_CLASS;
    private static Method FIND_LOADED_CLASS;

    private StandInLoader() {
    }

    /** Runs before any game class loads: steps 1 and 2 of Forge's start. */
    public static void premain(String gameDir, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).createTransformer();
        MixinExtrasBootstrap.init();
        // Fixed to server here; Forge takes the side from its launched distribution.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
        Mixins.addConfiguration(MIXIN_CONFIG);
        config = Mixins.getConfigs().iterator().next();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        instrumentation.redefineModule(Object.class.getModule(), Set.of(), Map.of(),
                Map.of("java.lang", Set.of(StandInLoader.class.getModule())), Set.of(), Map.of());
        DEFINE_CLASS = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        DEFINE_CLASS.setAccessible(true);
        FIND_LOADED_CLASS = ClassLoader.class.getDeclaredMethod("findLoadedClass", String.class);
        FIND_LOADED_CLASS.setAccessible(true);

        // Falls back to run here; Forge takes the game directory from its launch arguments.
        FMLPaths.loadAbsolutePaths(Path.of(gameDir == null || gameDir.isEmpty() ? "run" : gameDir));

        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || redefined != null || name == null || PASSED_BY.stream().anyMatch(name::startsWith)) {
                    return null;
                }
                try {
                    String className = name.replace('/', '.');
                    byte[] transformed = transformer.transformClassBytes(className, className, bytes);
                    defineGeneratedClasses(transformer, loader, transformed);
                    return transformed;
                } catch (Throwable t) {
                    FAILURES.add(t);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    /**
     * Defines the classes Mixin makes up for a woven class (the anonymous classes of its mixins),
     * which no class path entry holds; ModLauncher's class loader asks Mixin for them instead.
     */
    private static void defineGeneratedClasses(IMixinTransformer transformer, ClassLoader loader, byte[] bytes) throws Exception {
        ClassReader reader = new ClassReader(bytes);
        char[] buffer = new char[reader.getMaxStringLength()];
        for (int item = 1; item < reader.getItemCount(); item++) {
            int offset = reader.getItem(item);
            if (offset > 0 && reader.b[offset - 1] == CONSTANT_CLASS) {
                String name = reader.readUTF8(offset, buffer);
                if (name.contains("$") && loader.getResource(name + ".class") == null && GENERATED.add(name)) {
                    byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'));
                    if (generated != null) {
                        define(transformer, loader, generated);
                    }
                }
            }
        }
    }

    /**
     * Defines a class once its supertypes are loaded. The JVM hands no class that loads while a
     * transformer runs to the transformers, so supertypes not loaded yet are woven and defined here.
     */
    private static void define(IMixinTransformer transformer, ClassLoader loader, byte[] bytes) throws Exception {
        ClassReader reader = new ClassReader(bytes);
        List<String> supertypes = new ArrayList<>(List.of(reader.getInterfaces()));
        supertypes.add(reader.getSuperName());
        for (String supertype : supertypes) {
            String className = supertype.replace('/', '.');
            if (PASSED_BY.stream().noneMatch(supertype::startsWith) && FIND_LOADED_CLASS.invoke(loader, className) == null) {
                try (InputStream in = loader.getResourceAsStream(supertype + ".class")) {
                    define(transformer, loader, transformer.transformClassBytes(className, className, in.readAllBytes()));
                }
            }
        }
        DEFINE_CLASS.invoke(loader, reader.getClassName().replace('/', '.'), bytes, 0, bytes.length);
        defineGeneratedClasses(transformer, loader, bytes);
    }

    /** Steps 3 and 4: constructs the mod, then loads every mixin target as the game does while it starts. */
    public static void main(String[] args) throws ReflectiveOperationException {
        Class<?> modClass = Class.forName(MOD_CLASS);
        Object mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext());
        IMixinConfig mixinConfig = config.getConfig();
        Set<String> targets = new TreeSet<>(mixinConfig.getTargets());
        Object convert = mixinConfig.getPlugin().getClass().getField("CONVERT").get(null);
        for (String target : targets) {
            Class.forName(target.replace('/', '.'));
        }
        System.out.println("game directory: " + FMLPaths.GAMEDIR.get());
        System.out.println("convert=" + convert);
        System.out.println("constructed mod: " + mod.getClass().getName());
        System.out.println("loaded mixin targets: " + targets.size());
        if (!FAILURES.isEmpty()) {
            System.err.println("mixins failed to apply: " + FAILURES.size());
            System.exit(1);
        }
    }
}
