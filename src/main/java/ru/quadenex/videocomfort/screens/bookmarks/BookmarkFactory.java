/*
 * Supplies BookmarkEditViewModel instances to Dagger. Every get call fetches a BookmarkStore from
 * the held provider and passes it to the view model's constructor.
 */
package ru.quadenex.videocomfort.screens.bookmarks;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.BookmarkStore;

public final class BookmarkFactory implements Factory<BookmarkEditViewModel> {
  private final Provider<BookmarkStore> provider;

  public BookmarkFactory(Provider<BookmarkStore> provider) {
    this.provider = provider;
  }

  public static BookmarkFactory create(Provider<BookmarkStore> provider) {
    return new BookmarkFactory(provider);
  }

  @Override
  public BookmarkEditViewModel get() {
    return new BookmarkEditViewModel(provider.get());
  }
}
