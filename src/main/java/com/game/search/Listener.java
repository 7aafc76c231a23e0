/*
 * One-method callback; the task itself is handed back, so a single listener can serve several
 * requests.
 */
package com.game.search;

/**
 * Told when an AsyncHttpTask has its response.
 */
interface Listener
{
    void onResponse(AsyncHttpTask request);
}
