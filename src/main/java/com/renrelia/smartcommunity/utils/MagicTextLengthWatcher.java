/*
 * A text watcher that trims overflow after each edit; only afterTextChanged acts.
 */
package com.renrelia.smartcommunity.utils;

import android.text.Editable;
import android.text.TextWatcher;

/** Cuts the edited text back to at most maxLength characters. */
public class MagicTextLengthWatcher implements TextWatcher {
    private final int maxLength;

    public MagicTextLengthWatcher(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // Deleting from maxLength to the end keeps the first maxLength characters. The delete
            // fires this watcher again, which then finds the length within the limit and stops.
            s.delete(maxLength, s.length());
        }
    }
}
