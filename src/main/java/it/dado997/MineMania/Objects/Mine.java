package it.dado997.MineMania.Objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import it.dado997.MineMania.Events.MinePostResetEvent;
import it.dado997.MineMania.Events.MinePreResetEvent;
import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Storage.Serializable.Deserializer;
import it.dado997.MineMania.Storage.Storable;
import it.dado997.MineMania.Translations.T;
import it.dado997.MineMania.Utils.MinecraftVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * A named mine stored as JSON through getState and setState. Most setters call sync() after
 * changing state.
 */
public class Mine extends Storable {

    private String name;

    private String icon;

    private MineRegion mineRegion;
    private MineBlockList mineBlockList;
    private MinePotionsList minePotionsList;

    /**
     * A mineResetTime of -1 means no timed reset. timeTillReset drops by one on each update()
     * call.
     */
    private int mineResetTime;
    private int timeTillReset;

    private Location location;
    // The teleport world's name as stored, kept for saving while that world is not loaded.
    private String tplocWorld;

    private boolean isResetting = false;

    private boolean gradualReset;

    /**
     * Counts update() calls towards reapplying potion effects.
     */
    private int effectTimeBuffer;
    private String percentageReset;

    public Mine(String name) {
        this.name = name;
        this.icon = XMaterial.GLASS.name();

        this.mineBlockList = new MineBlockList(new JsonArray());
        minePotionsList = new MinePotionsList(new JsonArray());

        this.mineResetTime = -1;
        this.timeTillReset = -1;
        this.effectTimeBuffer = 0;

        this.gradualReset = false;
    }

    /**
     * Get the icon for this mine
     *
     * @return the icon for this mine
     */
    public XMaterial getIcon() {
        return XMaterial.valueOf(icon);
    }

    /**
     * Set the icon for this mine
     *
     * @param xMaterial the icon for this mine
     */
    public void setIcon(XMaterial xMaterial) {
        this.icon = xMaterial.name();
        sync();
    }

    /**
     * Getting the region in which this mine resets
     *
     * @return null if no region was set previously
     */
    public MineRegion getRegion() {
        return mineRegion;
    }

    /**
     * The region in which you want the mine to be reset
     *
     * @param mineRegion the region in which you want the mine to be reset
     */
    public void setRegion(MineRegion mineRegion) {
        this.mineRegion = mineRegion;
        sync();
    }

