package app.monitor;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the end-icon behaviours of a {@link TextInputLayout}: holds the layout, its context and its end icon.
 */
abstract class EndIconDelegate {
    final TextInputLayout textInputLayout;
    final Context context;
    final CheckableImageButton endIconView;

    EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    /** Sets the end icon up on the layout. */
    abstract void initialize();

    /** Told when the layout's suffix text shows or hides. */
    void onSuffixChanged(boolean shouldBeVisible) {
    }
}
