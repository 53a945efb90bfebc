/*
 * On-screen code entry. Key presses from a KeyboardView using security_pin_keyboard are stored in
 * digits and mirrored into the TextView children of digitsContainer. The number of those TextViews
 * sets the code length. The confirm button is enabled only when every slot is filled, and pressing
 * it joins the digits into one string for the listener. clear() empties the entry.
 */
package news.letknow.wallets.view;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import java.util.ArrayList;
import java.util.List;

import news.letknow.R;
import news.letknow.binding.OtpCodeInputBinding2;

public class OtpCodeInputView extends FrameLayout {

    private OtpCodeInputBinding2 binding;

    /**
     * Filled in child order from digitsContainer; its size is the maximum code length.
     */
    private final List<TextView> digitViews = new ArrayList<>();
    /**
     * Each entry is the primary code of a pressed key, appended in order of entry.
     */
    private final List<Integer> digits = new ArrayList<>();

    private OnCodeCompletedListener codeListener;

    public OtpCodeInputView(Context context) {
        super(context);
        init();
    }

    private void bindListeners() {
        binding.confirmButton.setOnClickListener((v) -> {
            submit();
        });
        binding.keyboard.setOnKeyboardActionListener(new KeyboardListener());
    }

    private void findDigitViews() {
        // Only TextView children become digit slots; any other child of the container is skipped.
        for (int i = 0; i < binding.digitsContainer.getChildCount(); i++) {
            View child = binding.digitsContainer.getChildAt(i);
            if (child instanceof TextView) {
                digitViews.add((TextView) child);
            }
        }

        binding.keyboard.setKeyboard(new Keyboard(getContext(), R.xml.security_pin_keyboard));
    }

    private void updateSubmitState() {
        // For example, with 4 slots and 3 digits the button is disabled; a fourth digit enables
        // it. With no TextView children, 0 equals 0 and the button starts enabled.
        binding.confirmButton.setEnabled(digits.size() == digitViews.size());
    }

    private void refreshDigits() {
        updateSubmitState();

        for (int i = 0; i < digitViews.size(); i++) {
            TextView dv = digitViews.get(i);
            // Slots past the entered digits get null text, which clears slots left over after a
            // deletion.
            dv.setText((i < digits.size()) ? String.valueOf(digits.get(i)) : null);
        }
    }

    public void setOnCodeCompletedListener(OnCodeCompletedListener listener) {
        codeListener = listener;
    }

    private void init() {
        // Order matters: the binding must exist before slots are found, and the slots must be
        // counted before updateSubmitState compares against them.
        binding = OtpCodeInputBinding2.inflate(LayoutInflater.from(getContext()), this, true);
        findDigitViews();
        bindListeners();
        updateSubmitState();
    }


    private void submit() {
        if (codeListener != null) {
            // Each stored code is written in decimal and joined with no separator; for example,
            // [1, 2, 3, 4] gives "1234". Without a listener, nothing happens.
            String code = Stream.of(digits)
                    .map((Function<Integer, String>) String::valueOf)
                    .collect(Collectors.joining());
            codeListener.onCodeCompleted(code);
        }
    }

    public void clear() {
        // Emptying the digits and refreshing also disables the confirm button again.
        digits.clear();
        refreshDigits();
    }

    public interface OnCodeCompletedListener {
        void onCodeCompleted(String code);
    }

    public OtpCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private class KeyboardListener implements KeyboardView.OnKeyboardActionListener {
        @Override
        public void onPress(int primaryCode) {
            // key code -1 removes the last entered digit
            if (primaryCode == -1) {
                // Deleting on an empty entry is ignored.
                if (!digits.isEmpty()) {
                    digits.remove(digits.size() - 1);
                }
            } else if (digits.size() < digitViews.size()) {
                digits.add(primaryCode);
            }

            refreshDigits();
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    }
}
