/*
 * Wraps a single non-null token string as a DiffableItem, so it can go where DiffableItem values
 * are expected.
 */
package ru.quadenex.dmh.data.repository.models;

import org.jetbrains.annotations.NotNull;

import unnamed.DiffableItem;

public final class TokenModel extends DiffableItem {
	@NotNull
	private final String token;

	public TokenModel(@NotNull String token) {
		this.token = token;
	}

	@NotNull
	public final String getToken() {
		return this.token;
	}
}
