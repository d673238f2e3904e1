// Stands in for Lost Souls' LostChunkData: whether a chunk's building is haunted, how many mobs
// its haunting spawned and how many of them were killed.
package mcjty.lostsouls.data;

public class LostChunkData {
    private boolean haunted;
    private int totalMobs;
    private int numberKilled;

    public boolean isHaunted() {
        return haunted;
    }

    public void setHaunted(boolean haunted) {
        this.haunted = haunted;
    }

    public int getTotalMobs() {
        return totalMobs;
    }

    public void setTotalMobs(int totalMobs) {
        this.totalMobs = totalMobs;
    }

    public int getNumberKilled() {
        return numberKilled;
    }

    public void newKill() {
        numberKilled++;
    }
}
