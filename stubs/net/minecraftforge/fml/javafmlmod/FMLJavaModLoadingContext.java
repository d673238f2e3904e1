// Stands in for Forge's FMLJavaModLoadingContext, handed to a mod's constructor; this mod registers
// nothing with it.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
