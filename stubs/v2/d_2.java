// Stand-in for Compose UI text's FontFamily.Resolver under its R8 name.
package v2;

public interface d_2 {
}
