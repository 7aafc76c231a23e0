/*
 * Runs work() on a new thread created by start(), which does nothing while a run is in progress;
 * the volatile running flag clears once work() returns, so isRunning can be polled from other
 * threads.
 */
package com.game.search;

abstract class BackgroundTask implements Runnable {
    Object result;
    volatile boolean running;
    Thread thread;

    BackgroundTask() {
    }

    boolean isRunning() {
        return this.running;
    }

    abstract void work();

    void start() {
        if (!this.running) {
            this.result = null;
            this.running = true;
            this.thread = new Thread(this);
            this.thread.start();
        }
    }

    @Override
    public void run() {
        this.work();
        this.running = false;
    }
}
