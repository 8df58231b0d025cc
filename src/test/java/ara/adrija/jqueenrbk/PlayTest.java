/*
 * Plays the Queen and Rook board through a Player and reads the outcome from toasts, dialogs and
 * the visible board's piece grid. In that grid 1 marks a queen, 3 a rook and 0 an empty cell.
 * Moves are written as in Player.place: "Q12" taps row 1, column 2 with the Queen selected. The
 * tests cover piece selection, legal placement, hint, undo, clear, the second piece button's
 * enabled state, and how a game is won or lost.
 */
package ara.adrija.jqueenrbk;

import static ara.adrija.jqueenrbk.Player.dialog;
import static ara.adrija.jqueenrbk.Player.press;
import static ara.adrija.jqueenrbk.Player.toast;
import static ara.adrija.jqueenrbk.Player.toasted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The buttons and touches of a game on the Queen and Rook board. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private final Player player = new Player();

    @Test
    public void pieceButtonsChooseThePiecePlaced() {
        player.click(R.id.Queen);
        assertEquals("Queen selected", toast());
        // The selected piece stays in force for every tap until another piece button is pressed.
        player.tap(0, 0);
        player.click(R.id.Knight);
        assertEquals("Rook selected", toast());
        player.tap(4, 1);
        assertEquals(1, player.pieces()[0][0]);
        assertEquals(3, player.pieces()[4][1]);
    }

    @Test
    public void touchPlacesLegalPiecesOnly() {
        player.place("Q00");
        assertEquals(1, player.pieces()[0][0]);
        // Row 1, column 2 lies on no row, column or diagonal of the queen at row 0, column 0, so
        // the move is accepted.
        player.place("Q12");
        assertEquals("Valid move", toast());
        assertEquals(1, player.pieces()[1][2]);
        // Row 3, column 3 lies on the diagonal of the queen at row 0, column 0, so it is refused
        // and the cell stays 0.
        player.place("Q33");
        assertEquals("Invalid move", toast());
        assertEquals(0, player.pieces()[3][3]);
    }

    @Test
    public void touchOnAPlacedPieceLeavesTheBoard() {
        player.place("Q00 Q12");
        // pieces() returns the board's live array, so each row is copied first; otherwise the
        // later comparison would compare the board with itself.
        int[][] before = copy(player.pieces());
        player.tap(0, 0);
        assertEquals("Already occupied by Queen", toast());
        assertArrayEquals(before, player.pieces());
    }

    @Test
    public void hintSaysWhetherThereIsAnythingToShow() {
        // The hint reports that there is nothing to show until at least one piece stands.
        player.click(R.id.Start);
        assertEquals("There is nothing to show for the current board position", toast());
        player.place("Q00");
        player.click(R.id.Start);
        assertEquals("Showing current board position for possible moves", toast());
    }

    @Test
    public void undoTakesBackTheLastPiece() {
        player.click(R.id.Undo);
        assertEquals("Nothing to undo", toast());
        // Undo removes only the last piece, at row 1, column 2; the earlier queen stays.
        player.place("Q00 Q12");
        player.click(R.id.Undo);
        assertEquals("Reverting back the last move", toast());
        assertEquals(0, player.pieces()[1][2]);
        assertEquals(1, player.pieces()[0][0]);
    }

    @Test
    public void clearEmptiesTheBoard() {
        player.place("Q00 Q12");
        player.click(R.id.the_button);
        assertEquals("Chess Board is cleared", toast());
        assertArrayEquals(new int[8][8], player.pieces());
    }

    @Test
    public void secondPieceButtonIsOffWhileItsPieceStands() {
        View rook = player.activity.findViewById(R.id.Knight);
        // While a rook stands, Player.click refuses the disabled button. Both Undo and clear must
        // therefore enable it again before another rook can be chosen.
        player.place("R00");
        assertFalse(rook.isEnabled());
        player.click(R.id.Undo);
        assertTrue(rook.isEnabled());
        player.place("Q00 R12");
        assertFalse(rook.isEnabled());
        player.click(R.id.the_button);
        assertTrue(rook.isEnabled());
    }

    @Test
    public void coveringTheBoardWinsAndOffersANewGame() {
        // These five pieces leave no free cell, which ends the game in a win. The win dialog's
        // positive button then resets the board to all zeros.
        player.place("Q00 R41 Q12 Q27 Q75");
        assertEquals("Congrats. You win the game", toast());
        AlertDialog won = dialog();
        assertTrue(won.isShowing());
        press(won, AlertDialog.BUTTON_POSITIVE);
        assertTrue(toasted("Starting new game"));
        assertArrayEquals(new int[8][8], player.pieces());
    }

    @Test
    public void runningOutOfCellsLoses() {
        // After four queens some cell is still free, so no end-of-game dialog exists yet; the
        // fifth queen at row 4, column 3 leaves none free.
        player.place("Q00 Q12 Q24 Q31");
        assertNull(dialog());
        player.place("Q43");
        assertEquals("Sorry, there is no more move. You loose the game", toast());
        assertTrue(dialog().isShowing());
    }

    /**
     * Makes a deep copy: each row is cloned, because cloning only the outer array would share the
     * row arrays with the live board.
     */
    private static int[][] copy(int[][] board) {
        int[][] copy = new int[board.length][];
        for (int i = 0; i < board.length; i++) {
            copy[i] = board[i].clone();
        }
        return copy;
    }
}
