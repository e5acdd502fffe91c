// Stand-in for the Bukkit API of a Minecraft 1.8 server: only what OneHit calls.
package org.bukkit.inventory;

/** A menu: a title and its slots; toString lists the filled ones. */
public class Inventory {
    private final String title;
    private final ItemStack[] slots;

    public Inventory(int size, String title) {
        this.title = title;
        slots = new ItemStack[size];
    }

    public String getName() { return title; }
    public int getSize() { return slots.length; }
    public ItemStack getItem(int slot) { return slots[slot]; }
    public void setItem(int slot, ItemStack item) { slots[slot] = item; }
    public void clear() { java.util.Arrays.fill(slots, null); }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title + " (" + slots.length + " slots)");
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) text.append("\n  ").append(i).append(' ').append(slots[i]);
        }
        return text.toString();
    }
}
