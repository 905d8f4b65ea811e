package app.monitor;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxValueInputFilter implements InputFilter {
    private int maxValue;

    public MaxValueInputFilter(int value) {
        this.maxValue = value;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        try {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            int input = Integer.parseInt(builder.toString());
            if (input <= maxValue)
                return null;
        } catch (NumberFormatException nfe) {
            // Non-numeric results are rejected below.
        }
        return "";
    }
}
