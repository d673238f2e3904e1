// Stands in for Immersive Engineering's MultiblockContext: a formed multiblock's state, handed to
// its logic every tick.
package blusunrize.immersiveengineering.common.blocks.multiblocks.blockimpl;

import blusunrize.immersiveengineering.api.multiblocks.blocks.env.IMultiblockContext;

public class MultiblockContext<State> implements IMultiblockContext<State> {
    private final State state;

    public MultiblockContext(State state) {
        this.state = state;
    }

    @Override
    public State getState() {
        return state;
    }
}
