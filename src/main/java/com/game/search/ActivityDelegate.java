/*
 * Callback interface for activity lifecycle events; an implementer overrides only the events it
 * needs, from create through destroy, plus new intents, state saving and activity results.
 */
package com.game.search;

import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the activity's lifecycle callbacks; every callback does nothing unless overridden.
 */
interface ActivityDelegate {
    default void onCreate(Bundle savedInstanceState) {
    }

    default void onStart() {
    }

    default void onRestart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onNewIntent(Intent intent) {
    }

    default void onSaveState(Bundle outState) {
    }

    default void onResult(int requestCode, int resultCode, Intent data) {
    }
}
