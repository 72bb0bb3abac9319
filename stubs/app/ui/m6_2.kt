// Stand-in for a material3 class under an invented name (only used as a constructor argument type).
package app.ui

class m6_2
