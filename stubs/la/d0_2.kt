// Stand-in for gRPC's InternalSubchannel under its R8 name.
package la

class d0_2
