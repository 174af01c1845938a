// Stand-in for CraftBukkit's server: a 1.16.5 server with one world, plug-ins from plugins/, a 20-tick main thread and
// a console of test lines (see README.md).
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class CraftServer implements Server {
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final SimplePluginManager pluginManager = new SimplePluginManager(this, commandMap);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final CraftWorld world = new CraftWorld();
    private final List<CraftPlayer> players = new CopyOnWriteArrayList<>();
    private final Queue<FutureTask<?>> lines = new ConcurrentLinkedQueue<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final File root;
    private final PrintStream out;
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) { say(message); }

        public boolean hasPermission(String name) { return true; }

        public String getName() { return "CONSOLE"; }
    };
    private Thread thread;
    private volatile boolean running, stopping;

    public CraftServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
    }

    // Returns once every plug-in is enabled.
    public void start() {
        Bukkit.setServer(this);
        running = true;
        thread = new Thread(this::loop, "Server thread");
        thread.start();
        try {
            started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void loop() {
        File[] jars = new File(root, "plugins").listFiles((d, n) -> n.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            for (File f : jars) {
                try {
                    pluginManager.loadPlugin(f);
                } catch (Throwable t) {
                    System.err.println("Could not load " + f);
                    t.printStackTrace();
                }
            }
        }
        for (Plugin p : pluginManager.getPlugins()) pluginManager.enablePlugin(p);
        started.countDown();
        for (long next = System.currentTimeMillis(); !stopping; ) {
            for (FutureTask<?> t; (t = lines.poll()) != null; ) t.run();
            scheduler.tick();
            next += 50;
            try {
                Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                break;
            }
        }
        Plugin[] ps = pluginManager.getPlugins();
        for (int i = ps.length - 1; i >= 0; i--) pluginManager.disablePlugin(ps[i]);
        scheduler.pool.shutdown();
        running = false;
        for (FutureTask<?> t : lines) t.cancel(false);
    }

    // Runs a console line on the main thread and waits for it.
    public void runLine(String line) {
        if (Thread.currentThread() == thread) {
            handle(line);
            return;
        }
        FutureTask<Object> t = new FutureTask<>(() -> handle(line), null);
        lines.add(t);
        if (!running) t.cancel(false);
        try {
            t.get();
        } catch (ExecutionException e) {
            e.getCause().printStackTrace();
        } catch (Exception e) {
            // stopped
        }
    }

    public boolean isRunning() { return running; }

    void say(String line) { out.println(line); }

    private void handle(String line) {
        if (line.trim().isEmpty()) return;
        String[] a = line.split(" "), rest = line.split(" ", 3);
        try {
            switch (a[0]) {
                case "join": {
                    int x = Integer.parseInt(a[2]), y = Integer.parseInt(a[3]), z = Integer.parseInt(a[4]);
                    CraftPlayer p = (CraftPlayer) getPlayer(a[1]);
                    if (p == null) {
                        // No PlayerJoinEvent is fired; the join line is printed directly.
                        players.add(new CraftPlayer(this, a[1], new Location(world, x, y, z)));
                        say(a[1] + " joined the game at " + x + " " + y + " " + z);
                    } else {
                        p.location = new Location(world, x, y, z);
                        say(p.getName() + " moved to " + x + " " + y + " " + z);
                    }
                    break;
                }
                case "as":
                    // No PlayerCommandPreprocessEvent is fired before the command is dispatched,
                    // unlike a real server.
                    if (!commandMap.dispatch(player(a[1]), rest[2])) player(a[1]).sendMessage("Unknown command.");
                    break;
                case "chat": {
                    CraftPlayer p = player(a[1]);
                    AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(true, p, rest[2], new HashSet<Player>(players));
                    pluginManager.callEvent(e);
                    // The event's format is ignored and the line is always printed as <name>
                    // message, while Bukkit prints String.format(getFormat(), name, message).
                    if (!e.isCancelled()) say("<" + p.getName() + "> " + e.getMessage());
                    break;
                }
                case "click":
                    pluginManager.callEvent(new InventoryClickEvent(player(a[1]).getOpenInventory(), Integer.parseInt(a[2]),
                            a.length > 3 ? ClickType.valueOf(a[3].toUpperCase()) : ClickType.LEFT));
                    break;
                case "place":
                case "break": {
                    CraftPlayer p = player(a[1]);
                    Block b = world.getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
                    boolean place = a[0].equals("place");
                    Material m = place ? Material.valueOf(a[5].toUpperCase()) : Material.AIR;
                    Cancellable e = place ? new BlockPlaceEvent(b, p) : new BlockBreakEvent(b, p);
                    pluginManager.callEvent((Event) e);
                    if (!e.isCancelled()) b.setType(m);
                    break;
                }
                case "complete":
                    say(String.valueOf(commandMap.tabComplete(a[1].equalsIgnoreCase("console") ? console : player(a[1]),
                            rest.length > 2 ? rest[2] : "")));
                    break;
                case "blocks": {
                    int[] c = new int[6];
                    for (int i = 0; i < 6; i++) c[i] = Integer.parseInt(a[i + 1]);
                    Map<String, Integer> n = new TreeMap<>();
                    for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++) {
                        for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++) {
                            for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
                                n.merge(world.getBlockAt(x, y, z).getType().name(), 1, Integer::sum);
                            }
                        }
                    }
                    say(n.entrySet().stream().map(e -> e.getKey() + ": " + e.getValue()).collect(Collectors.joining(", ")));
                    break;
                }
                case "op": {
                    CraftPlayer p = player(a[1]);
                    p.setOp(true);
                    say("Made " + p.getName() + " a server operator");
                    break;
                }
                case "stop":
                    shutdown();
                    break;
                default:
                    // No ServerCommandEvent is fired before a console command is dispatched,
                    // unlike a real server.
                    if (!commandMap.dispatch(console, line)) say("Unknown command. Type \"help\" for help.");
            }
        } catch (IndexOutOfBoundsException e) {
            say("Too few arguments: " + line);
        } catch (IllegalArgumentException e) {
            say("Bad line: " + e.getMessage());
        }
    }

    private CraftPlayer player(String name) {
        CraftPlayer p = (CraftPlayer) getPlayer(name);
        if (p == null) throw new IllegalArgumentException("no player " + name);
        return p;
    }

    public String getVersion() { return "git-Spigot-standin (MC: 1.16.5)"; }

    public String getName() { return "Spigot"; }

    public boolean getOnlineMode() { return false; }

    public Collection<? extends Player> getOnlinePlayers() { return Collections.unmodifiableList(players); }

    public PluginManager getPluginManager() { return pluginManager; }

    public BukkitScheduler getScheduler() { return scheduler; }

    public ConsoleCommandSender getConsoleSender() { return console; }

    /**
     * The name must match exactly, case included, while CraftBukkit looks worlds up without regard
     * to case.
     */
    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

    /**
     * Only a whole name, in any case, matches here; Bukkit's getPlayer also accepts a prefix of an
     * online player's name when no exact match exists.
     */
    public Player getPlayer(String name) {
        for (CraftPlayer p : players) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /**
     * Any size is accepted, while CraftBukkit rejects a chest size that is not a multiple of 9
     * with IllegalArgumentException.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) { return new CraftInventory(owner, size, title); }

    // Ends the main loop, which then disables the plug-ins; waits for that unless called on the main thread.
    public void shutdown() {
        stopping = true;
        if (Thread.currentThread() == thread) return;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
