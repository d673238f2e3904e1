// Stands in for the Lost Cities API's ILostChunkInfo: what stands in one chunk.
package mcjty.lostcities.api;

public interface ILostChunkInfo {
    /** The building's type, or null where the chunk has no building. */
    String getBuildingType();
}
