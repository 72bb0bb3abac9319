// Stand-in for a foundation text context-menu item.
package menuitems

interface MenuItem
