/*
 * Plays the game end to end under Robolectric, the way a player would. Each test builds MonkeyGame
 * and points CloudConfig at the URL from ConfigServer.start. It then creates the GL surface by
 * hand and steps frames itself, so the shadow clock, the main looper and the renderer advance
 * together. Player actions are MotionEvents sent to the surface view, each followed by frames so
 * the game can react, and assertions read the shared static state in GameState, GameProgress and
 * GameSettings. The helpers build on one another in a fixed order: start, chooseEnglish,
 * openLevel, then hint or drag. The last two tests check PuzzleBoard's grid filling and selection
 * matching directly, with no activity.
 */
package com.game.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The game's jobs driven from MonkeyGame's start, as a player would: taps and drags through the
 * game view, frames through the renderer. Plus the puzzle grid rules as plain logic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port")
public class GameTest {

    /**
     * Kept so restart can pause, stop and destroy the running activity before start builds a new
     * one.
     */
    private ActivityController<MonkeyGame> controller;
    private MonkeyGame activity;
    private String configUrl;

    // ---- driving the game -------------------------------------------------------------------

    /** The cloud config comes from the stand-in on this machine, as in Play. */
    @Before
    public void serveConfig() throws IOException {
        // Runs before every test; start needs the URL again after each restart.
        configUrl = ConfigServer.start();
    }

    private void start() {
        // setup() takes the activity through create, start and resume, so the surface view is laid
        // out at the configured 360x640 dp size.
        controller = Robolectric.buildActivity(MonkeyGame.class).setup();
        activity = controller.get();
        SurfaceRenderer game = (SurfaceRenderer) activity.game;
        // Set before any frame runs; the game starts on the first frame, so whatever it fetches
        // from the config goes to this URL.
        CloudConfig.baseUrl = configUrl;
        // Called by hand with null GL arguments because no GL thread exists here; these helpers
        // play that thread.
        game.onSurfaceCreated(null, null);
        game.onSurfaceChanged(null, activity.surfaceView.getWidth(), activity.surfaceView.getHeight());
        frames(3);
        // the stand-in's config reply lands before the first step, so every test sees its settings
        for (int i = 0; i < 300 && !GameSettings.cloudConfig.loaded; i++) {
            LockSupport.parkNanos(10_000_000L);
            frames(1);
        }
        // Fails here with a clear message rather than later in a test that reads config values.
        assertTrue("cloud config served", GameSettings.cloudConfig.loaded);
    }

    private void restart() {
        // Only what the game keeps across activity instances carries over to the new activity that
        // start builds.
        controller.pause().stop().destroy();
        start();
    }

