// Stand-in for an animation-core transition modifier under its R8 name.
package l

class m1_2
