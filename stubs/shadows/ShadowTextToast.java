// Test stand-in, not part of the app: a Robolectric shadow of android.widget.Toast.
// Robolectric's own ShadowToast gives a text toast no view, while Android gives an app with
// this target SDK a view for it, which the app colours with setBackgroundResource. This one
// also hands the toast a TextView that holds its text. robolectric.properties registers it.
package shadows;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        toast.setView(view);
        return toast;
    }
}
