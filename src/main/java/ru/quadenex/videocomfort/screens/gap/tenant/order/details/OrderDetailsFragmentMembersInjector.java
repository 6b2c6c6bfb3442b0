package ru.quadenex.videocomfort.screens.gap.tenant.order.details;

import ru.quadenex.videocomfort.utility.EmailValidator;

/**
 * Writes straight into the fragment's field, so fieldValidator must stay visible to this package.
 */
public final class OrderDetailsFragmentMembersInjector implements dagger.b<OrderDetailsFragment> {
    public static void injectFieldValidator(OrderDetailsFragment instance, EmailValidator fieldValidator) {
        instance.fieldValidator = fieldValidator;
    }
}
