package news.letknow.payment.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.annimon.stream.Objects;

import news.letknow.wallets.view.TransactionAmountView;

public class TransactionAmountViewModel extends ViewModel {

    private final MutableLiveData<TransactionAmountView.AmountState> amountState = new MutableLiveData<>();

    /**
     * The new state is stored only when Objects.equals(amount, current value) is false. Otherwise the call
     * does nothing.
     */
    public void setAmount(TransactionAmountView.AmountState amount) {
        if(!Objects.equals(amount, amountState.getValue())) {
            amountState.setValue(amount);
        }
    }

    public LiveData<TransactionAmountView.AmountState> getAmount() {
        return amountState;
    }
}
