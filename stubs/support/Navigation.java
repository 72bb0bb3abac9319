// Stand-in for navigation's NavHostController under the invented name support.Navigation.
package support;

public class Navigation {
}
