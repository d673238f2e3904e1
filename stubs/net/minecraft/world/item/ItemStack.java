// Stands in for Minecraft's ItemStack: an item, a count and optional data.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || count <= 0;
    }

    public Item m_41720_() {
        // An empty stack gives null here; the game's ItemStack gives Items.AIR.
        return isEmpty() ? null : item;
    }

    public int m_41613_() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void m_41769_(int increment) {
        setCount(count + increment);
    }

    public int getMaxStackSize() {
        return isEmpty() ? 64 : item.getMaxStackSize();
    }

    public ItemStack copy() {
        return m_255036_(count);
    }

    public ItemStack m_255036_(int count) {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        // The copy shares this stack's tag, so changing one changes both; the game's ItemStack
        // copies the tag.
        copy.tag = tag;
        return copy;
    }

    /** Takes up to count items off this stack into a new one. */
    public ItemStack split(int count) {
        int taken = Math.min(count, m_41613_());
        ItemStack result = m_255036_(taken);
        m_41769_(-taken);
        return result;
    }

    public CompoundTag getTag() {
        return tag;
    }

    public CompoundTag getOrCreateTag() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public CompoundTag save(CompoundTag out) {
        out.m_128359_("id", item.getId().toString());
        out.putInt("Count", count);
        if (tag != null) {
            out.m_128365_("tag", tag);
        }
        return out;
    }

    /** Reads a saved stack back; an unknown item gives the empty stack. */
    public static ItemStack of(CompoundTag saved) {
        Item item = Item.byId(ResourceLocation.parse(saved.m_128461_("id")));
        if (item == null) {
            return EMPTY;
        }
        ItemStack stack = new ItemStack(item, saved.getInt("Count"));
        if (saved.m_128425_("tag", 10)) {
            stack.tag = saved.m_128469_("tag");
        }
        return stack;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_();
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
