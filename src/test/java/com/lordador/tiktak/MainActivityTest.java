/*
 * Drives MainActivity under Robolectric through real clicks and screen changes, then checks view
 * text and the stored table. start builds a resumed board. follow reads the next started intent,
 * checks its target and that the source is finishing, then builds that activity from the same
 * intent. arrange and board convert between nine-character strings and the cell views in CELLS
 * order. idle advances the main looper so delayed moves run. rows and store work on the database
 * directly, so stored state carries from one start to the next within a test.
 */
package com.lordador.tiktak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The game as played from MainActivity's own start. Cells are given as "X..O.....". */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Index i of a board string, and cell number i + 1 for tap, both map to CELLS[i].
     */
    private static final int[] CELLS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Asserts that from started an activity of class to, and starts it. */
    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Returns null when nothing was started, and the getComponent call then fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        // Building from the recorded intent hands the new activity whatever the intent carries.
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    /**
     * Clicking the opponent label opens ChangeActivity. The chosen button then opens a new board,
     * which is returned.
     */
    private static MainActivity pickOpponent(MainActivity board, int button) {
        board.findViewById(R.id.tV_Enemy).performClick();
        ChangeActivity change = follow(board, ChangeActivity.class);
        change.findViewById(button).performClick();
        return follow(change, MainActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets text without clicking, so no move is taken and no turn passes. For example, "X...O...."
     * writes X into cell 1 and O into cell 5 and clears the rest.
     */
    private static void arrange(MainActivity a, String cells) {
        for (int i = 0; i < 9; i++) {
            ((TextView) a.findViewById(CELLS[i])).setText(cells.charAt(i) == '.' ? "" : cells.substring(i, i + 1));
        }
    }

    /**
     * Inverse of arrange: an empty cell becomes '.'.
     */
    private static String board(MainActivity a) {
        StringBuilder cells = new StringBuilder();
        for (int id : CELLS) {
            cells.append(text(a, id).isEmpty() ? "." : text(a, id));
        }
        return cells.toString();
    }

    private static void tap(MainActivity a, int cell) {
        a.findViewById(CELLS[cell - 1]).performClick();
    }

    /**
     * Runs the main-looper tasks that fall due within the given time. The computer's reply needs
     * 2000 ms: after 1900 ms the board is unchanged, and 100 ms more adds the O.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Every row of the table as "name=value", sorted, so a doubled row shows. */
    private static String rows() {
        List<String> rows = new ArrayList<>();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        Cursor res = db.getAlldata();
        while (res.moveToNext()) {
            rows.add(res.getString(1) + "=" + res.getString(2));
        }
        res.close();
        db.close();
        Collections.sort(rows);
        return rows.toString();
    }

    /**
     * Updates every row with that name, not only the first. It does nothing until a start() has
     * seeded the rows, which is why tests start a board first.
     */
    private static void store(String name, String value) {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        Cursor res = db.getAlldata();
        while (res.moveToNext()) {
            if (name.equals(res.getString(1))) {
                db.updateData(res.getString(0), name, value);
            }
        }
        res.close();
        db.close();
    }

    /**
     * Counts by length difference, e.g. "X...O...." with 'O' gives 9 - 8 = 1.
     */
    private static int count(String cells, char mark) {
        return cells.length() - cells.replace(String.valueOf(mark), "").length();
    }

    @Test
    public void firstStartShowsDefaultScoresAndMarks() {
        MainActivity a = start();
        assertEquals("Lordador - 0", text(a, R.id.tV_Enemy));
        assertEquals("Me - 0", text(a, R.id.tV_Me));
        assertEquals("O", text(a, R.id.eT_Enemy));
        assertEquals("X", text(a, R.id.eT_Me));
        assertEquals("Select your move...", text(a, R.id.tV_Mensahe));
        // The first start seeds eight rows: the scores for each mode, both first movers and the
        // opponent.
        assertEquals("[Enemy=0, Friend=0, Kalaban=Lordador, Lordador=0, Me=0, MevsFriend=0, Titira=Me,"
                + " TitiraF=Me]", rows());
    }

    @Test
    public void storedScoresShowAgainOnTheNextStart() {
        start();
        store("Me", "2");
        store("Lordador", "5");
        // The second start shows the stored values instead of resetting them.
        MainActivity a = start();
        assertEquals("Lordador - 5", text(a, R.id.tV_Enemy));
        assertEquals("Me - 2", text(a, R.id.tV_Me));
        assertEquals("[Enemy=0, Friend=0, Kalaban=Lordador, Lordador=5, Me=2, MevsFriend=0, Titira=Me,"
                + " TitiraF=Me]", rows());
    }

    @Test
    public void computerAnswersATapTwoSecondsLater() {
        MainActivity a = start();
        tap(a, 5);
        assertEquals("....X....", board(a));
        assertEquals("Lordador is thinking...", text(a, R.id.tV_Mensahe));
        // A tap while the computer is thinking is ignored.
        tap(a, 1);
        idle(1900);
        assertEquals("....X....", board(a));
        idle(100);
        assertEquals(1, count(board(a), 'O'));
        assertEquals(1, count(board(a), 'X'));
        assertEquals("Select your move...", text(a, R.id.tV_Mensahe));
        String cells = board(a);
        // Tapping an occupied cell, whether the player's or the computer's, changes nothing and
        // keeps the prompt.
        tap(a, 5);
        tap(a, cells.indexOf('O') + 1);
        assertEquals(cells, board(a));
        assertEquals("Select your move...", text(a, R.id.tV_Mensahe));
    }

    @Test
    public void computerBlocksThePlayersLine() {
        MainActivity a = start();
        // X is in cells 1 and 2 after the tap, so the computer takes cell 3 to block.
        arrange(a, "X...O....");
        tap(a, 2);
        idle(2000);
        assertEquals("XXO.O....", board(a));
    }

    @Test
    public void computerAnswersNextToTheSingleMark() {
        // Repeated eight times, in case the computer's choice varies between games.
        for (int game = 0; game < 8; game++) {
            MainActivity a = start();
            tap(a, 1);
            idle(2000);
            // indexOf + 1 gives the cell number. With no O it gives 0, which is not in the list,
            // so the test fails.
            assertTrue(board(a), "2 4 5".contains(String.valueOf(board(a).indexOf('O') + 1)));
            a = start();
            arrange(a, "O........");
            tap(a, 9);
            idle(2000);
            // Searching from index 1 skips the arranged O in cell 1 and finds the computer's
            // reply.
            assertTrue(board(a), "2 4 5".contains(String.valueOf(board(a).indexOf('O', 1) + 1)));
        }
    }

    @Test
    public void playerWinScoresAndTheComputerOpensTheNextGame() {
        MainActivity a = start();
        // Tapping 3 completes 1-2-3. Me rises to 1 and Titira becomes Enemy, so the next board
        // gives the computer first move with X and the marks swap.
        arrange(a, "XX.OO....");
        tap(a, 3);
        assertEquals("[Enemy=0, Friend=0, Kalaban=Lordador, Lordador=0, Me=1, MevsFriend=0, Titira=Enemy,"
                + " TitiraF=Me]", rows());
        WinnerActivity result = follow(a, WinnerActivity.class);
        assertEquals("You win!", text(result, R.id.tV_Winner));
        result.findViewById(R.id.bT_Again).performClick();
        MainActivity next = follow(result, MainActivity.class);
        assertEquals("Me - 1", text(next, R.id.tV_Me));
        assertEquals("X", text(next, R.id.eT_Enemy));
        assertEquals("O", text(next, R.id.eT_Me));
        assertEquals("Lordador is thinking...", text(next, R.id.tV_Mensahe));
        idle(2000);
        assertEquals(1, count(board(next), 'X'));
        assertEquals("Select your move...", text(next, R.id.tV_Mensahe));
    }

    @Test
    public void computerCompletesItsLineBeforeBlocking() {
        MainActivity a = start();
        // After the tap, X holds 1, 3 and 8 and O holds 4 and 5. The computer takes 6 to finish
        // 4-5-6 rather than blocking at 2, and Titira stays Me.
        arrange(a, "X..OO..X.");
        tap(a, 3);
        idle(2000);
        assertEquals("X.XOOO.X.", board(a));
        assertEquals("[Enemy=0, Friend=0, Kalaban=Lordador, Lordador=1, Me=0, MevsFriend=0, Titira=Me,"
                + " TitiraF=Me]", rows());
        assertEquals("Lordador wins!", text(follow(a, WinnerActivity.class), R.id.tV_Winner));
    }

    @Test
    public void drawChangesNoScoreNorFirstMover() {
        MainActivity a = start();
        // Tapping 9 fills the last cell with no line, so the table is unchanged.
        arrange(a, "XOXXOOOX.");
        tap(a, 9);
        assertEquals("[Enemy=0, Friend=0, Kalaban=Lordador, Lordador=0, Me=0, MevsFriend=0, Titira=Me,"
                + " TitiraF=Me]", rows());
        assertEquals("Draw!", text(follow(a, WinnerActivity.class), R.id.tV_Winner));
    }

    @Test
    public void changingOpponentKeepsEachModesScores() {
        MainActivity a = start();
        store("Lordador", "2");
        a = start();
        // The sound is taken from the static field before switching, then checked for the twinkle
        // resource.
        SoundPool sound = MainActivity.mySound;
        MainActivity friend = pickOpponent(a, R.id.bT_Friend);
        assertTrue(shadowOf(sound).wasResourcePlayed(R.raw.twinkle));
        assertEquals("Friend - 0", text(friend, R.id.tV_Enemy));
        assertEquals("Me - 0", text(friend, R.id.tV_Me));
        MainActivity computer = pickOpponent(friend, R.id.bT_Lordador);
        // Each mode shows its own scores: the computer's stored 2 returns, while the friend mode
        // had shown 0.
        assertEquals("Lordador - 2", text(computer, R.id.tV_Enemy));
        assertEquals("Me - 0", text(computer, R.id.tV_Me));
    }

    @Test
    public void leavingWhileTheComputerThinksScoresNothing() {
        // The controller is kept so the activity can be destroyed after the tap and the label
        // click, before the 2000 ms pass. The board keeps only the player's X and nothing is
        // scored.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        arrange(a, "X..OO..X.");
        tap(a, 3);
        a.findViewById(R.id.tV_Enemy).performClick();
        controller.destroy();
        idle(2000);
        assertEquals("X.XOO..X.", board(a));
        assertEquals("[Enemy=0, Friend=0, Kalaban=Lordador, Lordador=0, Me=0, MevsFriend=0, Titira=Me,"
                + " TitiraF=Me]", rows());
    }

    @Test
    public void friendTapsAlternateOnOneBoard() {
        MainActivity a = pickOpponent(start(), R.id.bT_Friend);
        tap(a, 1);
        assertEquals("Friend move ...", text(a, R.id.tV_Mensahe));
        // In friend mode a second tap on cell 1 is ignored. Tapping 2 hands the turn back, and the
        // board is read after 3000 ms.
        tap(a, 1);
        assertEquals("X........", board(a));
        tap(a, 2);
        assertEquals("Your move ...", text(a, R.id.tV_Mensahe));
        idle(3000);
        assertEquals("XO.......", board(a));
    }

    @Test
    public void friendWinCountsForTheFriend() {
        MainActivity a = pickOpponent(start(), R.id.bT_Friend);
        // Tapping 9 gives the player X in cell 9. The friend's tap on 3 completes 1-2-3 for O and
        // scores Friend.
        arrange(a, "OO.XX.X..");
        tap(a, 9);
        tap(a, 3);
        assertEquals("[Enemy=0, Friend=1, Kalaban=Friend, Lordador=0, Me=0, MevsFriend=0, Titira=Me,"
                + " TitiraF=Me]", rows());
        assertEquals("Friend wins!", text(follow(a, WinnerActivity.class), R.id.tV_Winner));
    }

    @Test
    public void playerWinAgainstAFriendLetsTheFriendOpen() {
        MainActivity a = pickOpponent(start(), R.id.bT_Friend);
        arrange(a, "XX.OO....");
        tap(a, 3);
        // A win against the friend goes into MevsFriend and makes TitiraF Enemy. The next board
        // shows Me - 1 and invites the friend to move first.
        assertEquals("[Enemy=0, Friend=0, Kalaban=Friend, Lordador=0, Me=0, MevsFriend=1, Titira=Me,"
                + " TitiraF=Enemy]", rows());
        WinnerActivity result = follow(a, WinnerActivity.class);
        result.findViewById(R.id.bT_Again).performClick();
        MainActivity next = follow(result, MainActivity.class);
        assertEquals("Me - 1", text(next, R.id.tV_Me));
        assertEquals("X", text(next, R.id.eT_Enemy));
        assertEquals("Friend move first...", text(next, R.id.tV_Mensahe));
    }
}
