// Stand-in for navigation-compose's DialogNavigator.Destination under its R8 name.
package s4;

public class m_2 {
}
