/*
 * A static-only holder that gives the res package its own name for one generated view id.
 */
package res;

/** The view ids that the activity looks up, handed on from the generated R. */
public final class Ids {
    public static final int gameView = com.game.search.R.id.gameView;
}
