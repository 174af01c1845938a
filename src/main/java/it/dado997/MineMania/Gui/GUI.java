package it.dado997.MineMania.Gui;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * A chest inventory menu built from a Model. Clicks in it are cancelled and run the clicked
 * button's actions; the menu is then drawn again if it is still open.
 */
public abstract class GUI implements InventoryHolder, Listener {

    protected final Player p;
    protected final SpigotBootStrap plugin;
    private Model model;
    private Inventory inventory;

    /**
     * Opens on the next tick, because a subclass sets its own fields only after this returns.
     */
    public GUI(Player p, SpigotBootStrap plugin) {
        this.p = p;
        this.plugin = plugin;
        plugin.getScheduler().run(this::reopen);
    }

    protected abstract void construct(Model model);

    public int getCurrentSlots() {
        return model.getSlots();
    }

    public String getCurrentTitle() {
        return model.getTitle();
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    public void reopen() {
        model = new Model();
        construct(model);
        inventory = Bukkit.createInventory(this, getCurrentSlots(), getCurrentTitle());
        model.getButtons().forEach((slot, button) -> inventory.setItem(slot - 1, button.item().get()));
        HandlerList.unregisterAll(this);
        p.openInventory(inventory);
        Bukkit.getPluginManager().registerEvents(this, plugin.getBootstrap());
    }

    public void close() {
        p.closeInventory();
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getInventory() != inventory) return;
        e.setCancelled(true);
        Button button = model.getButtons().get(e.getRawSlot() + 1);
        if (button == null) return;
        button.click(e.getClick() == ClickType.DROP ? ActionType.Q : e.getClick() == ClickType.RIGHT ? ActionType.RIGHT : ActionType.LEFT);
        if (p.getOpenInventory().getTopInventory() == inventory) reopen();
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        if (e.getInventory() == inventory) HandlerList.unregisterAll(this);
    }
}
