/*
 * Collects what a GUI's construct step describes: a title, an inventory size and buttons keyed by
 * slot number from 1, which GUI shifts down by one when filling the inventory.
 */
package it.dado997.MineMania.Gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * What a GUI shows: title, size and buttons, with slots counted from 1.
 */
public class Model {

    private String title = "";
    /**
     * 27 slots, three chest rows, unless setSlots changes it.
     */
    private int slots = 27;
    private final Map<Integer, Button> buttons = new HashMap<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSlots(int slots) {
        this.slots = slots;
    }

    /**
     * The builder runs at once; a second button in the same slot replaces the first, since the map
     * keeps one value per key.
     */
    public void button(Consumer<Button> builder, int slot) {
        Button button = new Button();
        builder.accept(button);
        buttons.put(slot, button);
    }

    String getTitle() {
        return title;
    }

    int getSlots() {
        return slots;
    }

    Map<Integer, Button> getButtons() {
        return buttons;
    }
}
