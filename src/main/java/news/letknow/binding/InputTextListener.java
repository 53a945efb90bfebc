/*
 * Copies the bound input field's text into the email LiveData of the binding's view model whenever
 * the field's text changes. It does nothing when the view model or its email LiveData is null.
 * Because it calls setValue, it must run on the main thread.
 */
package news.letknow.binding;

/**
 * Inverse listener for the input field of SignupBinding: hands edited text to the object
 * returned by the view model's getEmail().
 */
class InputTextListener implements androidx.databinding.InverseBindingListener {
        final SignupBinding binding;

        InputTextListener(SignupBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onChange() {
            // Reads the current text as a String from the EditText of the binding passed to the
            // constructor.
            String inputEditTextTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.inputEditText);
            news.letknow.wallets.feature.authorization.signup.SignupViewModel viewModel = binding.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                androidx.lifecycle.MutableLiveData<java.lang.String> email = viewModel.getEmail();
                // viewModel.getEmail() != null
                boolean viewModelGetEmailJavaLangObjectNull = false;

                viewModelGetEmailJavaLangObjectNull = (email) != (null);
                if (viewModelGetEmailJavaLangObjectNull) {
                    email.setValue(inputEditTextTextValue);
                }
            }
        }
    }
