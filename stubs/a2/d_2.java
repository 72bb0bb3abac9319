// Stand-in for a Compose UI rect provider (the bring-into-view request's bounds function) under its R8 name.
package a2;

public interface d_2 {
}
