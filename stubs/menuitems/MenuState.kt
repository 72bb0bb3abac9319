// Stand-in for foundation's text context-menu state.
package menuitems

class MenuState
