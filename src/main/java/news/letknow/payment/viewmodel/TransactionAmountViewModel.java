package news.letknow.payment.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import d.c.a.z;

import news.letknow.wallets.view.TransactionAmountView;

public class TransactionAmountViewModel extends ViewModel {

    private final MutableLiveData<TransactionAmountView.AmountState> amountState = new MutableLiveData<>();

    /**
     * The new state is stored only when z.a(amount, current value) is false. Otherwise the call
     * does nothing.
     */
    public void setAmount(TransactionAmountView.AmountState amount) {
        if(!z.a(amount, amountState.getValue())) {
            amountState.b(amount);
        }
    }

    public LiveData<TransactionAmountView.AmountState> getAmount() {
        return amountState;
    }
}
