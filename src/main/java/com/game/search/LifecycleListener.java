package com.game.search;

/**
 * The activity delegate under the name the activity's forwarding loops use.
 */
interface LifecycleListener extends ActivityDelegate {
}
