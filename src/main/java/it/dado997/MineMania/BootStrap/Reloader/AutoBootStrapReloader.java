package it.dado997.MineMania.BootStrap.Reloader;

import it.dado997.MineMania.BootStrap.BootStrap;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicLong;

public class AutoBootStrapReloader extends Thread {

    private FileChangeWatcher thread;

    private final AtomicLong lastChanges = new AtomicLong();

    public AutoBootStrapReloader(BootStrap<?> bootStrap) {
        try {
            // Path of the jar holding the plugin classes, URL-decoded so escapes such as %20
            // become real characters.
            File file = new File(URLDecoder.decode(bootStrap.getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8"));

            thread = new FileChangeWatcher(file) {
                @Override
                public void onChanges() {
                    AutoBootStrapReloader.this.lastChanges.set(System.currentTimeMillis());
                }
            };
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reload once the plugin file has stopped changing for a short while
        bootStrap.getScheduler().runTaskTimer(() -> {
            long last = lastChanges.get();
            if (last != 0) {
                long now = System.currentTimeMillis();
                // Reload only after 250 ms without changes. Example: writes at 0 ms and 100 ms
                // mean a reload at the first check after 350 ms.
                // Cleared before reloading, so one burst of writes triggers a single reload; a
                // change seen meanwhile is kept for the next check.
                if (now - last > 250 && lastChanges.compareAndSet(last, 0)) {
                    bootStrap.getReloader().unload();
                    bootStrap.getReloader().load();
                }
            }
        }, 0, 5);
    }

    public void onDisable() {
        thread.stopThread();
    }
}
