// Stands in for the Lost Cities API's ILostCityInformation: a level's cities, chunk by chunk.
package mcjty.lostcities.api;

public interface ILostCityInformation {
    ILostChunkInfo getChunkInfo(int chunkX, int chunkZ);
}
