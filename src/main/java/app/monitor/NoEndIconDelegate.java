package app.monitor;

import com.google.android.material.textfield.TextInputLayout;

public class NoEndIconDelegate extends EndIconDelegate {
    public NoEndIconDelegate(final TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    void initialize() {
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}
