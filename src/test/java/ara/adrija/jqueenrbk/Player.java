package ara.adrija.jqueenrbk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives MainActivity as a player does: buttons, menu items, touches on the visible board. */
final class Player {
    /** The three boards, one for each mode. */
    static final int[] BOARDS = {R.id.the_canvas, R.id.the_canvasN1, R.id.the_canvasN2};

    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    void click(int id) {
        View button = activity.findViewById(id);
        if (!button.isEnabled()) {
            throw new AssertionError("a disabled button can't be pressed");
        }
        button.performClick();
    }

    void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
    }

    View board() {
        for (int id : BOARDS) {
            View board = activity.findViewById(id);
            if (board.getVisibility() == View.VISIBLE) {
                return board;
            }
        }
        throw new AssertionError("no board is shown");
    }

    /** Draws the visible board once, so that its cells exist, and taps the centre of a cell. */
    void tap(int row, int col) {
        shadowOf(Looper.getMainLooper()).idle();
        View board = board();
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(),
                Bitmap.Config.ARGB_8888)));
        Rect cell = cells(board)[row][col];
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                cell.exactCenterX(), cell.exactCenterY(), 0));
    }

    /**
     * Taps each cell given as row and column, such as "Q00 R41 52": a leading "Q" presses the
     * Queen button first, "R", "B" or "N" the second piece button; without one the piece stays.
     */
    void place(String moves) {
        for (String move : moves.split(" ")) {
            if (move.length() == 3) {
                click(move.charAt(0) == 'Q' ? R.id.Queen : R.id.Knight);
            }
            tap(move.charAt(move.length() - 2) - '0', move.charAt(move.length() - 1) - '0');
        }
    }

    int[][] pieces() {
        View board = board();
        if (board instanceof GameBoard) return ((GameBoard) board).myRect;
        if (board instanceof GameBoardN1) return ((GameBoardN1) board).myRect;
        return ((GameBoardN2) board).myRect;
    }

    static Rect[][] cells(View board) {
        if (board instanceof GameBoard) return ((GameBoard) board).pos;
        if (board instanceof GameBoardN1) return ((GameBoardN1) board).pos;
        return ((GameBoardN2) board).pos;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
