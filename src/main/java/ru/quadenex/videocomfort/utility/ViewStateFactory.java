/*
 * Dagger factory, shared as one static instance, that returns a new EmailValidator on every get
 * call.
 */
package ru.quadenex.videocomfort.utility;

import dagger.internal.Factory;

/**
 * @see EmailValidator
 */
public final class ViewStateFactory implements Factory<EmailValidator>
{
	/**
	 * One shared instance is enough because the factory holds no state.
	 */
	private static final ViewStateFactory INSTANCE = new ViewStateFactory();

	public static ViewStateFactory getInstance()
	{
		return INSTANCE;
	}

	@Override
	public EmailValidator get()
	{
		return new EmailValidator();
	}
}
