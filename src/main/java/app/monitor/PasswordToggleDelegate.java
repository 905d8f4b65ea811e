package app.monitor;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordToggleDelegate extends EndIconDelegate {
    public PasswordToggleDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    void initialize() {
        textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.design_password_eye));
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = textInputLayout.getEditText();
                        if (editText == null) {
                            return;
                        }
                        int selection = editText.getSelectionEnd();
                        if (isPasswordHidden()) {
                            editText.setTransformationMethod(null);
                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selection >= 0) {
                            editText.setSelection(selection);
                        }
                        textInputLayout.refreshEndIconDrawableState();
                    }
                });
        textInputLayout.addOnEditTextAttachedListener(editTextAttachedListener);
        textInputLayout.addOnEndIconChangedListener(endIconChangedListener);

        EditText editText = textInputLayout.getEditText();
        if (isPasswordInput(editText)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private boolean isPasswordHidden() {
        EditText editText = textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    // Verify if InputType is a Password
    private static boolean isPasswordInput(EditText editText) {
        return editText != null
                && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
    }

    private final TextWatcher passwordTextWatcher =
            new SimpleTextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Keep the icon's checked state in sync with the password visibility.
                    endIconView.setChecked(!isPasswordHidden());
                }
            };

    private final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener =
            new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(TextInputLayout textInputLayout) {
                    EditText editText = textInputLayout.getEditText();
                    textInputLayout.setEndIconVisible(true);
                    textInputLayout.setEndIconCheckable(true);
                    endIconView.setChecked(!isPasswordHidden());

                    editText.removeTextChangedListener(passwordTextWatcher);
                    editText.addTextChangedListener(passwordTextWatcher);
                }
            };

    private final TextInputLayout.OnEndIconChangedListener endIconChangedListener =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(final TextInputLayout textInputLayout, int previousIcon) {
                    final EditText editText = textInputLayout.getEditText();
                    if (editText == null || previousIcon != TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                        return;
                    }
                    // Always set password hidden when the icon changes.
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Remove the text changed listener in a post().
                    editText.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    editText.removeTextChangedListener(passwordTextWatcher);
                                }
                            });
                }
            };
}
