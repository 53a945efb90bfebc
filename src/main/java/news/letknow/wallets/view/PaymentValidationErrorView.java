/*
 * Shows at most one payment validation error. The ErrorType enum maps each error to a title and an
 * explanation string resource. setErrorType stores the type, shows or hides this whole view, and
 * fills both texts. NONE hides the view. In the layout editor the view shows INSUFFICIENT_BALANCE
 * so it is visible in previews.
 */
package news.letknow.wallets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import news.letknow.R;
import news.letknow.binding.PaymentValidationErrorBinding;
import news.letknow.blogs.util.ViewVisibility;

public class PaymentValidationErrorView extends FrameLayout {

    private PaymentValidationErrorBinding binding;
    /**
     * Starts as NONE; init sets the type again straight away, which also sets the initial
     * visibility.
     */
    private ErrorType errorType = ErrorType.NONE;

    public PaymentValidationErrorView(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = PaymentValidationErrorBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // isInEditMode is true only when the layout editor renders the view; at runtime the view
        // starts hidden.
        setErrorType(isInEditMode() ? ErrorType.INSUFFICIENT_BALANCE : ErrorType.NONE);
    }

    public void clearError() {
        setErrorType(ErrorType.NONE);
    }

    public boolean hasError() {
        // Any type other than NONE counts as an error, including the edit-mode preview value.
        return this.errorType != ErrorType.NONE;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;

        // Toggles this view itself, not its children, so the title and explanation appear and
        // disappear together.
        ViewVisibility.setVisible(this, errorType != ErrorType.NONE);

        // NONE has no strings (ids 0), so the texts are not touched. The old text stays in place
        // but is hidden along with the view.
        if (errorType != ErrorType.NONE) {
            binding.title.setText(errorType.getTitleRes());
            binding.explanation.setText(errorType.getExplanationRes());
        }
    }

    public PaymentValidationErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaymentValidationErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public enum ErrorType {
        NONE,
        EMPTY_DESTINATION_ADDRESS(
                R.string.view_paymentValidationError_emptyDestinationAddress_title,
                R.string.view_paymentValidationError_emptyDestinationAddress_explanation),
        SAME_DESTINATION_ADDRESS(
                R.string.view_paymentValidationError_sameDestinationAddress_title,
                R.string.view_paymentValidationError_sameDestinationAddress_explanation),
        INVALID_ADDRESS(
                R.string.view_paymentValidationError_invalidAddress_title,
                R.string.view_paymentValidationError_invalidAddress_explanation),
        EMPTY_AMOUNT(
                R.string.view_paymentValidationError_emptyAmount_title,
                R.string.view_paymentValidationError_emptyAmount_explanation),
        INSUFFICIENT_BALANCE(
                R.string.view_paymentValidationError_insufficientBalance_title,
                R.string.view_paymentValidationError_insufficientBalance_explanation),
        SELECTED_WALLET_DOESNT_HAVE_ENOUGH_BALANCE(
                R.string.view_paymentValidationError_selectedWalletDoesntHaveEnoughBalance_title,
                R.string.view_paymentValidationError_selectedWalletDoesntHaveEnoughBalance_explanation);

        private final int titleRes;
        private final int explanationRes;

        /**
         * NONE uses 0 for both ids; setErrorType never passes these to setText.
         */
        ErrorType() {
            this(0, 0);
        }

        ErrorType(int titleRes, int explanationRes) {
            this.titleRes = titleRes;
            this.explanationRes = explanationRes;
        }

        /**
         * These getters are private, but the outer class can still call them because the enum is
         * nested inside it.
         */
        private int getExplanationRes() {
            return explanationRes;
        }

        private int getTitleRes() {
            return titleRes;
        }
    }
}