    /**
     * Removing this mine
     */
    public void remove() {
        destroy();
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public void setKey(String key) {
        this.name = key;
        sync();
    }

    /**
     * Adding a new {@link MineBlock} to this mine
     *
     * @param mineBlock the block to add
     */
    public void addBlock(MineBlock mineBlock) {
        this.mineBlockList.add(mineBlock);
        sync();
    }

    /**
     * This removes a block from the mine
     *
     * @param mineBlock the block to be removed
     */
    public void removeBlock(MineBlock mineBlock) {
        this.mineBlockList.remove(mineBlock);
        sync();
    }

    /**
     * Getting the blocks inside this mine
     *
     * @return a set of all the blocks inside this mine
     */
    public Set<MineBlock> getBlocks() {
        sync();
        return this.mineBlockList.getMineBlocks();
    }

    /**
     * Adding a potion effect to this mine
     *
     * @param potionEffect the effect
     * @param level        the level of that effect
     */
    public void addPotion(PotionType potionEffect, int level) {

        this.minePotionsList.add(potionEffect, level);
        sync();
    }

    /**
     * Removing a potion effect from this mine
     *
     * @param potionEffect the potion to remove
     */
    public void removePotion(PotionType potionEffect) {
        this.minePotionsList.remove(potionEffect);
        sync();
    }

    /**
     * Getting all the potions inside this mine
     *
     * @return a map of all the potions inside this mine
     */
    public Map<PotionType, Integer> getPotions() {
        sync();
        return minePotionsList.getPotionEffects();
    }

    /**
     * Getting the location players inside the mine are teleported to on reset
     *
     * @return The location they will be teleported to
     */
    public Location getLocation() {
        return location;
    }

    /**
     * Setting the location players inside the mine are teleported to on reset
     *
     * @param location they will be teleported to
     */
    public void setLocation(Location location) {
        this.location = location;
        sync();
    }

    /**
     * Finding if this mine is resetting with or without the gradual effect
     *
     * @return true if it is resetting gradually
     */
    public boolean isGradualReset() {
        return gradualReset;
    }

    /**
     * Sets {@link Mine#isGradualReset()}
     *
     * @param gradualReset if it is gradually resetting the mine
     */
    public void setGradualReset(boolean gradualReset) {
        this.gradualReset = gradualReset;
        sync();
    }

    /**
     * Getting the current percentage at which the mine start the reset
     *
     * @return the current percentage at which the mine starts the reset
     */
    public String getPercentageReset() {
        return percentageReset;
    }

    /**
     * Setting the mine so that then there are that blocks left in the mine it automatically does a reset
     *
     * @param percentageReset the percentage at which you want the mine to reset(0-100)
     */
    public void setPercentageReset(String percentageReset) {
        // Stored as text. Null or "-1" turns the percentage trigger off, and shouldReset parses
        // any other value with Float.parseFloat.
        this.percentageReset = percentageReset;
    }

    /**
     * Getting the seconds before next reset
     *
     * @return 0 if it wont reset or has no connection with {@link Mine#mineResetTime}
     */
    public int getTimeTillReset() {
        // With no timed reset the countdown reads as 0, so placeholders and warnings see 0.
        if (mineResetTime == -1) {
            return 0;
        }

        return timeTillReset;
    }

    /**
     * Update the
     * - Potions
     * - Warning players about mine reset
     * - Mine resetting
     */
    public void update() {

        // The first three calls only count up. From the fourth call on, effects are reapplied on
        // every call.
        if (getPotions().size() > 0 && getRegion() != null) {
            this.effectTimeBuffer++;
            if (effectTimeBuffer >= 4) {
                ArrayList<PotionEffect> potionEffects = new ArrayList<>();
                // Calculating potion stuff and making the update faster by caching it
                for (Map.Entry<PotionType, Integer> mineEffect : this.getPotions().entrySet()) {

                    // 240 ticks is 12 seconds at 20 ticks per second. The stored level is passed
                    // as the amplifier unchanged.
                    @SuppressWarnings("deprecation")
					PotionEffect potionEffect = new PotionEffect(mineEffect.getKey().getEffectType(), 240, mineEffect.getValue());
                    potionEffects.add(potionEffect);
                }
                for (Player player : this.getPlayersInMine()) {
                    // Effects of the same types are removed first, so the new duration and level
                    // apply whatever the player already had.
                    potionEffects.forEach(potionEffect -> player.removePotionEffect(potionEffect.getType()));
                    player.addPotionEffects(potionEffects);
                }
            }
        }

        if (mineResetTime != -1 && getRegion() != null) {
            if (MineMania.api.getMineManiaSettings().getWarningsPerSeconds().size() > 0) {
                // A warning is sent only when the remaining seconds exactly match one of the
                // configured values.
                if (MineMania.api.getMineManiaSettings().getWarningsPerSeconds().contains(getTimeTillReset())) {
                    for (Player player : this.getPlayersInMine()) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', MineMania.api.getMineManiaSettings().getPrefix()) + T.RESET_WARNING.toString().replaceAll("%mine%", this.getKey()).replaceAll("%secondsleft%", String.valueOf(getTimeTillReset())));
                    }
                }
            }
        }

        if (this.shouldReset()) {
            try {
                this.reset();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Decremented after the reset check. For example, a reset with mineResetTime 300 leaves
        // 299 at the end of this call.
        timeTillReset--;
    }

    /**
     * Resetting the mine
     *
     * @throws ExecutionException   if an attempt is made to retrieve the result
     *                              of a task that aborted by throwing an exception
     * @throws InterruptedException if the current thread was interrupted
     */
    public void reset() throws ExecutionException, InterruptedException {
        // If a listener cancels, nothing changes and the countdown stays expired, so the reset is
        // tried again on the next update.
        MinePreResetEvent minePreResetEvent = new MinePreResetEvent(this);
        Bukkit.getPluginManager().callEvent(minePreResetEvent);
        if (minePreResetEvent.isCancelled()) {
            return;
        }
        World world = mineRegion.getWorld();
        // getBlockList takes the max corner first.
        Location minLocation = mineRegion.getMinLocation().toLocation(world);
        Location maxLocation = mineRegion.getMaxLocation().toLocation(world);

        isResetting = true;

        // The list is built on another thread, but future.get() blocks until it is done. shutdown
        // in finally frees the thread even when the task throws.
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        Callable<LinkedHashMap<Location, ItemStack>> callable = new Callable<LinkedHashMap<Location, ItemStack>>() {
            @Override
            public LinkedHashMap<Location, ItemStack> call() {
                return Mine.this.getBlockList(world, maxLocation, minLocation);
            }
        };

        Future<LinkedHashMap<Location, ItemStack>> future = executorService.submit(callable);

        LinkedHashMap<Location, ItemStack> blockList;
        try {
            blockList = future.get();
        } finally {
            executorService.shutdown();
        }
        // Players are messaged and teleported before any block is set.
        for (Player player : this.getPlayersInMine()) {
            if (MineMania.api.getMineManiaSettings().isResetMessage()) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', MineMania.api.getMineManiaSettings().getPrefix()) + "§aThe mine has been resetted!");
            }

            if (this.location != null && this.location.getWorld() != null)
                player.teleport(this.location);
        }

        // isResetting is cleared only once blocks are placed. In gradual mode that happens on a
        // later tick.
        if (!gradualReset) {
            // Looping thought all the loactions
            for (Location location : blockList.keySet()) {

                ItemStack itemStack = blockList.get(location);

                location.getBlock().setType(itemStack.getType());

                // Before 1.13 the block variant is carried as the data value held in the item
                // durability.
                if (!MinecraftVersion.getServersVersion().isAboveOrEqual(MinecraftVersion.V1_13_R1))
                    location.getBlock().setData((byte) itemStack.getDurability());
            }
            getRegion().updateBlocksInMine();
            isResetting = false;
        } else {
            // Gradual Reset
            new BukkitRunnable() {
                @Override
                public void run() {
                    // Runs every tick from the first tick on (delay 0, period 1). Each run resumes
                    // at the first entry still in the map.
                    Iterator<Map.Entry<Location, ItemStack>> iterator = blockList.entrySet().iterator();
                    int blocksThisTick = 0;
                    // Because of <=, up to the limit plus one blocks are set per tick. A limit of
                    // 50 places 51.
                    while (iterator.hasNext() && blocksThisTick <= MineMania.api.getMineManiaSettings().getBlocksPerTickGradualReset()) {

                        Map.Entry<Location, ItemStack> entry = iterator.next();
                        ItemStack itemStack = entry.getValue();
                        entry.getKey().getBlock().setType(itemStack.getType());

                        if (!MinecraftVersion.getServersVersion().isAboveOrEqual(MinecraftVersion.V1_13_R1))
                            entry.getKey().getBlock().setData((byte) itemStack.getDurability());

                        // Placed entries are removed, so the next tick continues where this one
                        // stopped.
                        iterator.remove();
                        blocksThisTick++;
                    }
                    // Only after the last entry does the task stop, recount the region and clear
                    // isResetting.
                    if (!iterator.hasNext()) {
                        this.cancel();
                        getRegion().updateBlocksInMine();
                        isResetting = false;
                    }
                }
            }.runTaskTimer(Bukkit.getPluginManager().getPlugin("MineMania"), 0L, 1L);
        }
        // The countdown restarts at once, and the post-reset event fires next, even while a
        // gradual reset is still placing blocks.
        if (mineResetTime != -1) {
            timeTillReset = mineResetTime;
        }
        MinePostResetEvent minePostResetEvent = new MinePostResetEvent(this);
        Bukkit.getPluginManager().callEvent(minePostResetEvent);
    }

    /**
     * The checks run in this order: already resetting, no region (or its world not loaded),
     * percentage left, mine empty (if enabled), then timer expired.
     */
    public boolean shouldReset() {
        // Checking when it should reset
        if (isResetting)
            return false;
        if (this.getRegion() == null || this.getRegion().getWorld() == null)
            return false;
        if (this.percentageReset != null) {
            if (!this.percentageReset.equals("-1")) {
                // A percentageReset of "20" resets once 20% or less is left, and "20.5" once 20.5%
                // or less is.
                if (this.getRegion().getBlocksLeftPercentage() <= Float.parseFloat(this.percentageReset)) {
                    return true;
                }
            }
        }
        if (this.getRegion().getTotalBlocksInMine() == this.getRegion().getBlocksMinedInMine() && MineMania.api.getMineManiaSettings().isResetminewhennoblocks()) {
            return true;
        }
        // Needs an expired countdown and a timed reset. With mineResetTime -1, only the other
        // triggers apply.
        return timeTillReset <= 0 && mineResetTime != -1;
    }

    /**
     * Parameters are max first. The result starts at the lowest y, with the largest x and z first.
     */
    private LinkedHashMap<Location, ItemStack> getBlockList(World world, Location maxLocation, Location minLocation) {

        LinkedHashMap<Location, ItemStack> blocks = new LinkedHashMap<>();

        // Collected from the top layer down and then reversed, so placing starts at the bottom
        // layer.
        for (int y = maxLocation.getBlockY(); y >= minLocation.getBlockY(); y--) {
            for (int x = minLocation.getBlockX(); x <= maxLocation.getBlockX(); x++) {
                for (int z = minLocation.getBlockZ(); z <= maxLocation.getBlockZ(); z++) {
                    // Put all the blocks in the LinkedHashMap
                    blocks.put(new Location(world, x, y, z), getMineBlockList().getRandomBlockFromMine().parseItem());
                }
            }
        }

        // Reversing the LinkedHashMap list
        ArrayList<Location> keys = new ArrayList<>(blocks.keySet());
        // With y from 10 down to 5, y=5 entries were added last, so after reversing they come
        // first.
        Collections.reverse(keys);

        LinkedHashMap<Location, ItemStack> reversed = new LinkedHashMap<>();

        for (Location location : keys) {
            reversed.put(location, blocks.get(location));
        }

        return reversed;
    }

    /**
     * Getting all the players inside this mine region
     *
     * @return a list of players inside this mine region
     */
    public ArrayList<Player> getPlayersInMine() {
        ArrayList<Player> players = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (getRegion().isLocationInMine(player.getLocation())) {
                players.add(player);
            }
        }
        return players;
    }

