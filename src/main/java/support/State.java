/*
 * Mutable record; Transaction sets its priority, start and end to -1.
 */
package support;

public final class State {
  public String label;

  public int priority;

  public boolean active;

  public boolean closed;

  public int start;

  public int end;
}
