/*
 * A download-status button whose look (text, text color, focusability and progress-bar visibility)
 * is driven by a ButtonMode. setMode applies each mode's styling and stores the mode, so
 * setEnabled(true) and focus changes can re-apply it later. In the focus-dependent modes the text
 * color is chosen from the current focus state, which is why focus changes re-run setMode.
 * Disabling overrides the mode's styling without changing the stored mode.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.velreren.video.R;
import com.velreren.video.utils.LogUtils;

public class OfflineButton extends TextButton implements View.OnLayoutChangeListener {

    public enum ButtonMode {
        UNKNOWN, NOTSUPPORTED, NOTSTARTED, WAITING, ONGOING, PAUSED, COMPLETED, ERROR;
    }

    private Context context;
    /**
     * The last mode passed to setMode. It stays null until setMode is first called.
     */
    private ButtonMode mode;

    public OfflineButton(Context context) {
        super(context);
        this.context = context;

        // The inflated layout must contain the view with id button_progress, which setProgress and
        // setProgressBarVisible look up on every call.
        View view = LayoutInflater.from(context).inflate(R.layout.offline_button, null);
        addView(view);

        super.setId(R.id.offline_button);
        super.setOnFocusChangeListener(this);

        // addOnLayoutChangeListener exists only from API level 11, so on older devices
        // onLayoutChange is never called and the padding is never applied.
        if (Build.VERSION.SDK_INT >= 11) {
            super.addOnLayoutChangeListener(this);
        }
    }

    /**
     * The progress bar keeps its value while hidden. NOTSTARTED resets it to 0, but the other
     * modes keep the last value.
     */
    public void setProgress(int progress) {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.button_progress);
        progressBar.setProgress(progress);
    }

    private void setProgressBarVisible(boolean visible) {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.button_progress);
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMode(ButtonMode mode) {
        boolean hasFocus = isFocused();
        LogUtils.d("Player/Ui/OfflineButton", "setMode: " + mode + ", isFocused=" + hasFocus);
        this.mode = mode;
        // A switch on a null enum throws NullPointerException, so setMode must be called before
        // setEnabled(true) or a focus gain.
        switch (mode) {
        case UNKNOWN:
            setFocusable(false);
            setTextColor(0xff5b5b5b);
            setText(R.string.button_offline_create);
            setProgressBarVisible(false);
            break;
        case NOTSUPPORTED:
            setFocusable(false);
            setTextColor(0xff5b5b5b);
            setText(R.string.button_offline_create);
            setProgressBarVisible(false);
            break;
        case NOTSTARTED:
            setWhiteTextColor();
            setFocusable(true);
            setTextColor(Color.WHITE);
            setText(R.string.button_offline_create);
            setProgress(0);
            setProgressBarVisible(false);
            break;
        case WAITING:
            setWhiteTextColor();
            setFocusable(true);
            // The color follows focus at the time of the call. For example, WAITING while
            // unfocused gets 0xff8ac911, and after focus is gained onFocusChange re-runs this and
            // gets white.
            setTextColor(hasFocus ? Color.WHITE : 0xff8ac911);
            setText(R.string.button_offline_waiting);
            setProgressBarVisible(false);
            break;
        case ONGOING:
            setWhiteTextColor();
            setFocusable(true);
            setTextColor(hasFocus ? Color.WHITE : 0xff8ac911);
            setText(R.string.button_offline_waiting);
            setProgressBarVisible(true);
            break;
        case PAUSED:
            setWhiteTextColor();
            setFocusable(true);
            setTextColor(hasFocus ? Color.WHITE : 0xff8ac911);
            setText(R.string.button_offline_pause);
            setProgressBarVisible(true);
            break;
        case COMPLETED:
            setWhiteTextColor();
            setFocusable(true);
            setTextColor(hasFocus ? Color.WHITE : 0xff8ac911);
            setText(R.string.button_offline_completed);
            setProgressBarVisible(false);
            break;
        case ERROR:
            setWhiteTextColor();
            setFocusable(true);
            setTextColor(hasFocus ? Color.WHITE : 0xff8ac911);
            setText(R.string.button_offline_pause);
            setProgressBarVisible(false);
            break;
        }
    }

    private void setWhiteTextColor() {
        setTextColor(Color.WHITE);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs on every layout pass, so the padding is restored even if something reset it.
        int textButtonPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen_39px);
        getContentTextView().setPadding(textButtonPadding, 0, textButtonPadding, 0);
    }

    @Override
    public void setEnabled(boolean enabled) {
        LogUtils.d("Player/Ui/OfflineButton", "setEnabled: " + enabled);
        super.setEnabled(enabled);
        // Re-enabling restores the stored mode's styling, because disabling overwrote it with the
        // same look as UNKNOWN.
        if (enabled) {
            setMode(mode);
        } else {
            setTextColor(0xff5b5b5b);
            setText(R.string.button_offline_create);
            setProgressBarVisible(false);
            setFocusable(false);
            // super.setEnabled(false) has already run, so the focus loss this triggers reaches
            // onFocusChange with isEnabled() false and does not bring the mode's styling back.
            clearFocus();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);
        if (hasFocus) {
            setMode(mode);
        } else {
            // Skipping setMode while disabled keeps the disabled look when focus leaves.
            if (isEnabled()) {
                setMode(mode);
            }
        }
    }
}