    /**
     * Getting the status of this mine
     *
     * @return true if the mine is resetting
     */
    public boolean isResetting() {
        return isResetting;
    }

    public MineBlockList getMineBlockList() {
        return mineBlockList;
    }

    /**
     * Setting the time between resets
     *
     * @param mineResetTime the time between resets
     */
    public void setMineResetTime(int mineResetTime) {
        this.mineResetTime = mineResetTime;
        sync();
    }

    /////////////////////////////////// Event handlers ////////////////////////////////////

    /**
     * When a block is broken/removed inside the mine region
     *
     * @param block the block that is being removed
     */
    public void removeBlockFromMine(Block block) {
        // Counts any block inside the region, whatever its type. getRegion() must be non-null, and
        // callers skip mines without a region.
        if (getRegion().isLocationInMine(block.getLocation())) {
            mineRegion.setBlocksMinedInMine(mineRegion.getBlocksMinedInMine() + 1);
        }
    }

    /**
     * Adding a block to the Mine
     *
     * @param block the block that is being added to the mine
     */
    public void addBlockToMine(Block block) {
        if (getRegion().isLocationInMine(block.getLocation())) {
            // Placing any block inside the region lowers the mined count by one.
            mineRegion.setBlocksMinedInMine(mineRegion.getBlocksMinedInMine() - 1);
        }
    }

