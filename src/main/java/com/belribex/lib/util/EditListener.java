/*
 * Wraps an AppCompatEditText as a single search-style input. It hides the soft keyboard on focus
 * changes, passes each text change to a listener, and treats send, done, search, a custom IME
 * action or an Enter key press as the end of input. On end of input the keyboard is hidden and
 * focus cleared before the listener receives the trimmed text. Both setters return this so calls
 * can be chained.
 */
package com.belribex.lib.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class EditListener {
    AppCompatEditText editText;
    OnEditTextListener listener;
    int curOptions = -1;

    public EditListener(AppCompatEditText editText) {
        // With a null field the constructor returns without wiring anything, and editText stays
        // null for later calls.
        if (editText == null) return;
        this.editText = editText;
        editText.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs both when the field gains focus and when it loses it.
                hideInput();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                listener.onTextChange(s.toString());
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // curOptions stays -1 until setImeOptions is called, so the custom action matches only
            // after that. Returning true consumes the event, so the default editor action does not
            // also run.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == curOptions
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // 隐藏虚拟键盘
                hideInput();
                // 隐藏光标
                editText.clearFocus();
                if (listener != null) {
                    listener.onEndInput(getText());
                }
                return true;
            }
            return false;
        });
    }

    public EditListener setListener(OnEditTextListener listener) {
        this.listener = listener;
        return this;
    }

    public EditListener setImeOptions(int options) {
        // Stored so that the editor-action check also accepts this value as an action id.
        curOptions = options;
        editText.setImeOptions(options);
        return this;
    }

    private String getText() {
        return editText.getText().toString().trim();
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public interface OnEditTextListener {
        void onEndInput(String text);

        default void onTextChange(String text) {
        }
    }
}
