// Stand-in for the admin view model under its R8 name.
package z9;

public class m_2 {
}
