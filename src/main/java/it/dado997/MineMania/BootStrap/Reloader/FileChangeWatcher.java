package it.dado997.MineMania.BootStrap.Reloader;

import java.io.File;

/**
 * Thread that watches one file and calls onChanges each time its size or modification time
 * changes. It starts itself, as nothing else starts it.
 */
public abstract class FileChangeWatcher extends Thread {

    private final File file;
    private volatile boolean running = true;

    public FileChangeWatcher(File file) {
        this.file = file;
        setDaemon(true);
        start();
    }

    @Override
    public void run() {
        long stamp = file.lastModified() + file.length();
        while (running) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
            long now = file.lastModified() + file.length();
            if (now != stamp) {
                stamp = now;
                onChanges();
            }
        }
    }

    public abstract void onChanges();

    public void stopThread() {
        running = false;
        interrupt();
    }
}
