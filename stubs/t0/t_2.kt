// Stand-in for a Compose runtime class under its R8 name (only cast to).
package t0

class t_2
