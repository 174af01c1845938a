// Stand-in for Bukkit's org.bukkit.inventory.ItemStack (called members only).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        durability = damage;
    }

    // Numeric ids are gone on 1.13+; a 1.16 server has no such constructor.
    @Deprecated
    public ItemStack(int type, int amount, short damage) { throw new NoSuchMethodError("ItemStack(int, int, short)"); }

    public Material getType() { return type; }

    public void setType(Material type) { this.type = type; }

    public int getAmount() { return amount; }

    public short getDurability() { return durability; }

    public void setDurability(short durability) { this.durability = durability; }

    /**
     * Air gets a fresh meta here; Bukkit gives null for air.
     */
    public ItemMeta getItemMeta() { return meta == null ? new Meta() : meta.clone(); }

    /**
     * Always true here; Bukkit returns false when the meta does not suit the material.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    public MaterialData getData() { return new MaterialData(type, (byte) durability); }
}

// The stand-in's item meta: a display name and lore.
class Meta implements ItemMeta {
    private String name;
    private List<String> lore;

    public boolean hasDisplayName() { return name != null; }

    public String getDisplayName() { return name; }

    public void setDisplayName(String name) { this.name = name; }

    public boolean hasLore() { return lore != null && !lore.isEmpty(); }

    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }

    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }

    @Override
    public Meta clone() {
        Meta m = new Meta();
        m.name = name;
        m.setLore(lore);
        return m;
    }
}
