/*
 * Dagger factory with one shared static instance whose get builds a new OrderMapper on every call.
 */
package ru.quadenex.dmh.data.mapper;

import dagger.internal.Factory;

public final class OrderMapperFactory implements Factory<OrderMapper> {
  private static final OrderMapperFactory INSTANCE = new OrderMapperFactory();

  public static OrderMapperFactory create() {
    return INSTANCE;
  }

  @Override
  public OrderMapper get() {
    return new OrderMapper();
  }
}
