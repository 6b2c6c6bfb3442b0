/*
 * Entry variant of the reset screen. On first creation only, it selects the model named in its
 * arguments and takes that model's state as the wizard flow; after recreation it keeps what the
 * base class restored. Its wizard arguments are always read as InitialResetArgs over the
 * fragment's argument bundle.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InitialResetFragment extends ResetFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // With no argument bundle the model is null, and selectModel receives null.
            String model = getArguments() != null ? getArgs().getModel() : null;

            wizardComponent.selectModel(model);
            wizardFlow = wizardComponent.getSelectedModel().getModelState();
        }
    }

    @NonNull
    @Override
    public WizardArguments getWizardArguments() {
        // The base accessor is overridden so that callers get the subclass wrapper, which can read
        // the model key.
        return getArgs();
    }

    @NonNull
    public InitialResetFragment.InitialResetArgs getArgs() {
        return new InitialResetArgs(getArguments());
    }

    public static class InitialResetArgs extends WizardArguments {

        public InitialResetArgs(@Nullable Bundle bundle) {
            super(bundle);
        }

        @Nullable
        public String getModel() {
            return getString2("model");
        }
    }
}