    /** What the GL thread does: one frame each 1/60 s. */
    private void frames(int n) {
        // One frame first moves the shadow clock by 17 ms, about 1/60 s. It then runs the
        // main-looper tasks that are now due, so work posted to the UI thread is done before the
        // game draws.
        for (int i = 0; i < n; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(17));
            shadowOf(Looper.getMainLooper()).idle();
            ((SurfaceRenderer) activity.game).onDrawFrame(null);
        }
    }

    private void touch(int action, Vector p) {
        // Down time and event time are the same single instant, with one pointer at p and no meta
        // state.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, p.x, p.y, 0);
        activity.surfaceView.dispatchTouchEvent(e);
        e.recycle();
        // One frame lets the game consume the event before the next one is sent.
        frames(1);
    }

    private void tap(Vector p) {
        touch(MotionEvent.ACTION_DOWN, p);
        touch(MotionEvent.ACTION_UP, p);
        // The 20 extra frames (about 340 ms on the shadow clock) let screen transitions and tweens
        // finish before the caller asserts.
        frames(20);
    }

    private void tap(Widget w) {
        tap(center(w));
    }

    private void back() {
        activity.onBackPressed();
        // The 30 frames (about 510 ms) give the back handling and any closing animation time to
        // finish.
        frames(30);
    }

    private static Vector center(Widget w) {
        // Half the width and height in the widget's own space, mapped through its parents'
        // transforms, gives the screen position of its centre.
        return w.localToScreen(w.getWidth() * 0.5f, w.getHeight() * 0.5f);
    }

    private static GameScreen game() {
        return (GameScreen) GameState.screen;
    }

    /** The screen point of letter k of a word on the board. */
    private static Vector letter(Word word, int k) {
        WordGridScreen grid = game().wordGrid;
        // Cells are indexed [row][column], and startCell.y is the row. For example, start (x 2, y
        // 3) with step (1, 1) and k = 2 gives cells[5][4].
        LabelBox cell = grid.cells[word.startCell.y + word.step.y * k][word.startCell.x + word.step.x * k];
        return cell.localToScreen(cell.getWidth() * 0.5f, cell.getHeight() * 0.5f);
    }

    private void drag(Word word) {
        // Only the first and last letters are touched, with a single move between them, so the
        // game must work out the line from its two ends.
        touch(MotionEvent.ACTION_DOWN, letter(word, 0));
        Vector end = letter(word, word.text.length() - 1);
        touch(MotionEvent.ACTION_MOVE, end);
        touch(MotionEvent.ACTION_UP, end);
        // A frame after the release lets the find be scored before the caller checks it.
        frames(1);
    }

    /** First run: choose English on the language screen. */
    private void chooseEnglish() {
        assertTrue(GameState.screen instanceof LanguageScreen);
        LanguageScreen languages = (LanguageScreen) GameState.screen;
        for (int i = 0; i < languages.languageButtons.size(); i++) {
            TextButton button = languages.languageButtons.get(i);
            // Picks the first language button whose text is "0", then stops looking.
            if (button.text.equals("0")) {
                tap(button);
                break;
            }
        }
        assertEquals(0, GameState.textIndex);
        assertTrue(GameState.screen instanceof SearchScreen);
    }

    /** From the main menu: PLAY, then the first card of the level list. */
    private void openLevel(int level) {
        // The title label works as the PLAY button and leads to the level list.
        tap(((SearchScreen) GameState.screen).titleLabel);
        assertTrue(GameState.screen instanceof SearchScene);
        SearchScene list = (SearchScene) GameState.screen;
        // The card at index level, not always the first one, is opened.
        tap(list.resultList.items.get(level));
        assertTrue(GameState.screen instanceof GameScreen);
        GameScreen g = game();
        // A welcome dialog may cover the board; dismissing it lets later drags and taps reach the
        // grid.
        if (g.welcomeDialog != null && g.welcomeDialog.isVisible()) {
            tap(g.welcomeDialog.difficultyButton);
            assertFalse(g.welcomeDialog.isVisible());
        }
    }

    /** The HELP bubble, then a row of the hint menu. */
    private void hint(int row) {
        GameScreen g = game();
        // The help button opens numberPad. Its row 0 reveals a letter for 25 coins, row 1 shows a
        // word for 100, and row 2 solves a word for 125, as the tests below assert.
        tap(g.messageBar.helpButton);
        assertTrue(g.numberPad.isVisible());
        tap(g.numberPad.rows[row]);
    }

    /**
     * Returns the skip-th unsolved word in deck order, or null when fewer remain. skip counts down
     * only on unsolved words: with words solved, unsolved, unsolved and skip 1, the first unsolved
     * one brings skip to 0 and the third word is returned.
     */
    private static Word unfound(int skip) {
        PuzzleBoard deck = game().currentDeck;
        for (int i = 0; i < deck.words.size(); i++) {
            Word w = deck.words.get(i);
            if (!w.isSolved() && skip-- == 0) {
                return w;
            }
        }
        return null;
    }

    private void solvePuzzle() {
        // The loop ends only when no word is unsolved. A drag that fails to solve fails the test,
        // naming the word, instead of repeating forever.
        for (Word w = unfound(0); w != null; w = unfound(0)) {
            drag(w);
            assertTrue(w.text, w.isSolved());
        }
    }

    // ---- jobs from the start ----------------------------------------------------------------

    @Test
    public void firstRunChooseEnglishOpenLevelOneAndFindAWord() {
        start();
        chooseEnglish();
        openLevel(0);
        GameScreen g = game();
        assertEquals("1", g.currentDeck.puzzleId);
        // the top bar speaks the chosen language
        assertEquals("LEVEL 1", g.progressBar.scoreLabel.renderedText);
        assertEquals("solved 0 of 5", g.progressBar.targetLabel.renderedText);
        int coins = GameProgress.getCoins();
        Word word = unfound(0);
        drag(word);
        assertTrue(word.isSolved());
        // one coin for a word the player found, and the find is saved
        assertEquals(coins + 1, GameProgress.getCoins());
        assertEquals(1, GameProgress.findPageStore("1").getInt("s" + word.id, 0));
        assertEquals(1, g.messageBar.puzzle.countFound());
    }

    @Test
    public void restartKeepsLanguageCoinsAndFoundWords() {
        start();
        chooseEnglish();
        openLevel(0);
        Word word = unfound(0);
        drag(word);
        int coins = GameProgress.getCoins();
        restart();
        // no language choice the second time
        assertTrue(GameState.screen instanceof SearchScreen);
        assertEquals(0, GameState.textIndex);
        assertEquals(coins, GameProgress.getCoins());
        openLevel(0);
        // Relies on a word's id being its index in the deck's word list.
        Word again = game().currentDeck.words.get(Integer.parseInt(word.id));
        assertEquals(word.text, again.text);
        assertTrue(again.isSolved());
    }

    @Test
    public void revealALetterCosts25AndTellsTheTipOnce() {
        start();
        chooseEnglish();
        openLevel(0);
        GameScreen g = game();
        int coins = GameProgress.getCoins();
        // Row 0 takes 25 coins and marks letters. The marks of all words summed to 1 proves that
        // exactly one letter was revealed.
        hint(0);
        assertEquals(coins - 25, GameProgress.getCoins());
        int marked = 0;
        for (int i = 0; i < g.currentDeck.words.size(); i++) {
            for (int m : g.currentDeck.words.get(i).marks) {
                marked += m;
            }
        }
        assertEquals(1, marked);
        assertTrue(g.tipDialog.isVisible());
        // The saved flag is what keeps the tip from being shown on later reveals.
        assertTrue(GameState.saveData.getBool("hint_explained", false));
    }

    @Test
    public void showAndSolveAWordCost100And125AndPayNoReward() {
        start();
        chooseEnglish();
        // Adding the difference sets the balance to exactly 300, whatever it was.
        GameProgress.addCoins(300 - GameProgress.getCoins());
        openLevel(0);
        GameScreen g = game();
        hint(1);
        // 300 minus 100 for showing a word leaves 200, and showing does not count the word as
        // found.
        assertEquals(200, GameProgress.getCoins());
        assertEquals(0, g.currentDeck.countFound());
        hint(2);
        // 200 minus 125 leaves 75. The word is found but pays no coin, unlike a word the player
        // drags.
        assertEquals(75, GameProgress.getCoins());
        assertEquals(1, g.currentDeck.countFound());
    }

    @Test
    public void tooFewCoinsOpensTheStoreAndTakesNothing() {
        start();
        chooseEnglish();
        // Brings the balance to 10, below the 125 that row 2 costs.
        GameProgress.addCoins(10 - GameProgress.getCoins());
        openLevel(0);
        GameScreen g = game();
        hint(2);
        // The shown backButton is what this test treats as the opened store; balance and board
        // stay unchanged.
        assertTrue(g.backButton.isVisible());
        assertEquals(10, GameProgress.getCoins());
        assertEquals(0, g.currentDeck.countFound());
    }

    @Test
    public void solvedPuzzlesPraiseMoveOnUnlockTheNextLevelAndOfferTheRating() {
        start();
        chooseEnglish();
        // puzzles 1-3 of level 1 already solved
        for (int i = 0; i < 3; i++) {
            // levelKey(0, i) names puzzle i of level 0; marking puzzles 0 to 2 solved makes the
            // level open at the fourth.
            GameProgress.markPageSolved(GameProgress.levelKey(0, i), 0);
        }
        openLevel(0);
        GameScreen g = game();
        assertEquals("4", g.currentDeck.puzzleId);
        // isLevelUnlocked reports 0 or 1 as an int, not a boolean.
        assertEquals(0, GameProgress.isLevelUnlocked(1));
        solvePuzzle();
        assertTrue(g.resultLabel.isVisible());
        assertEquals(4, g.streak);
        // level 1 opens level 2 after 4 of its 5 puzzles
        assertEquals(1, GameProgress.isLevelUnlocked(1));
        // Tapping the result label moves on to the next puzzle of the same level.
        tap(g.resultLabel);
        assertEquals("5", g.currentDeck.puzzleId);
        solvePuzzle();
        tap(g.resultLabel);
        // the deck is empty: the rating offer for 50 coins
        assertTrue(g.confirmDialog.isVisible());
        int coins = GameProgress.getCoins();
        // Option 0 accepts the offer; it pays 50, records the rating and returns to the level
        // list.
        tap(g.confirmDialog.options[0]);
        assertEquals(coins + 50, GameProgress.getCoins());
        assertTrue(GameProgress.isRated());
        assertTrue(GameState.screen instanceof SearchScene);
    }

    @Test
    public void aFinishedLevelReplaysForFree() {
        start();
        chooseEnglish();
        for (int i = 0; i < 5; i++) {
            GameProgress.markPageSolved(GameProgress.levelKey(0, i), 0);
        }
        // Progress is saved before the level opens, so the level reads as finished.
        GameProgress.saveProgress();
        int coins = GameProgress.getCoins();
        openLevel(0);
        GameScreen g = game();
        assertTrue(g.isFree);
        // A finished level starts again from its first puzzle, with isFree set.
        assertEquals("1", g.currentDeck.puzzleId);
        drag(unfound(0));
        hint(2);
        // With isFree set, row 2 of the hint menu takes no coins.
        assertEquals(coins, GameProgress.getCoins());
    }

    @Test
    public void thePhotoZoomsInOnATapAndBackOnTheBackKey() {
        start();
        chooseEnglish();
        openLevel(0);
        PhotoPanel photo = game().hintBar;
        // The tap zooms the photo. state 1 means zoomed, and while zoomed the photo is moved under
        // the game screen itself.
        tap(photo.current);
        frames(10);
        assertEquals(1, photo.state);
        assertSame(game(), photo.current.parent);
        // The zoom takes the back key: the photo returns to the panel and the level stays open.
        back();
        frames(10);
        assertEquals(0, photo.state);
        assertSame(photo, photo.current.parent);
        assertTrue(GameState.screen instanceof GameScreen);
    }

    @Test
    public void leavingALevelOffersTheHouseAdAndPaysItsReward() {
        start();
        chooseEnglish();
        openLevel(0);
        // Feeds one ad with reward 30 straight to the parser after the level opened, so the back
        // key below finds it.
        GameSettings.cloudConfig.parseConfig("{\"ads\":[{\"adId\":\"a1\",\"appId\":\"com.other.app\","
                + "\"priority\":1,\"reward\":30,\"icon\":\"images/coin.png\",\"title_0\":\"Other\",\"text_0\":\"Play it\"}]}");
        int coins = GameProgress.getCoins();
        // Leaving the level shows the promo popup instead of going straight to the list.
        back();
        GameScreen g = game();
        assertTrue(g.promoPopup.isVisible());
        // Its play button pays the ad's reward and then leaves the level.
        tap(g.promoPopup.playButton);
        assertEquals(coins + 30, GameProgress.getCoins());
        assertTrue(GameState.screen instanceof SearchScene);
    }

    @Test
    public void menuTogglesSoundAndNightModeAndTheLanguageBarOpensTheChoice() {
        start();
        chooseEnglish();
        SearchScreen menu = (SearchScreen) GameState.screen;
        // the speaker turns off the flag that playSound reads, and the choice outlives a restart
        tap(menu.globeRow);
        assertFalse(GameState.assets.isSoundEnabled());
        restart();
        menu = (SearchScreen) GameState.screen;
        assertFalse(GameState.assets.isSoundEnabled());
        // The icon follows the saved sound flag after the restart too.
        assertSame(GameState.images.get("images/sound_off.png"), menu.globeRow.image);
        tap(menu.globeRow);
        assertTrue(GameState.assets.isSoundEnabled());
        assertSame(GameState.images.get("images/sound_on.png"), menu.globeRow.image);
        boolean night = GameConfig.nightMode;
        // backButton is the control that flips nightMode here.
        tap(menu.backButton);
        assertEquals(!night, GameConfig.nightMode);
        // The default passed is the old value, so this passes only if the new value was written
        // under "nightMode".
        assertEquals(!night, GameState.saveData.getBool("nightMode", night));
        // bottomBar opens the language choice again.
        tap(menu.bottomBar);
        assertTrue(GameState.screen instanceof LanguageScreen);
    }

    @Test
    public void backKeyLeavesEachScreen() {
        start();
        chooseEnglish();
        openLevel(0);
        back();
        // the level offers the stand-in's cross-promotion first; back closes it and leaves
        assertTrue(game().promoPopup.isVisible());
        back();
        assertTrue(GameState.screen instanceof SearchScene);
        back();
        assertTrue(GameState.screen instanceof SearchScreen);
    }

    @Test
    public void dueBonusPaysOnceAndRearms() {
        start();
        chooseEnglish();
        // Stores under "b" a date earlier than now, so the bonus is due on the next frames.
        DateTime past = new DateTime().initFrom(AppGlobals.currentDate());
        past.add(0, -1, 0, 0);
        GameProgress.store.setString("b", past.format());
        int coins = GameProgress.getCoins();
        frames(2);
        // the periodic bonus that the stand-in's config sets
        assertEquals(coins + 30, GameProgress.getCoins());
        assertTrue(((SearchScreen) GameState.screen).noticeBox.isVisible());
        // Paying moves the next notification date past now, which re-arms the bonus.
        assertTrue(GameProgress.getNotificationDate().compareTo(new DateTime().initFrom(AppGlobals.currentDate())) > 0);
        frames(2);
        // Two more frames pay nothing, because the new date is not due yet.
        assertEquals(coins + 30, GameProgress.getCoins());
    }

    @Test
    public void resetErasesTheLanguageProgressOnly() {
        start();
        chooseEnglish();
        // Level 0 is open from the start; unlocking 1 up to the count minus 1 opens all the
        // others.
        for (int i = 1; i < GameProgress.getLevelCount(); i++) {
            GameProgress.unlockLevel(i);
        }
        GameProgress.saveProgress();
        restart();
        SearchScreen menu = (SearchScreen) GameState.screen;
        // After the restart with saved progress, the menu shows languageLabel, which leads to the
        // reset.
        assertTrue(menu.languageLabel.isVisible());
        int coins = GameProgress.getCoins();
        tap(menu.languageLabel);
        assertTrue(menu.searchBox.isVisible());
        // Option 0 of searchBox confirms the reset. It locks level 1 again but leaves the coins as
        // they were.
        tap(menu.searchBox.options[0]);
        assertEquals(0, GameProgress.isLevelUnlocked(1));
        assertEquals(coins, GameProgress.getCoins());
    }

    // ---- puzzle rules -----------------------------------------------------------------------

    private static PuzzleBoard board(int rows, String... texts) {
        // Word and PuzzleBoard read static state, so this resets Word.directions to eight empty
        // slots and sets textIndex 0. Each word gets puzzle "1" and its list index as id; rows is
        // sized here and filled only by fillGrid.
        Word.directions = new Direction[8];
        GameState.textIndex = 0;
        PuzzleBoard b = new PuzzleBoard();
        for (int i = 0; i < texts.length; i++) {
            b.words.add(new Word().init("1", String.valueOf(i), texts[i], 0, null, 0.0f));
        }
        b.rows = new String[rows];
        return b;
    }

    @Test
    public void everyWordLiesOnTheGridAlongItsStep() {
        String[] texts = {"MONKEY", "BANANA", "JUNGLE", "TREE", "RIVER", "LEAF", "TIGER"};
        PuzzleBoard b = board(10, texts);
        // fillGrid must leave RandomUtil.seed as it found it, which is why the second board below
        // sees the same seed.
        RandomUtil.seed = 1234;
        b.fillGrid(10, 10, false);
        assertEquals(1234, RandomUtil.seed);
        int[][] owners = new int[10][10];
        for (int i = 0; i < texts.length; i++) {
            Word w = b.words.get(i);
            // readable directions only: NE, E, SE, S
            assertTrue(w.step.x >= 0 && w.step.y >= -1 && w.step.x + Math.abs(w.step.y) > 0);
            assertFalse(w.step.x == 0 && w.step.y == -1);
            for (int k = 0; k < w.text.length(); k++) {
                int r = w.startCell.y + w.step.y * k;
                int c = w.startCell.x + w.step.x * k;
                // Each letter must sit at its start cell plus k steps, the same indexing the
                // letter helper uses.
                assertEquals(w.text.charAt(k), b.rows[r].charAt(c));
                owners[r][c]++;
            }
        }
        // the same words give the same grid
        PuzzleBoard again = board(10, texts);
        again.fillGrid(10, 10, false);
        for (int r = 0; r < 10; r++) {
            assertEquals(b.rows[r], again.rows[r]);
        }
    }

    @Test
    public void aSelectionIsFoundOnlyOnceAndOnlyForAWord() {
        PuzzleBoard b = board(10, "MONKEY", "TIGER", "LEAF");
        b.fillGrid(10, 10, false);
        Word w = b.words.get(1);
        // TIGER has five letters, so its last cell is four steps from the start.
        int r1 = w.startCell.y + w.step.y * 4;
        int c1 = w.startCell.x + w.step.x * 4;
        // A one-letter selection matches no word, and the reversed text from end to start is
        // rejected.
        assertNull(b.trySolve("T", w.startCell.y, w.startCell.x, w.startCell.y, w.startCell.x));
        assertNull(b.trySolve("REGIT", r1, c1, w.startCell.y, w.startCell.x));
        assertSame(w, b.trySolve("TIGER", w.startCell.y, w.startCell.x, r1, c1));
        assertTrue(w.isSolved());
        // Once solved, the same selection returns null rather than scoring again.
        assertNull(b.trySolve("TIGER", w.startCell.y, w.startCell.x, r1, c1));
        // MONKEY and LEAF are unsolved, so the board is not yet solved.
        assertFalse(b.isSolved());
    }
}
