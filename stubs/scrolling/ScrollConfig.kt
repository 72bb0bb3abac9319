// Stand-in for foundation's scroll configuration.
package scrolling

class ScrollConfig