    /////////////////////////////////// Json Serialization and Deserialization ////////////////////////////////////

    @Override
    public JsonObject getState() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("icon", String.valueOf(this.icon));
        if (this.mineRegion != null)
            jsonObject.add("region", this.mineRegion.toJsonObject());

        if (this.mineBlockList != null)
            jsonObject.add("blocks", this.mineBlockList.toJsonArray());

        if (this.minePotionsList != null)
            jsonObject.add("potionEffects", this.minePotionsList.toJsonArray());

        jsonObject.addProperty("mineresettime", this.mineResetTime);
        jsonObject.addProperty("timetillreset", this.timeTillReset);

        if (this.location != null) {
            // Only the world and x, y, z are saved. Yaw and pitch are not, so after a reload
            // teleports use the default facing.
            jsonObject.addProperty("tplocWorld", this.location.getWorld() != null ? this.location.getWorld().getName() : tplocWorld);
            jsonObject.addProperty("tplocX", this.location.getX());
            jsonObject.addProperty("tplocY", this.location.getY());
            jsonObject.addProperty("tplocZ", this.location.getZ());
        }

        jsonObject.addProperty("gradualReset", this.gradualReset);

        if (this.percentageReset != null)
            jsonObject.addProperty("percentageReset", this.percentageReset);

        return jsonObject;
    }

    @Override
    public void setState(JsonObject jsonObject) {
        // icon, mineresettime and timetillreset must be present. All other keys are optional.
        this.icon = jsonObject.get("icon").getAsString();

        if (jsonObject.get("region") != null)
            this.mineRegion = Deserializer.from(MineRegion.class).fromJsonObject(jsonObject.get("region").getAsJsonObject());

        this.mineBlockList = new MineBlockList(jsonObject.has("blocks") ? jsonObject.get("blocks").getAsJsonArray() : new JsonArray());
        this.minePotionsList = new MinePotionsList(jsonObject.has("potionEffects") ? jsonObject.get("potionEffects").getAsJsonArray() : new JsonArray());

        this.mineResetTime = jsonObject.get("mineresettime").getAsInt();

        this.timeTillReset = jsonObject.get("timetillreset").getAsInt();

        if (jsonObject.get("tplocWorld") != null
            && jsonObject.get("tplocX") != null
            && jsonObject.get("tplocY") != null
            && jsonObject.get("tplocZ") != null) {
            // Bukkit.getWorld returns null for a world that is not loaded, so the location's world
            // may be null; its name is kept for getState.
            this.tplocWorld = jsonObject.get("tplocWorld").getAsString();
            this.location =  new Location(Bukkit.getWorld(jsonObject.get("tplocWorld").getAsString()), jsonObject.get("tplocX").getAsDouble(), jsonObject.get("tplocY").getAsDouble(), jsonObject.get("tplocZ").getAsDouble());
        }

        // A missing gradualReset reads as false.
        this.gradualReset = jsonObject.has("gradualReset") && jsonObject.get("gradualReset").getAsBoolean();
        this.percentageReset = jsonObject.has("percentageReset") ? jsonObject.get("percentageReset").getAsString() : null;
    }
}
