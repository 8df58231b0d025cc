/*
 * Checks the placing rules of each board and how its game ends after the menu selects that mode.
 * Moves use Player.place notation: a letter selects a piece, and two digits give the row and
 * column. Each test starts from its own new activity. Some tests also read internal board fields,
 * such as a bishop's stored path.
 */
package ara.adrija.jqueenrbk;

import static ara.adrija.jqueenrbk.Player.dialog;
import static ara.adrija.jqueenrbk.Player.toast;
import static ara.adrija.jqueenrbk.Player.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each board's placing rules and its end of game, in the mode the menu selects. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Player player = new Player();

    @Test
    public void rookMayNotShareALineWithAnyPiece() {
        // Row 2, column 2 lies on the queen's diagonal from row 0, column 0. Row 5, column 4
        // shares row 5 with the rook just placed at row 5, column 1.
        player.place("Q00 R22");
        assertEquals("Invalid move", toast());
        player.place("R51 54");
        assertEquals("Invalid move", toast());
        assertEquals(0, player.pieces()[5][4]);
    }

    @Test
    public void bishopBoardIsWonAndKeepsBishopsOffDiagonals() {
        player.menu(R.id.item2);
        // After the bishop at row 0, column 0, the rook-less tap at row 4, column 4 keeps the
        // bishop selected and lands on its diagonal, so it is refused. The three queens after it
        // then cover the board.
        player.place("Q13 B00 44");
        assertEquals("Invalid move", toast());
        player.place("Q36 Q61 Q75");
        assertWon();
    }

    @Test
    public void knightBoardIsWonAndKeepsKnightsOffKnightMoves() {
        player.menu(R.id.item3);
        // Row 3, column 2 is a knight's move from row 1, column 3, two rows down and one column
        // left, so the second knight is refused.
        player.place("Q00 N13 32");
        assertEquals("Invalid move", toast());
        player.place("Q26 Q42 Q65");
        assertWon();
    }

    @Test
    public void bishopPathHoldsOnlyItsOwnDiagonals() {
        player.menu(R.id.item2);
        player.place("Q00 B13");
        // myMoveVecVal's last element is the grid saved for the latest move, here the bishop at
        // row 1, column 3.
        int[][] path = (int[][]) ((GameBoardN1) player.board()).myMoveVecVal.lastElement();
        // These are the cells on all four diagonals of row 1, column 3, marked 6 in the path. The
        // bishop's own cell is 3. The queen's cell and the lines it covers stay 0, so the path
        // holds only the bishop's own cover.
        int[][] diagonals = {{0, 2}, {0, 4}, {2, 2}, {3, 1}, {4, 0}, {2, 4}, {3, 5}, {4, 6}, {5, 7}};
        int[][] expected = new int[8][8];
        for (int[] cell : diagonals) {
            expected[cell[0]][cell[1]] = 6;
        }
        expected[1][3] = 3;
        assertEquals(Arrays.deepToString(expected), Arrays.deepToString(path));
    }

    @Test
    public void undoneBishopLeavesNoCoverBehind() {
        player.menu(R.id.item2);
        player.place("B16 33");
        // Undo takes back the piece tapped at row 3, column 3. The four placements after it must
        // bring neither the losing toast nor any dialog, so that piece leaves behind no cover that
        // still blocks cells.
        player.click(R.id.Undo);
        player.place("63 Q44 Q21 Q57");
        assertFalse(toasted("Sorry, there is no more move. You loose the game"));
        assertNull(dialog());
    }

    private static void assertWon() {
        assertEquals("Congrats. You win the game", toast());
        // The win is checked twice: by its toast, and by the latest dialog's message, which opens
        // with "Congrats. Successfully placed".
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("Congrats. Successfully placed"));
    }
}
