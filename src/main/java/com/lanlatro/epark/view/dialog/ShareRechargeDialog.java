/*
 * Builds a one-off dialog from a promotion entity. The result and title fields fill two texts, and
 * localPromoShareTitle labels the button and also titles the system chooser. Sharing sends the
 * title as plain text and closes the dialog, and the close view only closes it.
 */
package com.lanlatro.epark.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;

/**
 * Offers a promotion for sharing after an action (type "1": a top-up): the result, the promotion,
 * and a button that shares it through the system's share sheet.
 */
public class ShareRechargeDialog extends Dialog {

    /**
     * Private, so dialogs come only from createDialog, which also shows them.
     */
    private ShareRechargeDialog(Context context) {
        super(context);
    }

    /**
     * Builds the dialog and shows it.
     */
    public static ShareRechargeDialog createDialog(final Context context, final ResPromotionEntity info, String type) {
        final ShareRechargeDialog dialog = new ShareRechargeDialog(context);
        // The content view must be set before the findViewById calls that follow.
        dialog.setContentView(R.layout.dialog_share_recharge);
        ((TextView) dialog.findViewById(R.id.share_result)).setText(info.localPromoresult);
        ((TextView) dialog.findViewById(R.id.share_content)).setText(info.title);
        TextView share = dialog.findViewById(R.id.share_btn);
        share.setText(info.localPromoShareTitle);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the title is shared, not the result text.
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, info.title);
                context.startActivity(Intent.createChooser(send, info.localPromoShareTitle));
                // The dialog closes as soon as the chooser is started, whether or not the user
                // goes on to share.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.share_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shown before returning, so the caller gets a dialog that is already on screen.
        dialog.show();
        return dialog;
    }
}
