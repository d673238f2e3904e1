// Stands in for Minecraft's BlockEntityType: the kind of a block entity.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
    private final String id;

    public BlockEntityType(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
