/*
 * Mutable name plus a list whose reference is fixed but whose contents may change.
 */
package support;

import java.util.ArrayList;

public final class NamedList {
  public String name;

  public final ArrayList items = new ArrayList<>();
}
