// Stands in for Refurbished Furniture's BasicContainerCounter: its storage shows open while anyone
// has it open.
package com.mrcrayfish.furniture.refurbished.blockentity;

import net.minecraft.world.Container;
import net.minecraft.world.level.block.entity.BlockOpenStateCounter;

public class BasicContainerCounter extends BlockOpenStateCounter {
    public BasicContainerCounter(Container container) {
        super(container);
    }
}
