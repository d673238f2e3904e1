// Stands in for Forge's FluidTank: holds up to its capacity of one fluid.
package net.minecraftforge.fluids.capability.templates;

import net.minecraftforge.fluids.FluidStack;

public class FluidTank {
    private final int capacity;
    private FluidStack fluid;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public int getFluidAmount() {
        return fluid == null ? 0 : fluid.getAmount();
    }

    public int getSpace() {
        return Math.max(0, capacity - getFluidAmount());
    }

    /** Adds what fits of the same fluid and returns how much was taken. */
    public int fill(FluidStack resource) {
        // This fill always changes the tank; Forge's can simulate.
        if (resource.isEmpty() || fluid != null && fluid.getFluid() != resource.getFluid()) {
            return 0;
        }
        int filled = Math.min(getSpace(), resource.getAmount());
        if (fluid == null) {
            fluid = new FluidStack(resource.getFluid(), filled);
        } else {
            fluid.setAmount(fluid.getAmount() + filled);
        }
        return filled;
    }
}
