/*
 * Typed access to an Integer id stored under the key "id" in the argument bundle.
 */
package ru.quadenex.videocomfort.utility;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public class IdBundle extends BaseArguments
{
	public IdBundle(@Nullable Bundle bundle)
	{
		super(bundle);
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public IdBundle setId(@NonNull Integer id)
	{
		putSerializable2("id", (Serializable) id);
		return this;
	}

	@Nullable
	public Integer getId()
	{
		Serializable serializable = getSerializable("id");
		// Returns null when nothing is stored or the stored value is not an Integer.
		return serializable instanceof Integer ? (Integer) serializable : null;
	}
}
