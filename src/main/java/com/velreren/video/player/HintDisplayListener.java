/*
 * Shows a toast hint for three player hint types. The network-check hint uses a duration of 8 *
 * 1000, while the buffering-lag and no-4K hints use 3500 and first pass their text through the
 * player config's checkMenuTip. Other hint types show nothing.
 */
package com.velreren.video.player;

import android.content.Context;

import com.velreren.sdk.player.OnShowHintListener;
import com.velreren.video.R;
import com.velreren.video.project.PlayerConfigProvider;

class HintDisplayListener implements OnShowHintListener {
    private Context context;

    public HintDisplayListener(Context c) {
        context = c;
    }
    
    @Override
    public void onShowHint(HintType type) {
        switch (type) {
        case NET_CHECK:
            String netCheckHintText = context.getResources().getString(R.string.net_checking_hint);
            // Uses showHint rather than show, and its text is not passed through checkMenuTip.
            HintToast.showHint(context, netCheckHintText, 8 * 1000);
            break;

        case BUFFER_LAG:
            String bufferhintText = context.getResources().getString(R.string.play_loading_hint);
            String txt = PlayerConfigProvider.getInstance().getConfig().checkMenuTip(bufferhintText);
            HintToast.show(context, txt, 3500);
            break;

        case NOT_SUPPORT_4K:
            String hintText = context.getResources().getString(R.string.hint_not_support_4k);
            String hintText4k = PlayerConfigProvider.getInstance().getConfig().checkMenuTip(hintText);
            HintToast.show(context, hintText4k, 3500);
            break;

        default:
            break;
        }
    }

}
