package com.game.search;

abstract class GameProgress {
    static int bonusHours;
    static int periodicBonus;
    static int startCoins;   // starting coin count

    static JsonObject store;   // root save JSON object
    static JsonObject levelStore;  // current pack's level store

    static int[] unlocked;     // nonzero for packs that can be selected
    static String[] labels;

    static int[] levelCounts;  // number of levels in each pack
    static String[] names;
    static int[] scores;       // one score per name
    static int[] hintCosts;    // reveal-a-letter cost per level
    static int[] revealCosts;  // show-a-word cost per level
    static int[] solveCosts;   // solve-a-word cost per level
    static int[] wordRewards;     // coins earned per word found
    static int[] allowedUnsolved;     // per level: puzzles that may stay unsolved when the next level unlocks

    public static void setRated(boolean rated) {
        store.setBool("r", rated);
    }

    // marks a level unlocked unless its flag is already set
    public static boolean unlockLevel(int level) {
        // Level 0 always reads as set, so unlockLevel(0) always returns false. Returns true only
        // after writing a new 1. Nothing is saved until saveProgress() runs.
        if (isLevelUnlocked(level) == 1) {
            return false;
        }
        levelStore.setInt("l_" + String.valueOf(level), 1);
        return true;
    }

    // stores solved state and the page's option statuses into the level store
    public static void saveLevelPage(String pageNumber, String page, int pageSolved, int[] statuses) {
        // Reuses the page's store, or creates one that is attached only by the final set call.
        JsonObject pageStore = findPageStore(pageNumber);
        if (pageStore == null) {
            pageStore = new JsonObject().init();
        }
        // The solved flag is only ever written, never cleared, so a later unsolved save keeps an
        // earlier "s" entry.
        if (pageSolved == 1) {
            pageStore.setInt("s" + page, pageSolved);
        }
        // The option list holds the indices whose status is 1. For example, statuses {0,1,1}
        // stores [1,2]. A solved page, or null or empty statuses, removes the entry instead.
        if (pageSolved != 1 && Util.length(statuses) != 0) {
            JsonArray pageStatus = new JsonArray().init();
            for (int i = 0; i < Util.length(statuses); i++) {
                if (statuses[i] == 1) {
                    pageStatus.add(i);
                }
            }
            pageStore.set("o" + page, pageStatus);
        } else {
            pageStore.remove("o" + page);
        }
        levelStore.set("p_" + pageNumber, pageStore);
    }

    public static void addCoins(int amount) {
        // Amount may be negative. The sum is neither clamped nor saved here.
        store.setInt("c", getCoins() + amount);
    }

    public static boolean allLevelsUnlocked() {
        for (int i = 0; i < getLevelCount(); i++) {
            if (isLevelUnlocked(i) == 0) {
                return false;
            }
        }
        return true;
    }

    public static void resetLevelProgress() {
        levelStore = new JsonObject().init();
        // Swaps in an empty store for the selected pack and persists it straight away.
        store.set("lp_" + String.valueOf(GameState.textIndex), levelStore);
        saveProgress();
    }

    // loads the five puzzles of a level; unsolved ones only unless reset is requested
    public static EntityList loadPuzzles(int level, boolean reset) {
        EntityList puzzles = new EntityList().clear();
        for (int i = 0; i < 5; i++) {
            PuzzleBoard puzzle = new PuzzleBoard().loadPuzzle(levelKey(level, i));
            // With reset, all five are returned and each is reset after being added. Without it,
            // only unsolved ones are returned.
            if (!puzzle.isSolved() || reset) {
                puzzles.add(puzzle);
            }
            if (reset) {
                puzzle.reset();
            }
        }
        return puzzles;
    }

    public static String[] getNames() {
        String[] result = Util.newStringArray(Util.length(scores));
        for (int i = 0; i < Util.length(scores); i++) {
            result[i] = getName(i);
        }
        return result;
    }

    public static DateTime getNotificationDate() {
        String date = store.getString("b", "");
        if (date.length() > 0) {
            return new DateTime().parse(date);
        }
        return null;
    }

    public static int getCoins() {
        return store.getInt("c", startCoins);
    }

