// Stand-in for a configuration listener handed to ValueHelper.
package config

class ConfigListener
