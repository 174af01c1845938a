package it.dado997.MineMania.Gui;

import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * One slot of a GUI: its item and the actions a click runs, in the order they were added.
 */
public class Button {

    private CustomItem item;
    private final List<Consumer<ActionType>> actions = new ArrayList<>();

    /**
     * Starts a new item, so it comes before name and lore.
     */
    public Button material(XMaterial material) {
        this.item = new CustomItem(material);
        return this;
    }

    public Button name(String name) {
        item.name(name);
        return this;
    }

    public Button lore(String... lore) {
        item.appendLore(lore);
        return this;
    }

    public CustomItem item() {
        return item;
    }

    public Button action(Consumer<ActionType> action) {
        actions.add(action);
        return this;
    }

    void click(ActionType type) {
        actions.forEach(action -> action.accept(type));
    }
}