    // counts how many pages of a level are solved
    public static int countStars(int level) {
        // Returns 0 whenever the level's flag is 0, even if some of its pages are marked solved.
        if (isLevelUnlocked(level) == 0) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < 5; i++) {
            JsonObject pageStore = findPageStore(levelKey(level, i));
            if (pageStore != null && pageStore.getInt("s", 0) == 1) {
                count++;
            }
        }
        return count;
    }

    // finds or creates the level store of a pack
    public static JsonObject getLevelStore(int pack) {
        String key = "lp_" + String.valueOf(pack);
        // Get-or-create. A new store is attached to the root object but not saved.
        if (store.values.containsKey(key)) {
            return (JsonObject) Util.cast(JsonObject.class, store.get(key));
        }
        JsonObject packStore = new JsonObject().init();
        store.set(key, packStore);
        return packStore;
    }

    public static JsonObject getCurrentLevelStore() {
        return getLevelStore(GameState.textIndex);
    }

    // returns the level count of the current pack, or 0 if no pack is selected
    public static int getLevelCount() {
        // The pack must be -1 or a valid index into levelCounts.
        int pack = GameState.textIndex;
        if (pack < 0) {
            return 0;
        }
        return levelCounts[pack];
    }

    // reads a level's "l_" flag; level 0 is always open
    public static int readLevelFlag(int level, JsonObject source) {
        if (level == 0) {
            return 1;
        }
        return source.getInt("l_" + String.valueOf(level), 0);
    }

    public static int isLevelUnlocked(int level) {
        return readLevelFlag(level, levelStore);
    }

    public static String levelKey(int level, int page) {
        // Page numbers start at 1. For example, level 2, page 3 gives 2*5+3+1 = "14".
        return String.valueOf(level * 5 + page + 1);
    }

    // finds (without creating) the page store entry for a page number
    public static JsonObject findPageStore(String pageNumber) {
        String key = "p_" + pageNumber;
        if (levelStore.values.containsKey(key)) {
            return (JsonObject) Util.cast(JsonObject.class, levelStore.get(key));
        }
        return null;
    }

    // reads the solved ("s") flag of a page store: 0 for null
    public static int readPageSolved(JsonObject pageStore) {
        if (pageStore == null) {
            return 0;
        }
        return pageStore.getInt("s", 0);
    }

    public static String getName(int index) {
        return names[index];
    }

    public static int getScore(String name) {
        int index = indexOfName(name);
        if (index >= 0) {
            return scores[index];
        }
        return 0;
    }

    // returns the index of a name, or -1 if not found
    public static int indexOfName(String name) {
        for (int i = 0; i < Util.length(names); i++) {
            // Exact, case-sensitive match. The first match wins if names repeat.
            if (names[i].compareTo(name) == 0) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isRated() {
        return store.getBool("r", false);
    }

    public static void loadProgress() {
        // Decode, then decrypt, then turn the bytes into text: the reverse of saveProgress. Empty
        // data starts from an empty object.
        String data = Util.bytesToString(Cipher.decode(Base64.decode(GameState.saveData.getString("data", ""))));
        String json = data.length() == 0 ? "{}" : data;
        store = (JsonObject) Util.cast(JsonObject.class, JsonParser.parse(json));
        // "l" holds the selected pack. When it is missing (-1), levelStore is left as it was.
        GameState.textIndex = store.getInt("l", -1);
        if (GameState.textIndex >= 0) {
            levelStore = getCurrentLevelStore();
        }
    }

    // marks a page solved and clears its per-option entries
    public static void markPageSolved(String pageNumber, int optionCount) {
        JsonObject pageStore = findPageStore(pageNumber);
        if (pageStore == null) {
            pageStore = new JsonObject().init();
        }
        // The bare "s" key marks the whole page. The loop removes the per-option "s<i>"/"o<i>"
        // keys written by saveLevelPage.
        pageStore.setInt("s", 1);
        for (int i = 0; i < optionCount; i++) {
            pageStore.remove("s" + String.valueOf(i));
            pageStore.remove("o" + String.valueOf(i));
        }
        levelStore.set("p_" + pageNumber, pageStore);
    }

    public static void saveProgress() {
        String data = Base64.encode(Cipher.decode(Util.stringToBytes(store.toJson())));
        GameState.saveData.setString("data", data);
        GameState.saveData.save(false);
    }

    public static void ensureNotifications() {
        // Schedules only when no reminder date is stored. Saves only if scheduling happened.
        if (getNotificationDate() == null && scheduleNotifications()) {
            saveProgress();
        }
    }

    public static void selectLanguage(int language) {
        // Out-of-range or locked languages are ignored. Otherwise the choice goes into "l" and is
        // persisted only if ensureNotifications saves.
        if (language >= 0 && language < Util.length(unlocked) && unlocked[language] != 0) {
            GameState.textIndex = language;
            store.setInt("l", language);
            levelStore = getCurrentLevelStore();
            ensureNotifications();
        }
    }

    // cancels the five reminders and, when enabled, schedules them again at growing intervals
    public static boolean scheduleNotifications() {
        // Always cancels ids 0–4 first, so no stale reminder survives a change or a disable.
        for (int i = 0; i < 5; i++) {
            GameSettings.notifications.cancelNotification(i);
        }
        if (bonusHours > 0 && periodicBonus > 0 && GameState.textIndex >= 0) {
            DateTime date = new DateTime().initFrom(AppGlobals.currentDate());
            // "b" holds the first reminder's time. Reminder i fires after bonusHours*(i+1) in the
            // same unit, so bonusHours 3 gives 3, 6, 9, 12, 15.
            date.add(0, bonusHours, 0, 0);
            store.setString("b", date.format());
            for (int i = 0; i < 5; i++) {
                int pack = GameState.textIndex;
                GameSettings.notifications.scheduleNotification(i, 0, bonusHours * (i + 1), 0, 0,
                        GameText.titles[pack], GameText.subtitles[pack], true);
            }
            return true;
        }
        // Clearing "b" lets ensureNotifications try again later. Returning false tells callers
        // nothing new needs saving.
        if (store.values.containsKey("b")) {
            store.remove("b");
        }
        return false;
    }
}
