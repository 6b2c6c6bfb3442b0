/*
 * Converts a SavedAccount into an EnvironmentRecyclerAccountViewState, copying the login and then
 * the password unchanged, in constructor order.
 */
package ru.quadenex.videocomfort.screens.environment;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.videocomfort.data.room.entities.SavedAccount;

public final class EnvironmentAccountMapperKt {

   @NotNull
   public static final EnvironmentRecyclerAccountViewState toViewState(@NotNull SavedAccount $this$toViewState) {
      return new EnvironmentRecyclerAccountViewState($this$toViewState.getLogin(), $this$toViewState.getPassword());
   }
}
