// Stand-in for JetsPrisonMines' API class: only getMines().
package me.jet315.prisonmines;

import java.util.ArrayList;
import java.util.List;
import me.jet315.prisonmines.mine.Mine;

public class JetsPrisonMinesAPI {
    private final List<Mine> mines = new ArrayList<>();

    public List<Mine> getMines() {
        return mines;
    }
}
