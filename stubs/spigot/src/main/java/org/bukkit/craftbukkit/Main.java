// Stand-in for CraftBukkit's launcher: runs the stand-in server in this folder, with the console on standard input.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

public final class Main {
    public static void main(String[] args) throws InterruptedException {
        CraftServer server = new CraftServer(new File("."), System.out);
        server.start();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; server.isRunning() && (line = in.readLine()) != null; ) server.runLine(line);
            } catch (IOException e) {
                // end of input
            }
            server.shutdown();
        }, "Console");
        console.setDaemon(true);
        console.start();
        while (server.isRunning()) Thread.sleep(100);
        System.exit(0);
    }
}
