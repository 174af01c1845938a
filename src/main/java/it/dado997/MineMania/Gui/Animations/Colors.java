/*
 * java.awt.Color constants fixed when the class loads, in the form Animation.wave takes as
 * gradient stops.
 */
package it.dado997.MineMania.Gui.Animations;

import java.awt.Color;

/**
 * The named colours the menus use, with their usual RGB values.
 */
public class Colors {
    /**
     * Each channel runs from 0 to 255; java.awt.Color throws IllegalArgumentException for a value
     * outside that range.
     */
    public static final Color AliceBlue = new Color(240, 248, 255);
    public static final Color AntiqueWhite = new Color(250, 235, 215);
    public static final Color Coral = new Color(255, 127, 80);
    public static final Color DarkGreen = new Color(0, 100, 0);
    public static final Color FloralWhite = new Color(255, 250, 240);
    public static final Color Green = new Color(0, 128, 0);
    public static final Color GreenYellow = new Color(173, 255, 47);
    public static final Color LawnGreen = new Color(124, 252, 0);
    public static final Color LimeGreen = new Color(50, 205, 50);
    public static final Color OrangeRed = new Color(255, 69, 0);
    public static final Color Red = new Color(255, 0, 0);
    /**
     * RED is an alias that holds the very same Color object as Red, so the two compare equal even
     * with ==.
     */
    public static final Color RED = Red;
    public static final Color SeaGreen = new Color(46, 139, 87);
    public static final Color White = new Color(255, 255, 255);
    public static final Color WhiteSmoke = new Color(245, 245, 245);
}
