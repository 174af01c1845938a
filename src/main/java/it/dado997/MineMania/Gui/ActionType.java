package it.dado997.MineMania.Gui;

/**
 * How a button was clicked: Q is the drop key.
 */
public enum ActionType {
    LEFT, RIGHT, Q
}
