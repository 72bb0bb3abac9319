// Plain stand-in for gRPC's SharedResourceHolder.Resource, as the library copy in src/main/java/firestore/Helpers.kt implements it.
package grpc

interface SharedResource {
    fun create(): Any?

    fun close(instance: Any?)
}
