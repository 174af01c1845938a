/*
 * Collects a material, a display name and lore lines, and turns them into a Bukkit ItemStack on
 * each get call; the builder methods return this so calls chain.
 */
package it.dado997.MineMania.Gui;

import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An item with a display name and lore lines, built into an ItemStack by get.
 */
public class CustomItem {

    private final XMaterial material;
    private String name;
    /**
     * Lore only grows: appendLore adds lines after those already present, and nothing here removes
     * them.
     */
    private final List<String> lore = new ArrayList<>();

    public CustomItem(XMaterial material) {
        this.material = material;
    }

    public CustomItem name(String name) {
        this.name = name;
        return this;
    }

    public CustomItem appendLore(String... lines) {
        lore.addAll(Arrays.asList(lines));
        return this;
    }

    public ItemStack get() {
        ItemStack item = material.parseItem();
        // Bukkit hands out the meta as a copy, so the name and lore reach the stack only through
        // the setItemMeta call below.
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }
}
