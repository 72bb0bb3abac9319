// Stand-in for lifecycle's MutableLiveData under its R8 name (g = postValue).
package androidx.lifecycle

class d0_2 : MutableLiveData<Any?>() {
    fun g(value: Any?) {
        postValue(value)
    }
}
