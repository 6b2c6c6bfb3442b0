/*
 * Immutable holder pairing a reflected Method with a name and a ConflictResolutionStrategy. The
 * constructor stores all three final fields without null checks, and each getter returns its field
 * unchanged.
 */
package unnamed;

import io.gsonfire.annotations.ExposeMethodResult.ConflictResolutionStrategy;

import java.lang.reflect.Method;

public final class ExposedMethodInfo {
  private final Method method;
  private final String name;
  private final ConflictResolutionStrategy strategy;

  public ExposedMethodInfo(
      final Method method, final String name, final ConflictResolutionStrategy strategy) {
    this.method = method;
    this.name = name;
    this.strategy = strategy;
  }

  public ConflictResolutionStrategy getStrategy() {
    return this.strategy;
  }

  public Method getMethod() {
    return this.method;
  }

  public String getName() {
    return this.name;
  }
}
