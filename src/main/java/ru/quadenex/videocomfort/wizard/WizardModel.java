/*
 * Wizard view model that adds nothing to ToggleViewModel.
 */
package ru.quadenex.videocomfort.wizard;

import ru.quadenex.videocomfort.model.ToggleViewModel;

public class WizardModel extends ToggleViewModel {}
