/*
 * A static-only holder that gives the res package its own name for one generated layout id.
 */
package res;

/** The layouts that the activity inflates, handed on from the generated R. */
public final class Layouts {
    public static final int main = com.game.search.R.layout.main;
}
