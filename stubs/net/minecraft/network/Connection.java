// Stands in for Minecraft's network Connection; nothing is sent here.
package net.minecraft.network;

public class Connection {
}
