package it.dado997.MineMania.Gui.Animations;

import java.awt.Color;

public class Animation {

    /**
     * Colours each character of the text with a 1.16 hex colour code, as a gradient that runs
     * from the first colour through the others to the last.
     */
    public static String wave(String text, Color... colors) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            double position = text.length() > 1 ? (double) i / (text.length() - 1) * (colors.length - 1) : 0;
            int from = Math.min((int) position, colors.length - 1);
            Color a = colors[from];
            Color b = colors[Math.min(from + 1, colors.length - 1)];
            double t = position - from;
            String hex = String.format("%02x%02x%02x", mix(a.getRed(), b.getRed(), t), mix(a.getGreen(), b.getGreen(), t), mix(a.getBlue(), b.getBlue(), t));
            builder.append("§x");
            for (char c : hex.toCharArray()) {
                builder.append('§').append(c);
            }
            builder.append(text.charAt(i));
        }
        return builder.toString();
    }

    private static int mix(int from, int to, double t) {
        return (int) Math.round(from + (to - from) * t);
    }
}
