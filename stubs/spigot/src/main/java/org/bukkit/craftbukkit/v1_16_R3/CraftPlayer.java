// Stand-in for CraftBukkit's player: what the player is shown is printed, prefixed by its name.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

final class CraftPlayer implements Player {
    private final CraftServer server;
    private final String name;
    private final Inv inventory = new Inv();
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>(), removed = new HashMap<>();
    volatile Location location;
    private volatile boolean op;
    private View view;
    private String title;

    CraftPlayer(CraftServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    private void show(String line) { server.say("[" + name + "] " + line); }

    public String getName() { return name; }

    public void sendMessage(String message) { show(message); }

    /**
     * Any node is granted exactly when the player is op; Bukkit resolves nodes through permission
     * attachments and their defaults, so non-op players can hold some.
     */
    public boolean hasPermission(String node) { return op; }

    public boolean isOp() { return op; }

    public void setOp(boolean value) { op = value; }

    public Location getLocation() { return location; }

    public World getWorld() { return location.getWorld(); }

    public boolean teleport(Location l) {
        // No teleport event is fired and the move always succeeds, where CraftBukkit calls
        // PlayerTeleportEvent and returns false when it is cancelled.
        location = l;
        show("teleported to " + l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ());
        return true;
    }

    // Removing and adding the same effect at the same level (a refresh) prints nothing.
    public boolean addPotionEffects(Collection<PotionEffect> add) {
        for (PotionEffect e : add) {
            PotionEffect old = effects.put(e.getType(), e);
            if (old == null) old = removed.get(e.getType());
            if (old == null || old.getAmplifier() != e.getAmplifier()) {
                show("effect " + e.getType() + " level " + e.getAmplifier() + " for " + e.getDuration() + " ticks");
            }
        }
        removed.clear();
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        PotionEffect e = effects.remove(type);
        if (e != null) removed.put(type, e);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        String t = title + " | " + subtitle;
        if (!t.equals(this.title)) show("title: " + (this.title = t));
    }

    public void resetTitle() {
        if (title != null) show("title cleared");
        title = null;
    }

    public PlayerInventory getInventory() { return inventory; }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        CraftInventory c = (CraftInventory) inventory;
        // No InventoryOpenEvent is fired before the view opens, unlike CraftBukkit.
        view = new View(c);
        show("opens \"" + c.title + "\" (" + c.getSize() + " slots)");
        for (int i = 0; i < c.getSize(); i++) {
            ItemStack it = c.getItem(i);
            if (it == null || it.getType() == Material.AIR) continue;
            ItemMeta m = it.getItemMeta();
            StringBuilder b = new StringBuilder("  " + i + ": " + it.getType());
            if (m.hasDisplayName()) b.append(" \"").append(ChatColor.stripColor(m.getDisplayName())).append('"');
            if (m.hasLore()) for (String l : m.getLore()) b.append(" | ").append(ChatColor.stripColor(l));
            show(b.toString());
        }
        return view;
    }

    public void closeInventory() {
        View v = view;
        if (v == null) return;
        view = null;
        show("closes \"" + v.getTitle() + "\"");
        server.getPluginManager().callEvent(new InventoryCloseEvent(v));
    }

    public InventoryView getOpenInventory() { return view != null ? view : new View(inventory); }

    private final class Inv extends CraftInventory implements PlayerInventory {
        private int held;

        Inv() { super(CraftPlayer.this, 36, "Inventory"); }

        public void setHeldItemSlot(int slot) { held = slot; }

        public int getHeldItemSlot() { return held; }
    }

    private final class View extends InventoryView {
        private final CraftInventory top;

        View(CraftInventory top) { this.top = top; }

        public Inventory getTopInventory() { return top; }

        public Inventory getBottomInventory() { return inventory; }

        public HumanEntity getPlayer() { return CraftPlayer.this; }

        public String getTitle() { return top.title; }
    }
}
