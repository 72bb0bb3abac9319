/*
 * Mutable flags that Transaction.execute hands to its evaluator and then reads back.
 */
package support;

public final class FlagHolder {
  public boolean enabled;

  public boolean pending;
}
