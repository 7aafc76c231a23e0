/*
 * Keeps a static queue of pollable Executable sources. activate adds a source, deactivate removes
 * it, and runPending calls execute on each one in queue order. activeSource marks the source being
 * run. A nested runPending during execute therefore returns at once, and deactivate can tell the
 * loop that the current entry was removed.
 */
package com.game.search;

abstract class AsyncRequestManager {
    static RequestQueue requestQueue;
    static Executable activeSource;

    /**
     * A source may be queued only once; a second activate of the same source goes to Util.error.
     */
    public static void activate(Executable value) {
        if (AsyncRequestManager.requestQueue.contains(value)) {
            Util.error("Async event source is already active");
        }
        AsyncRequestManager.requestQueue.add(value);
    }

    public static void deactivate(Executable value) {
        if (value == AsyncRequestManager.activeSource) {
            AsyncRequestManager.activeSource = null;
        }
        AsyncRequestManager.requestQueue.remove(value);
    }

    public static int runPending() {
        int i = 0;
        if (AsyncRequestManager.activeSource != null) {
            return 0;
        }
        while (i < AsyncRequestManager.requestQueue.size()) {
            AsyncRequestManager.activeSource = AsyncRequestManager.requestQueue.get(i);
            AsyncRequestManager.activeSource.execute();
            // a source that deactivated itself was removed, so the same index now holds the next one
            if (AsyncRequestManager.activeSource != null) {
                ++i;
            }
        }
        activeSource = null;
        return 0;
    }
}
