package com.lanlatro.epark.plates;

import static com.lanlatro.epark.Stand.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.login.AccountBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Plate screens as a logged-in user: typing on the plate keyboard, list rows, sheet rows.
 */
public abstract class PlatesBase extends AccountBase {

    /**
     * Taps the plate keyboard's keys, one character (or key label) each.
     */
    protected static void keys(String... labels) {
        for (String label : labels) {
            find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), label).performClick();
        }
    }

    /**
     * Types the plate after its province on the keyboard shown by tapping the second slot.
     */
    protected static void typePlate(Activity a, int groupId, String rest) {
        ((ViewGroup) a.findViewById(groupId)).getChildAt(1).performClick();
        for (char c : rest.toCharArray()) {
            keys(String.valueOf(c));
        }
    }

    /**
     * The list row at the position once the list has laid out.
     */
    protected static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.bind_plates_recycler_view);
        return Stand.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    /**
     * Texts of the list's rows (plate and status), e.g. "鲁C·12345 未认证".
     */
    protected static String rowText(Activity a, int position) {
        View row = row(a, position);
        return ((TextView) row.findViewById(R.id.page_bind_plates_number)).getText() + " "
                + ((TextView) row.findViewById(R.id.page_bind_plates_verified)).getText();
    }

    protected static void clickInDialog(String text) {
        Dialog dialog = Stand.await(ShadowDialog::getLatestDialog);
        find(dialog.getWindow().getDecorView(), text).performClick();
    }
}
