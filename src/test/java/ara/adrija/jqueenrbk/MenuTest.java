/*
 * Drives the options menu through a Player and checks what each item does. The three mode items
 * swap which board is visible and relabel the second piece button. Choosing the mode already in
 * use keeps the placed pieces. The fourth item opens an instructions dialog. Board state is read
 * through Player.pieces(), which reads whichever board is visible at the time.
 */
package ara.adrija.jqueenrbk;

import static ara.adrija.jqueenrbk.Player.dialog;
import static ara.adrija.jqueenrbk.Player.press;
import static ara.adrija.jqueenrbk.Player.toast;
import static ara.adrija.jqueenrbk.Player.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The options menu: the three modes and the instructions. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Player player = new Player();

    @Test
    public void modeItemsSwitchTheBoardAndTheSecondPiece() {
        player.menu(R.id.item2);
        assertTrue(toasted("Board set to Queen and Bishop mode"));
        // In Queen and Bishop mode the second board is shown and the second piece button reads
        // "Bishop".
        assertShown(R.id.the_canvasN1, "Bishop");

        player.menu(R.id.item3);
        assertTrue(toasted("Board set to Queen and Knight mode"));
        assertShown(R.id.the_canvasN2, "Knight");

        // Going back to item1 proves the switch works from another mode and not only from the
        // start state.
        player.menu(R.id.item1);
        assertTrue(toasted("Board set to Queen and Rook mode"));
        assertShown(R.id.the_canvas, "Rook");
    }

    @Test
    public void choosingTheCurrentModeKeepsThePieces() {
        // Places a queen at row 0, column 0, which pieces() stores as 1, so the next check can
        // tell whether the board was reset.
        player.place("Q00");
        player.menu(R.id.item1);
        assertEquals("Board is already set to Queen and Rook mode", toast());
        assertEquals(1, player.pieces()[0][0]);

        player.menu(R.id.item3);
        // The knight board is visible now, so this queen and the later pieces() read go to that
        // board.
        player.place("Q00");
        player.menu(R.id.item3);
        assertEquals("Board is already set to Queen and Knight mode", toast());
        assertEquals(1, player.pieces()[0][0]);
    }

    @Test
    public void instructionsShowInADialog() {
        player.menu(R.id.item4);
        AlertDialog instructions = dialog();
        assertEquals("Instructions", shadowOf(instructions).getTitle().toString());
        // press() also idles the main looper, so the toast from the button's handler has been
        // posted before it is read.
        press(instructions, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Thank you very much", toast());
    }

    /**
     * Checks that exactly the given board is VISIBLE and every other one in BOARDS is GONE, then
     * reads the label on the second piece button.
     */
    private void assertShown(int board, String secondPiece) {
        for (int id : Player.BOARDS) {
            assertEquals(id == board ? View.VISIBLE : View.GONE,
                    player.activity.findViewById(id).getVisibility());
        }
        assertEquals(secondPiece, ((Button) player.activity.findViewById(R.id.Knight)).getText().toString());
    }
}
