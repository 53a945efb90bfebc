/*
 * Pushes edits from the owner's text field into the sign-up view model's text LiveData, acting as
 * the inverse half of a two-way text binding.
 */
package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import news.letknow.wallets.feature.authorization.signup.SignupViewModel;

class TextChangeListener2 implements InverseBindingListener {
    /**
     * Supplies both the text field that is read and the view model that is written on each change.
     */
    final DraftBinding owner;

    TextChangeListener2(DraftBinding owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        // Writes the field's current text back into the view model
        String valueSignUpModelTextGet = TextViewBindingAdapter.getTextString(owner.textField);
        // localize variables for thread safety
        SignupViewModel ownerSignUpModel = owner.signUpModel;
        MutableLiveData<String> ownerSignUpModelText = null;
        // owner.signUpModel.text != null
        boolean signUpModelTextJavaLangObjectNull = false;
        // owner.signUpModel != null
        boolean ownerSignUpModelJavaLangObjectNull = false;

        ownerSignUpModelJavaLangObjectNull = (ownerSignUpModel) != null;
        // When the view model or its text LiveData is null the edit is dropped; setValue must run
        // on the main thread.
        if (ownerSignUpModelJavaLangObjectNull) {

            ownerSignUpModelText = ownerSignUpModel.getText();

            signUpModelTextJavaLangObjectNull = (ownerSignUpModelText) != null;
            if (signUpModelTextJavaLangObjectNull) {
                ownerSignUpModelText.setValue(valueSignUpModelTextGet);
            }
        }
    }
}
