// Stand-in for the Firestore SDK's CustomClassMapper (convertToPlainJavaTypes).
package mapper

object ClassMapper {
    fun toPlainTypes(input: Any?, options: MapperOptions): Any? = throw UnsupportedOperationException()
}
