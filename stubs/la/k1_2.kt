// Stand-in for gRPC's Status under its R8 name.
package la

class k1_2
