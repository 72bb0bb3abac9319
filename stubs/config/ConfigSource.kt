// Stand-in for a configuration source handed to ValueHelper.
package config

class ConfigSource
