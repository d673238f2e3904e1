// Stands in for Minecraft's chat Component: a text shown to a player.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component literal(String text) {
        return () -> text;
    }
}
