// Stands in for Forge's Capability: a kind of service a block entity can offer.
package net.minecraftforge.common.capabilities;

public record Capability<T>(String name) {
}
