package it.dado997.MineMania;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.function.Supplier;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

/**
 * The stand-in server in a folder of its own with the built plug-in jar (and the named stand-in
 * plug-ins) in plugins/, as README's start command runs it; console lines in, printed lines out.
 */
class StandIn implements AutoCloseable {

    static {
        // Nothing reaches the public APIs: a closed local port answers at once.
        System.getProperties().putIfAbsent("minemania.githubApi", "http://127.0.0.1:1");
        System.getProperties().putIfAbsent("minemania.spigotApi", "http://127.0.0.1:1");
    }

    final Path root;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private CraftServer server;
    private int mark;

    StandIn(Path root, String... standIns) throws IOException {
        this.root = root;
        Files.createDirectories(root.resolve("plugins"));
        copy(Path.of("target/MineMania.jar"), "MineMania.jar");
        for (String name : standIns) copy(Path.of("stubs", name.toLowerCase(), "target", name + ".jar"), name + ".jar");
        start();
    }

    void copy(Path jar, String name) throws IOException {
        Files.copy(jar, root.resolve("plugins").resolve(name), StandardCopyOption.REPLACE_EXISTING);
    }

    void start() {
        mark = output().length();
        server = new CraftServer(root.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
        server.start();
    }

    void restart() {
        close();
        start();
    }

    String output() {
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Runs the lines one after the other and returns what they printed. */
    String run(String... lines) {
        mark = output().length();
        for (String line : lines) server.runLine(line);
        return output().substring(mark);
    }

    /** Waits until the output since the last run (or start) holds the text, and returns it. */
    String await(String text) {
        return poll(() -> output().substring(mark), text);
    }

    /** Runs the line again and again until what it prints holds the text. */
    String until(String line, String text) {
        return poll(() -> run(line), text);
    }

    private static String poll(Supplier<String> output, String text) {
        String last = "";
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            last = output.get();
            if (last.contains(text)) return last;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return fail("no \"" + text + "\" in:\n" + last);
    }

    boolean isRunning() {
        return server.isRunning();
    }

    String file(String path) throws IOException {
        return Files.readString(root.resolve("plugins").resolve(path));
    }

    void write(String path, String text) throws IOException {
        Files.writeString(root.resolve("plugins").resolve(path), text);
    }

    @Override
    public void close() {
        server.shutdown();
    }
}
