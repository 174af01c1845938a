/*
 * Lists the weighted block mix of one mine as pageable buttons, lets a player delete an entry with
 * Q, and adds or replaces an entry through a chain of screens. The create flow runs from this list
 * to a material chooser, then to a chat prompt for the percentage. A valid answer rewrites the
 * mine's block list, refills the mine's region and reopens this list. Every screen here reads and
 * writes the same Mine passed to the constructor, and the back buttons return either to this list
 * or to the mine's main view.
 */
package it.dado997.MineMania.Gui.GUIs;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;
import it.dado997.MineMania.Gui.ActionType;
import it.dado997.MineMania.Gui.Animations.Animation;
import it.dado997.MineMania.Gui.Animations.Colors;
import it.dado997.MineMania.Gui.BasicSearch;
import it.dado997.MineMania.Gui.Button;
import it.dado997.MineMania.Gui.Model;
import it.dado997.MineMania.Gui.PageableGUI;
import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Objects.MineBlock;
import it.dado997.MineMania.Translations.T;
import org.apache.commons.lang.math.NumberUtils;
import it.dado997.MineMania.Utils.Dialog.UserInput;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class BlocksGUI extends PageableGUI<MineBlock> {

    private Mine mine;

    public BlocksGUI(Player p, SpigotBootStrap plugin, Mine mine) {
        super(p, plugin);
        this.mine = mine;
    }

    @Override
    public String getTitle() {
        return "Blocks";
    }

    @Override
    public MineBlock[] getObjects() {
        // A new array is built from the mine's block collection on each call, so pages reflect
        // additions and removals made since the last build.
        return mine.getBlocks().toArray(new MineBlock[0]);
    }

    @Override
    public void construct(Model model) {
        super.construct(model);
        model.button(this::backButton, 50);
        model.button(this::createButton, 54);
    }

    @Override
    public void construct(Button button, MineBlock o) {
        button.material(o.getItem()).name(Animation.wave(o.getItem().name(), Colors.Coral, Colors.WhiteSmoke));
        button.item().appendLore("Percentage: " + o.getChanceOfSpawning());
        button.item().appendLore(T.GUI_PRESS_Q_DELETE.toString());
        // Only the Q action removes the entry; every other action on a block button is ignored.
        button.action(action -> {
            if (action == ActionType.Q) {
                mine.removeBlock(o);
            }
        });
    }

    public void createButton(Button button) {
        button.material(XMaterial.WRITABLE_BOOK).name(Animation.wave(T.GUI_CREATE.toString(), Colors.LawnGreen, Colors.FloralWhite));
        button.action(action -> {
            // After a block is added the region is filled from the mix, so a region must exist
            // before the material chooser opens.
            if (mine.getRegion() == null) {
                close();
                p.sendMessage(plugin.getPrefix() + T.REGION_NEEDED.toString());
                return;
            }
            // The plugin must be a MineMania here, or this cast throws ClassCastException before
            // the chooser opens.
            new MaterialsGUI(p, (MineMania) plugin) {
                @Override
                public void choose(Player p, XMaterial m) {
                    new UserInput(p, plugin, "Choose percentage", "Type in chat the percentage") {
                        @Override
                        public boolean onResult(String s) {
                            // Each rejection messages the player and returns false; only a fully
                            // applied change returns true.
                            if (!NumberUtils.isNumber(s)) {
                                p.sendMessage(plugin.getPrefix() + T.INVALID_NUMBER.toString());
                                return false;
                            }
                            // The input is rounded to one decimal place: "12.34" becomes 123.4,
                            // rounds to 123 and gives 12.3, while "0.04" rounds to 0 and is
                            // rejected below.
                            float x = (float) (Math.round(Float.parseFloat(s) * 10.0) / 10.0);
                            if (x <= 0) {
                                p.sendMessage(plugin.getPrefix() + ChatColor.RED + T.PERCENTAGE_0.toString());
                                return false;
                            }
                            // The material's current chance is added to the limit, so a
                            // replacement is judged without its old share: if
                            // calculateChanceInMine gives 90 and getChanceOfBlock gives 20, a new
                            // 30 passes (120 is not above 120) and 31 fails.
                            if (mine.getMineBlockList().calculateChanceInMine() + x > 100 + mine.getMineBlockList().getChanceOfBlock(m)) {
                                p.sendMessage(plugin.getPrefix() + ChatColor.RED + T.PERCENTAGE_100.toString());
                                return false;
                            }
                            // The new chance replaces the material's old entry, as the check above assumes.
                            mine.getBlocks().removeIf(block -> block.getItem() == m);
                            mine.getBlocks().add(new MineBlock(m, x));
                            mine.getMineBlockList().calculateChanceInMine();
                            // Every block location in the region is filled from the mine's weighted mix.
                            for (Location location : mine.getRegion().getLocationOfBlocksInMine()) {
                                location.getBlock().setType(mine.getMineBlockList().getRandomBlockFromMine().parseMaterial());

                            }

                            BlocksGUI.this.reopen();
                            return true;
                        }
                    };
                }

                @Override
                public void back() {
                    // Leaving the chooser without picking reopens this same blocks list rather
                    // than building a new one.
                    BlocksGUI.this.reopen();
                }
            };

        });
    }

    public void backButton(Button button) {
        button.material(XMaterial.ARROW).name(T.GUI_BACK.toString()).lore(T.GUI_PREVIOUS_LORE.toString());
        button.action(action -> {
            new MineView(p, plugin, mine);
        });
    }

    @Override
    public BasicSearch<MineBlock> getSearch() {
        // Searching matches the material's enum constant name.
        return new BasicSearch<MineBlock>() {
            @Override
            public String[] getSearchableText(MineBlock x) {
                return new String[]{x.getItem().name()};
            }
        };
    }
}
