/*
 * Static helper that assigns an EmailValidator directly to the fieldValidator field of an
 * OrderDetailsFragment, so that field must stay visible from this package.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.order.details;

import dagger.MembersInjector;

import ru.quadenex.videocomfort.utility.EmailValidator;

public abstract class OrderDetailsFragmentMembersInjector implements MembersInjector<OrderDetailsFragment> {
    public static void injectFieldValidator(OrderDetailsFragment instance, EmailValidator fieldValidator) {
        instance.fieldValidator = fieldValidator;
    }
}
