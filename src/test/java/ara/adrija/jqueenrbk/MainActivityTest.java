/*
 * Checks through Robolectric that a newly built MainActivity starts in Queen and Rook mode. That
 * board is shown, the other two are hidden, the second piece button reads "Rook", and an action
 * bar exists to hold the options menu.
 */
package ara.adrija.jqueenrbk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity comes up on the Queen and Rook board. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheQueenAndRookBoard() {
        // setup() carries the activity through creation, start and resume, so the views and their
        // visibility are in their first shown state.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.the_canvas).getVisibility());
        // The two other boards must be GONE, not just INVISIBLE, so they take no room beside the
        // shown one.
        assertEquals(View.GONE, activity.findViewById(R.id.the_canvasN1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.the_canvasN2).getVisibility());
        assertEquals("Rook", ((Button) activity.findViewById(R.id.Knight)).getText().toString());
        assertNotNull("the options menu needs the action bar", activity.getActionBar());
    }
}
