/*
 * Formats an EditText as a document number while the user types. Each change is reduced to digits
 * (commas become dots), a mask is chosen by digit count, and the digits are poured into it and
 * written back. The resulting setText re-enters onTextChanged, and the selfChange flag makes that
 * nested call only record the digits.
 */
package app.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DocumentMaskWatcher implements TextWatcher {

    public String mask, previousDigits;

    public boolean selfChange;

    public final EditText txtStatus;

    public DocumentMaskWatcher(EditText txtStatus) {
        this.txtStatus = txtStatus;
        this.mask = "";
        this.previousDigits = "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Keep only digits and commas, turning commas into dots
        String digits = s.toString().replaceAll("[^\\d,]", "")
                .replaceAll("[,]", ".");

        // Check if it's CNPJ or CPF
        this.mask = (digits.length() <= 11 ? "###.###.###-##" : "##.###.###/####-##");

        if (this.selfChange) {
            // Change made by this class: only remember the digits.
            this.previousDigits = digits;
            this.selfChange = false;
            return;
        }

        int digitsPointer = 0;
        String result = "";

        // Run all mask chars, applying the digit string
        for (Character m : this.mask.toCharArray()) {
            // Literal mask characters are added only while the digit count grows. On deletion
            // every mask slot, literals included, takes the next digit, so the text becomes bare
            // digits. Example: reaching 12345678901 by typing gives 123.456.789-01.
            if (m != '#' && digits.length() > this.previousDigits.length())
                result += m;
            else {
                try {
                    result += digits.charAt(digitsPointer++);
                } catch (Exception e) {
                }
            }
        }

        this.selfChange = true;
        this.txtStatus.setText(result);
        this.txtStatus.setSelection(result.length());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
