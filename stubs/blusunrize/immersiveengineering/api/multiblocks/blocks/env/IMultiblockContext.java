// Stands in for Immersive Engineering's IMultiblockContext: what a multiblock's logic works on.
package blusunrize.immersiveengineering.api.multiblocks.blocks.env;

public interface IMultiblockContext<State> {
    State getState();
}
