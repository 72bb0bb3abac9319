// Stand-in for gRPC's Metadata under its R8 name.
package la

class x0_2
