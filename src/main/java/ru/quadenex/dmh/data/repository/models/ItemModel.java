/*
 * Immutable holder for an item with nullable title and subtitle plus integer id, sort order, count
 * and status, readable only through getters.
 */
package ru.quadenex.dmh.data.repository.models;

import org.jetbrains.annotations.Nullable;

public final class ItemModel {
	@Nullable
	private final String title;

	private final int id;

	@Nullable
	private final String subtitle;

	private final int sortOrder;

	private final int count;

	private final int status;

	// the third argument is accepted but not stored
	public ItemModel(@Nullable String title, int id, int ignored, @Nullable String subtitle, int sortOrder, int count, int status) {
		this.title = title;
		this.id = id;
		this.subtitle = subtitle;
		this.sortOrder = sortOrder;
		this.count = count;
		this.status = status;
	}
	/**
	 * May return null, because the constructor stores the title as given.
	 */
	@Nullable
	public final String getTitle() {
		return this.title;
	}

	/**
	 * Null when the constructor received null, so callers must handle it as they do for the title.
	 */
	@Nullable
	public final String getSubtitle() {
		return this.subtitle;
	}

	public final int getSortOrder() {
		return this.sortOrder;
	}

	public final int getStatus() {
		return this.status;
	}

	public final int getId() {
		return this.id;
	}

	public final int getCount() {
		return this.count;
	}
}
